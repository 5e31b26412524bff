// Stand-in for Minecraft 1.7.10's net.minecraft.world.World: a flat world, solid below y = 4 and
// air above, with the blocks set on it, its entities by id, its loaded chunks, and listeners that
// hear of sounds, explosions, spawns, deaths and block changes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class World {
	public static final int GROUND = 4;
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	/** loadedEntityList */
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<IWorldAccess> worldAccesses = new ArrayList<>();
	private final Map<Integer, Entity> entitiesById = new HashMap<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Set<List<Integer>> loadedChunks = new HashSet<>();
	private final IChunkProvider chunkProvider = (x, z) -> {
		loadedChunks.add(Arrays.asList(x, z));
		return new Chunk(x, z);
	};

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(Arrays.asList(x, y, z));
		return block != null ? block : y >= 0 && y < GROUND ? Blocks.stone : Blocks.air;
	}

	/** setBlock */
	public boolean func_147449_b(int x, int y, int z, Block block) {
		// Always true here; Minecraft's returns false for a y outside 0..255 or an unchanged
		// block.
		blocks.put(Arrays.asList(x, y, z), block);
		for (IWorldAccess access : worldAccesses) access.markBlockForUpdate(x, y, z);
		return true;
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147449_b(x, y, z, Blocks.air);
	}

	/** getHeightValue: the lowest y with no solid block at or above it. */
	public int func_72976_f(int x, int z) {
		for (int y = 255; y >= 0; y--)
			if (func_147439_a(x, y, z).solid) return y + 1;
		return 0;
	}

	/** rayTraceBlocks: the first point of the segment inside a solid block, in steps of 1/8. */
	public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
		double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 8));
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps, x = from.field_72450_a + dx * t, y = from.field_72448_b + dy * t, z = from.field_72449_c + dz * t;
			if (func_147439_a((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)).solid)
				return new MovingObjectPosition(Vec3.func_72443_a(x, y, z));
		}
		return null;
	}

	/** getTileEntity: nothing in this world places one. */
	public TileEntity func_147438_o(int x, int y, int z) {
		return null;
	}

	/** createExplosion: reported to the listeners. */
	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean smoke) {
		// Unlike Minecraft, nothing is broken or hurt; the listeners only hear of it.
		Explosion explosion = new Explosion(exploder, x, y, z, size);
		for (IWorldAccess access : worldAccesses) access.onExplosion(explosion);
		return explosion;
	}

	/** playSoundAtEntity */
	public void func_72956_a(Entity entity, String name, float volume, float pitch) {
		for (IWorldAccess access : worldAccesses)
			access.playSound(name, entity.field_70165_t, entity.field_70163_u - entity.field_70129_M, entity.field_70161_v, volume, pitch);
	}

	/** doChunksNearChunkExist: whether every chunk within radius of the block x, z is loaded. */
	public boolean func_72873_a(int x, int y, int z, int radius) {
		// y is ignored here; Minecraft also answers false when the y span lies outside 0..255.
		for (int cx = (x - radius) >> 4; cx <= (x + radius) >> 4; cx++)
			for (int cz = (z - radius) >> 4; cz <= (z + radius) >> 4; cz++)
				if (!loadedChunks.contains(Arrays.asList(cx, cz))) return false;
		return true;
	}

	public IChunkProvider func_72863_F() {
		return chunkProvider;
	}

	/** spawnEntityInWorld */
	public boolean func_72838_d(Entity entity) {
		// Always true; in Minecraft a spawn can fail, as when a Forge event cancels it.
		updateChunkCoords(entity);
		field_72996_f.add(entity);
		entitiesById.put(entity.func_145782_y(), entity);
		for (IWorldAccess access : worldAccesses) access.onEntityCreate(entity);
		return true;
	}

	/** getEntityByID */
	public Entity func_73045_a(int id) {
		return entitiesById.get(id);
	}

	/** updateEntities: each entity not carried by a mount, then its riders; the dead are removed. */
	public void func_72939_s() {
		for (Entity entity : new ArrayList<>(field_72996_f)) {
			Entity mount = entity.field_70154_o;
			if (!entity.field_70128_L && (mount == null || mount.field_70128_L || mount.field_70153_n != entity)) updateEntity(entity);
		}
		for (Entity entity : new ArrayList<>(field_72996_f))
			if (entity.field_70128_L) {
				field_72996_f.remove(entity);
				entitiesById.remove(entity.func_145782_y());
				for (IWorldAccess access : worldAccesses) access.onEntityDestroy(entity);
			}
	}

	private void updateEntity(Entity entity) {
		if (entity.field_70154_o != null) entity.func_70098_U();
		else entity.func_70071_h_();
		updateChunkCoords(entity);
		Entity rider = entity.field_70153_n;
		if (rider != null) {
			if (rider.field_70128_L || rider.field_70154_o != entity) entity.field_70153_n = null;
			else updateEntity(rider);
		}
	}

	private static void updateChunkCoords(Entity entity) {
		entity.field_70176_ah = (int) Math.floor(entity.field_70165_t) >> 4;
		entity.field_70164_aj = (int) Math.floor(entity.field_70161_v) >> 4;
	}
}
