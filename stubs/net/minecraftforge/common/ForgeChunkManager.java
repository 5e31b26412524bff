// Stand-in for Forge's net.minecraftforge.common.ForgeChunkManager: tickets that keep chunks of a
// server world loaded, one callback per mod to take them back when the world loads again.
package net.minecraftforge.common;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
	public enum Type { NORMAL, ENTITY }

	public interface LoadingCallback {
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static class Ticket {
		public final String modId;
		public final Type ticketType;
		public final World world;
		private NBTTagCompound modData = new NBTTagCompound();
		private Entity entity;
		/** The chunks this ticket forces. */
		public final Set<ChunkCoordIntPair> chunks = new LinkedHashSet<>();

		Ticket(String modId, Type type, World world) {
			this.modId = modId;
			ticketType = type;
			this.world = world;
		}

		public void bindEntity(Entity entity) {
			if (ticketType != Type.ENTITY) throw new RuntimeException("Cannot bind an entity to a non-entity ticket");
			this.entity = entity;
		}

		public Entity getEntity() { return entity; }

		public NBTTagCompound getModData() { return modData; }
	}

	private static final Map<String, LoadingCallback> callbacks = new HashMap<>();
	/** The live tickets of each world. */
	public static final Map<World, List<Ticket>> tickets = new HashMap<>();

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
		callbacks.put(Loader.modIdOf(mod), callback);
	}

	/** A new ticket; none for a mod without a callback, nor in a client world. */
	public static Ticket requestTicket(Object mod, World world, Type type) {
		String modId = Loader.modIdOf(mod);
		// No per-mod ticket limit here; Forge returns null past a mod's allotted maximum.
		if (!callbacks.containsKey(modId) || world.field_72995_K) return null;
		Ticket ticket = new Ticket(modId, type, world);
		tickets.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
		return ticket;
	}

	public static void releaseTicket(Ticket ticket) {
		tickets.getOrDefault(ticket.world, Collections.<Ticket>emptyList()).remove(ticket);
		ticket.chunks.clear();
	}

	public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
		// No depth limit here; Forge unforces a ticket's oldest chunk once it exceeds its maximum.
		ticket.chunks.add(chunk);
		ticket.world.func_72863_F().func_73158_c(chunk.field_77276_a, chunk.field_77275_b);
	}

	public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
		ticket.chunks.remove(chunk);
	}

	/** A world's tickets as saved with it: mod, type, mod data, chunks and the bound entity's UUID. */
	public static NBTTagCompound saveWorld(World world) {
		NBTTagCompound saved = new NBTTagCompound();
		int i = 0;
		for (Ticket ticket : tickets.getOrDefault(world, Collections.<Ticket>emptyList())) {
			NBTTagCompound t = new NBTTagCompound(), chunks = new NBTTagCompound();
			t.func_74778_a("ModId", ticket.modId);
			t.func_74778_a("Type", ticket.ticketType.name());
			t.func_74782_a("ModData", ticket.modData.func_74737_b());
			if (ticket.entity != null) t.func_74778_a("Entity", ticket.entity.func_110124_au().toString());
			int c = 0;
			for (ChunkCoordIntPair chunk : ticket.chunks) {
				NBTTagCompound xz = new NBTTagCompound();
				xz.func_74768_a("X", chunk.field_77276_a);
				xz.func_74768_a("Z", chunk.field_77275_b);
				chunks.func_74782_a(String.valueOf(c++), xz);
			}
			t.func_74782_a("Chunks", chunks);
			saved.func_74782_a(String.valueOf(i++), t);
		}
		return saved;
	}

	/** Loading a world: its saved tickets come back, bound again to their entities, and go to each mod's callback. */
	public static void loadWorld(World world, NBTTagCompound saved) {
		Map<String, List<Ticket>> byMod = new HashMap<>();
		for (int i = 0; saved.func_74764_b(String.valueOf(i)); i++) {
			NBTTagCompound t = saved.func_74775_l(String.valueOf(i));
			Ticket ticket = new Ticket(t.func_74779_i("ModId"), Type.valueOf(t.func_74779_i("Type")), world);
			ticket.modData = t.func_74775_l("ModData");
			for (Entity entity : world.field_72996_f)
				if (entity.func_110124_au().toString().equals(t.func_74779_i("Entity"))) ticket.entity = entity;
			NBTTagCompound chunks = t.func_74775_l("Chunks");
			for (int c = 0; chunks.func_74764_b(String.valueOf(c)); c++) {
				NBTTagCompound xz = chunks.func_74775_l(String.valueOf(c));
				forceChunk(ticket, new ChunkCoordIntPair(xz.func_74762_e("X"), xz.func_74762_e("Z")));
			}
			tickets.computeIfAbsent(world, w -> new ArrayList<>()).add(ticket);
			byMod.computeIfAbsent(ticket.modId, m -> new ArrayList<>()).add(ticket);
		}
		// A mod saved without a callback throws here; Forge drops such tickets from the save.
		byMod.forEach((modId, list) -> callbacks.get(modId).ticketsLoaded(list, world));
	}
}
