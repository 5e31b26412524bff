// The host: does the game's part for the mod, as Minecraft 1.7.10 with Forge would, and no more.
// It finds the @Mod classes on the class path and loads them as FML does, runs a flat world on an
// integrated server (or a dedicated one) with a client world that mirrors it, and plays a player's
// commands, printing what the player sees and hears.
package host;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.oredict.OreDictionary;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class Game implements IWorldAccess {
	/** Optional mods whose stand-ins live in stubs/: loaded only when --with names them. */
	private static final List<String> STAND_INS = Arrays.asList("IC2", "scudAddonNuke");
	public final boolean dedicated;
	public final MinecraftServer server = new MinecraftServer(new File("."));
	public Minecraft mc;
	public World world;
	public WorldClient clientWorld;
	public EntityPlayerMP player;
	public EntityPlayer clientPlayer;
	private NBTTagCompound saved;
	private int mouseX, mouseY;
	private GuiScreen shownScreen;
	private Container shownContainer;
	private List<String> shownTooltip;

	/** A command the host can't carry out. */
	static class Refused extends RuntimeException {
		Refused(String message) {
			super(message);
		}
	}

	public static void main(String[] args) throws Exception {
		boolean dedicated = false;
		List<String> with = new ArrayList<>();
		String file = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--server")) dedicated = true;
			else if (args[i].equals("--with")) with.addAll(Arrays.asList(args[++i].split(",")));
			else file = args[i];
		}
		Game game = new Game(dedicated, with);
		BufferedReader in = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				game.command(line);
			} catch (Refused e) {
				say(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	public Game(boolean dedicated, List<String> with) throws Exception {
		this.dedicated = dedicated;
		for (Class<?> c : new Class<?>[] {Blocks.class, Items.class, FluidContainerRegistry.class, OreDictionary.class})
			Class.forName(c.getName(), true, c.getClassLoader());
		FMLCommonHandler.instance().side = dedicated ? Side.SERVER : Side.CLIENT;
		FMLCommonHandler.instance().server = server;
		if (!dedicated) mc = new Minecraft(new File("."));
		for (String name : findMods()) {
			Class<?> c = Class.forName(name);
			Mod mod = c.getAnnotation(Mod.class);
			if (STAND_INS.contains(mod.modid()) && !with.contains(mod.modid())) continue;
			say("Loading mod " + mod.modid() + " (" + (mod.name() + " " + mod.version()).trim() + ")");
			Loader.mods.put(mod.modid(), c.newInstance());
		}
		for (Map.Entry<String, Object> mod : Loader.mods.entrySet())
			for (Field f : mod.getValue().getClass().getDeclaredFields()) {
				f.setAccessible(true);
				Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
				if (instance != null) f.set(null, Loader.mods.get(instance.value().isEmpty() ? mod.getKey() : instance.value()));
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null) {
					String proxyClass = dedicated ? proxy.serverSide() : proxy.clientSide();
					say("@SidedProxy " + f.getDeclaringClass().getSimpleName() + "." + f.getName() + " = " + proxyClass);
					f.set(null, Class.forName(proxyClass).newInstance());
				}
			}
		fire(new FMLPreInitializationEvent());
		if (!dedicated) {
			new TextureMap(0, "textures/blocks").func_110573_f();
			new TextureMap(1, "textures/items").func_110573_f();
		}
		// Only FMLPreInitializationEvent and FMLInitializationEvent are fired here; FML goes on to
		// FMLPostInitializationEvent and later events, whose handlers never run under this host.
		fire(new FMLInitializationEvent());
		if (!dedicated)
			for (CreativeTabs tab : CreativeTabs.creativeTabArray)
				say("Creative tab " + tab.func_78024_c() + ", icon " + new ItemStack(tab.func_78016_d()).func_82833_r());
		newWorlds();
	}

	/** The @Mod classes in the class path's folders and in the jars that say they hold mods. */
	private static List<String> findMods() throws IOException {
		List<String> mods = new ArrayList<>();
		for (URL url : Launch.classPath()) {
			Path path = Paths.get(url.getPath());
			if (Files.isDirectory(path)) {
				try (Stream<Path> files = Files.walk(path)) {
					for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator)
						try (InputStream in = Files.newInputStream(file)) {
							addIfMod(in, mods);
						}
				}
			} else if (Files.isRegularFile(path))
				try (JarFile jar = new JarFile(path.toFile())) {
					if (jar.getManifest() != null && jar.getManifest().getMainAttributes().getValue("FMLCorePluginContainsFMLMod") != null)
						for (java.util.jar.JarEntry e : Collections.list(jar.entries()))
							if (e.getName().endsWith(".class"))
								try (InputStream in = jar.getInputStream(e)) {
									addIfMod(in, mods);
								}
				}
		}
		// Mods load sorted by class name; FML instead orders them by the dependencies they
		// declare, which are not read here.
		Collections.sort(mods);
		return mods;
	}

	private static void addIfMod(InputStream in, List<String> mods) throws IOException {
		ClassReader reader = new ClassReader(in);
		reader.accept(new ClassVisitor(Opcodes.ASM5) {
			@Override
			public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
				if (desc.equals("Lcpw/mods/fml/common/Mod;")) mods.add(reader.getClassName().replace('/', '.'));
				return null;
			}
		}, ClassReader.SKIP_CODE);
	}

	/** Runs each mod's @Mod.EventHandler methods that take this event, with that mod active. */
	private static void fire(Object event) throws IllegalAccessException, InvocationTargetException {
		for (Map.Entry<String, Object> mod : Loader.mods.entrySet()) {
			Loader.activeModId = mod.getKey();
			for (Method m : mod.getValue().getClass().getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod.getValue(), event);
		}
		Loader.activeModId = "minecraft";
	}

	/** A new server world with the player in it, and its client copy; the spawn chunks are loaded. */
	private void newWorlds() {
		ForgeChunkManager.tickets.remove(world);
		world = server.worldServer = new World(false);
		world.worldAccesses.add(this);
		player = player == null ? new EntityPlayerMP(world) : player;
		player.field_70170_p = world;
		player.field_70154_o = null;
		player.func_70012_b(0.5D, World.GROUND, -3.5D, 0.0F, 0.0F);
		world.func_72838_d(player);
		if (!dedicated) {
			clientWorld = mc.field_71441_e = new WorldClient();
			clientPlayer = clientPlayer == null ? new EntityPlayer(clientWorld) : clientPlayer;
			clientPlayer.field_70170_p = clientWorld;
			clientPlayer.field_70154_o = null;
			clientPlayer.func_145769_d(player.func_145782_y());
			clientPlayer.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0F, 0.0F);
			clientWorld.func_72838_d(clientPlayer);
			mc.field_71439_g = clientPlayer;
			mc.field_71451_h = clientPlayer;
		}
		for (World w : worlds())
			for (int x = -2; x <= 2; x++)
				for (int z = -2; z <= 2; z++) w.func_72863_F().func_73158_c(x, z);
	}

	private List<World> worlds() {
		return dedicated ? Collections.singletonList(world) : Arrays.asList(clientWorld, world);
	}

	private List<EntityPlayer> players() {
		return dedicated ? Collections.<EntityPlayer>singletonList(player) : Arrays.asList(clientPlayer, player);
	}

	public void command(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		if (a[0].isEmpty() || a[0].startsWith("#")) return;
		say("> " + line.trim());
		switch (a[0]) {
			case "creative":
				for (EntityPlayer p : players()) p.field_71075_bZ.field_75098_d = a[1].equals("on");
				break;
			case "hold": {
				Item item = GameRegistry.findItem(a[1].substring(0, a[1].indexOf(':')), a[1].substring(a[1].indexOf(':') + 1));
				if (item == null) throw new Refused("No item " + a[1]);
				ItemStack stack = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1, a.length > 3 ? Integer.parseInt(a[3]) : 0);
				if (a.length > 4) stack.func_77982_d(parseTag(a[4]));
				for (EntityPlayer p : players()) p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, stack.func_77946_l());
				say("Holding " + describe(stack));
				break;
			}
			case "use": {
				int x = Integer.parseInt(a[1]), y = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]);
				ItemStack held = player.func_70694_bm();
				int size = held == null ? 0 : held.field_77994_a;
				for (EntityPlayer p : players())
					if (p.func_70694_bm() != null) p.func_70694_bm().func_77973_b().func_77648_a(p.func_70694_bm(), p, p.field_70170_p, x, y, z, 1, 0.5F, 1.0F, 0.5F);
				afterUse(held, size);
				break;
			}
			case "interact": {
				ItemStack held = player.func_70694_bm();
				int size = held == null ? 0 : held.field_77994_a;
				for (EntityPlayer p : players()) entity(p.field_70170_p, a[1]).func_130002_c(p);
				afterUse(held, size);
				break;
			}
			case "attack":
				for (EntityPlayer p : players()) entity(p.field_70170_p, a[1]).func_70097_a(DamageSource.func_76365_a(p), Float.parseFloat(a[2]));
				break;
			case "setblock":
				world.func_147449_b(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
						GameRegistry.findBlock(a[4].substring(0, a[4].indexOf(':')), a[4].substring(a[4].indexOf(':') + 1)));
				break;
			case "move":
				for (EntityPlayer p : players()) {
					p.field_70701_bs = Float.parseFloat(a[1]);
					p.field_70702_br = Float.parseFloat(a[2]);
				}
				break;
			case "mouse":
			case "click":
			case "release":
				mouseX = Integer.parseInt(a[1]);
				mouseY = Integer.parseInt(a[2]);
				frame();
				if (!a[0].equals("mouse")) screen().handleMouseInput(mouseX, mouseY, 0, a[0].equals("click"));
				break;
			case "key":
				screen().handleKeyboardInput(a.length > 2 ? a[2].charAt(0) : '\0', Integer.parseInt(a[1]));
				break;
			case "tick":
				for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
				if (!dedicated && !mc.field_71452_i.effects.isEmpty())
					say(mc.field_71452_i.effects.size() + " particles, drawn on " + mc.field_71452_i.effects.stream()
							.map(fx -> fx.field_70550_a == null ? "no icon" : fx.field_70550_a.func_94215_i()).distinct().sorted().collect(Collectors.toList()));
				break;
			case "screen":
				say(screen().getClass().getSimpleName() + ":");
				for (Object o : screen().field_146292_n) {
					net.minecraft.client.gui.GuiButton b = (net.minecraft.client.gui.GuiButton) o;
					say("  button " + b.field_146127_k + " '" + b.field_146126_j + "' " + (b.field_146124_l ? "enabled" : "disabled"));
				}
				break;
			case "save":
				save();
				break;
			case "reload":
				reload();
				break;
			default:
				throw new Refused("Unknown command " + a[0]);
		}
		frame();
	}

	/** As in the game, a used-up stack leaves a survival player's hand and a creative one's is kept; the client learns the server's inventory. */
	private void afterUse(ItemStack held, int size) {
		if (held != null && held == player.func_70694_bm() && held.field_77994_a < size) {
			if (player.field_71075_bZ.field_75098_d) held.field_77994_a = size;
			else if (held.field_77994_a <= 0) player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
		}
		if (!dedicated)
			for (int i = 0; i < player.field_71071_by.mainInventory.length; i++) {
				ItemStack s = player.field_71071_by.mainInventory[i];
				clientPlayer.field_71071_by.func_70299_a(i, s == null ? null : s.func_77946_l());
			}
	}

	private static Entity entity(World world, String id) {
		Entity entity = world.func_73045_a(Integer.parseInt(id));
		if (entity == null) throw new Refused("No entity " + id + (world.field_72995_K ? " on the client" : ""));
		return entity;
	}

	private GuiScreen screen() {
		if (dedicated || mc.field_71462_r == null) throw new Refused("No screen is open");
		return mc.field_71462_r;
	}

	/** {key:int,...} */
	private static NBTTagCompound parseTag(String text) {
		NBTTagCompound tag = new NBTTagCompound();
		for (String pair : text.replaceAll("[{}]", "").split(","))
			if (pair.contains(":")) tag.func_74768_a(pair.substring(0, pair.indexOf(':')), Integer.parseInt(pair.substring(pair.indexOf(':') + 1)));
		return tag;
	}

	/** The name and tooltip, as the inventory shows them. */
	private String describe(ItemStack stack) {
		StringBuilder sb = new StringBuilder(stack.func_82833_r()).append(" x").append(stack.field_77994_a);
		if (!dedicated) {
			List<String> tooltip = new ArrayList<>();
			stack.func_77973_b().func_77624_a(stack, clientPlayer, tooltip, false);
			for (String line : tooltip) sb.append(" | ").append(line);
		}
		return sb.toString();
	}

	/** One game tick: the server world, then its mirror on the client, the client world, particles and a frame. */
	public void tick() throws ReflectiveOperationException {
		world.func_72939_s();
		if (dedicated) return;
		for (Entity e : world.field_72996_f) {
			// Only players and classes in EntityRegistry get a client copy, so an EntityItem or a
			// vanilla mob never appears on the client, whereas the game's entity tracker sends
			// those too.
			if (!(e instanceof EntityPlayer) && !EntityRegistry.entities.containsValue(e.getClass())) continue;
			Entity copy = clientWorld.func_73045_a(e.func_145782_y());
			if (copy == null) {
				copy = e.getClass().getConstructor(World.class).newInstance(clientWorld);
				copy.func_145769_d(e.func_145782_y());
				copy.func_70012_b(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
				clientWorld.func_72838_d(copy);
			} else {
				// Each copy is refreshed from its server entity on every tick, with no range or
				// rate; the game's tracker updates a player only within the entity's tracking
				// range and at its update frequency.
				copy.func_70107_b(e.field_70165_t, e.field_70163_u, e.field_70161_v);
				copy.field_70177_z = e.field_70177_z;
				copy.field_70125_A = e.field_70125_A;
			}
		}
		for (Entity copy : new ArrayList<>(clientWorld.field_72996_f)) {
			Entity e = world.func_73045_a(copy.func_145782_y());
			if (e == null) copy.func_70106_y();
			else {
				Entity mount = e.field_70154_o == null ? null : clientWorld.func_73045_a(e.field_70154_o.func_145782_y());
				if (copy.field_70154_o != mount) copy.func_70078_a(mount);
			}
		}
		clientWorld.func_72939_s();
		mc.field_71452_i.updateEffects();
		for (Entity e : clientWorld.field_72996_f)
			for (Class<?> c = e.getClass(); c != Entity.class; c = c.getSuperclass()) {
				// Only renderers given to RenderingRegistry draw anything, and only once per tick;
				// the game's RenderManager also holds renderers for its own entities and draws
				// every frame.
				Render render = RenderingRegistry.renderers.get(c);
				if (render != null) {
					render.func_76986_a(e, e.field_70165_t - clientPlayer.field_70165_t, e.field_70163_u - clientPlayer.field_70163_u, e.field_70161_v - clientPlayer.field_70161_v, e.field_70177_z, 1.0F);
					break;
				}
			}
		mc.field_71452_i.renderParticles(clientPlayer, 1.0F);
		frame();
	}

	/** Draws the open screen at the mouse and tells of screens opened or closed and of tooltips. */
	private void frame() {
		if (player.field_71070_bA != shownContainer && player.field_71070_bA != null)
			say("Opened container " + player.field_71070_bA.getClass().getSimpleName());
		shownContainer = player.field_71070_bA;
		if (dedicated) return;
		GuiScreen screen = mc.field_71462_r;
		if (screen != shownScreen) {
			if (shownScreen != null) say("Closed screen " + shownScreen.getClass().getSimpleName());
			if (screen != null) say("Opened screen " + screen.getClass().getSimpleName());
			shownScreen = screen;
		}
		if (screen != null) {
			screen.func_73863_a(mouseX, mouseY, 1.0F);
			if (screen.hoveringText != null && !screen.hoveringText.equals(shownTooltip)) say("Tooltip: " + String.join(" / ", screen.hoveringText));
			shownTooltip = screen.hoveringText;
		}
	}

	/** Each entity's NBT as the game saves it (riders inside their mount), the chunk tickets, and the held stack. */
	private void save() {
		saved = new NBTTagCompound();
		NBTTagCompound entities = new NBTTagCompound();
		int i = 0;
		for (Entity e : world.field_72996_f)
			if (e.field_70154_o == null && name(e) != null) {
				NBTTagCompound nbt = saveEntity(e);
				say("Saved " + nbt);
				entities.func_74782_a(String.valueOf(i++), nbt);
			}
		saved.func_74782_a("Entities", entities);
		saved.func_74782_a("Tickets", ForgeChunkManager.saveWorld(world));
		ItemStack held = player.func_70694_bm();
		say("Held: " + (held == null ? "nothing" : describe(held)));
	}

	private NBTTagCompound saveEntity(Entity e) {
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("id", name(e));
		e.func_70109_d(nbt);
		if (e.field_70153_n != null && name(e.field_70153_n) != null) nbt.func_74782_a("Rider", saveEntity(e.field_70153_n));
		return nbt;
	}

	/** The save loaded into a new world: the entities rebuilt, riding kept, then the chunk tickets handed back. */
	private void reload() throws ReflectiveOperationException {
		if (saved == null) throw new Refused("Nothing saved");
		if (!dedicated) mc.func_147108_a(null);
		newWorlds();
		NBTTagCompound entities = saved.func_74775_l("Entities").func_74737_b();
		for (int i = 0; entities.func_74764_b(String.valueOf(i)); i++) loadEntity(entities.func_74775_l(String.valueOf(i)), null);
		ForgeChunkManager.loadWorld(world, saved.func_74775_l("Tickets"));
	}

	private void loadEntity(NBTTagCompound nbt, Entity mount) throws ReflectiveOperationException {
		Entity e = EntityRegistry.entities.get(nbt.func_74779_i("id")).getConstructor(World.class).newInstance(world);
		e.func_70020_e(nbt);
		world.func_72838_d(e);
		if (mount != null) e.func_70078_a(mount);
		if (nbt.func_74764_b("Rider")) loadEntity(nbt.func_74775_l("Rider"), e);
	}

	private static String name(Entity e) {
		for (Map.Entry<String, Class<? extends Entity>> entry : EntityRegistry.entities.entrySet())
			if (entry.getValue() == e.getClass()) return entry.getKey();
		return null;
	}

	private static String at(double x, double y, double z) {
		return String.format(" at (%.1f, %.1f, %.1f)", x, y, z);
	}

	private static void say(String line) {
		System.out.println(line);
	}

	public void markBlockForUpdate(int x, int y, int z) {
		Block block = world.func_147439_a(x, y, z);
		// The client world is handed the block alone; the game's block change packet carries its
		// metadata too.
		if (!dedicated) clientWorld.func_147449_b(x, y, z, block);
		for (Map.Entry<String, Block> entry : GameRegistry.blocks.entrySet())
			if (entry.getValue() == block) say("Block " + x + " " + y + " " + z + " is " + entry.getKey());
	}

	public void playSound(String name, double x, double y, double z, float volume, float pitch) {
		say("Sound " + name + at(x, y, z));
	}

	public void onEntityCreate(Entity e) {
		if (e instanceof EntityItem) say("Dropped " + describe(((EntityItem) e).getEntityItem()) + at(e.field_70165_t, e.field_70163_u, e.field_70161_v));
		else if (!(e instanceof EntityPlayer)) say("Spawned " + name(e) + " #" + e.func_145782_y() + at(e.field_70165_t, e.field_70163_u, e.field_70161_v));
	}

	public void onEntityDestroy(Entity e) {
		if (!(e instanceof EntityPlayer)) say("Dead " + name(e) + " #" + e.func_145782_y() + at(e.field_70165_t, e.field_70163_u, e.field_70161_v));
	}

	public void onExplosion(Explosion x) {
		say("Explosion of power " + x.explosionSize + at(x.explosionX, x.explosionY, x.explosionZ));
	}
}
