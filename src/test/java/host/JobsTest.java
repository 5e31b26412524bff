/*
 * Plays each job of the mod end to end in a game started through GameTest. Each test first calls
 * start with the options it needs, then plays commands such as hold, use, interact, click, key and
 * tick. It then checks the printed log and the server and client copies of the launcher. Most
 * tests begin with place or panel, so the launcher is entity 1 and its seat entity 2; the ids
 * passed to interact and attack rest on that order. Registries, chunk tickets and particle lists
 * are read straight from their fields.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.Test;

import scud.MAZ543_9P117.EntitySeat;
import scud.MAZ543_9P117.Entity_MAZ543;
import scud.MAZ543_9P117.Render_MAZ543;
import scud.ScudB.Render_ScudB;
import scud.ScudB.ScudB;
import scud.ScudMod;
import scud.Scud_ClientProxy;
import scud.Scud_CommonProxy;
import scud.gui.DrivingGUI;
import scud.gui.MissileGUI;
import scud.gui.S_Container;
import scud.gui.S_Guihandler;
import scud.nuke.ScudB.ScudB_Nuke;
import scud.particle.FireParticleIIconManager;

/** One test for each job of shared/JOBS.md, started as a player or the game starts it. */
public class JobsTest extends GameTest {

	@Test
	public void loadsOnTheClient() throws Exception {
		// No options, so this is a client game with neither IC2 nor the nuke addon loaded.
		start();
		assertTrue(ScudMod.proxy instanceof Scud_ClientProxy);
		assertFalse(ScudMod.proxy.isServer());
		assertSame(game.mc.field_71412_D, ScudMod.proxy.getMinecraftDirectory());
		assertSame(ScudMod.instance, cpw.mods.fml.common.Loader.mods.get("scud"));
		assertSame(ScudMod.item_MAZ543, GameRegistry.findItem("scud", "Item_MAZ543"));
		assertSame(ScudMod.item_Scud, GameRegistry.findItem("scud", "Item_Scud"));
		// The keys must be exactly these three names in this order, so registering another entity
		// or reordering registration fails this check.
		assertEquals(Arrays.asList("scud.MAZ543", "scud.ScudB", "scud.Seat"), Arrays.asList(EntityRegistry.entities.keySet().toArray()));
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get("ScudMod");
		// Three message handlers on each side of the channel; adding a packet type changes both
		// counts.
		assertEquals(3, channel.handlers.get(Side.SERVER).size());
		assertEquals(3, channel.handlers.get(Side.CLIENT).size());
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(ScudMod.instance) instanceof S_Guihandler);
		assertTrue(RenderingRegistry.renderers.get(Entity_MAZ543.class) instanceof Render_MAZ543);
		assertTrue(RenderingRegistry.renderers.get(ScudB.class) instanceof Render_ScudB);
		// A non-null ticket shows the mod accepts entity chunk-loading tickets, which the flight
		// test later binds to the missile.
		assertNotNull(ForgeChunkManager.requestTicket(ScudMod.instance, game.world, ForgeChunkManager.Type.ENTITY));
		assertFalse(ScudMod.ic2Loaded || ScudMod.nukeAddonLoaded);
		assertTrue("no recipes without IC2", GameRegistry.recipes.isEmpty());
	}

	@Test
	public void loadsOnADedicatedServer() throws Exception {
		// A dedicated server with both optional mods, so the server-only proxy and the addon flags
		// are checked together.
		start("--server", "IC2", "scudAddonNuke");
		assertTrue(printed().contains("@SidedProxy ScudMod.proxy = scud.Scud_CommonProxy"));
		assertTrue(ScudMod.proxy instanceof Scud_CommonProxy);
		assertTrue(ScudMod.proxy.isServer());
		assertEquals(game.server.func_71209_f(""), ScudMod.proxy.getMinecraftDirectory());
		// No renderers are registered on a dedicated server.
		assertTrue(RenderingRegistry.renderers.isEmpty());
		assertTrue(ScudMod.ic2Loaded && ScudMod.nukeAddonLoaded);
	}

	@Test
	public void particleIconsComeThroughTheCoremodHook() throws Exception {
		start();
		// Before any atlas is stitched, index 3 already yields an icon named scud:fire3.
		assertEquals("scud:fire3", FireParticleIIconManager.getCustomIcon(3).func_94215_i());
		TextureMap blocks = new TextureMap(0, "textures/blocks");
		// Stitching a blocks map (type 0) makes the manager hand out the sprite registered in that
		// map; stitching an items map (type 1) afterwards leaves it as it was.
		blocks.func_110573_f();
		assertSame(blocks.mapRegisteredSprites.get("scud:fire0"), FireParticleIIconManager.getCustomIcon(0));
		new TextureMap(1, "textures/items").func_110573_f();
		assertSame("the item map is ignored", blocks.mapRegisteredSprites.get("scud:fire0"), FireParticleIIconManager.getCustomIcon(0));
	}

	@Test
	public void placesTheLauncher() throws Exception {
		start();
		// The first spawned entity gets id 1, which launcher() reads back.
		String out = run("hold scud:Item_MAZ543", "use 0 3 0");
		assertTrue(out, out.contains("Spawned scud.MAZ543 #1 at (0.5, 5.0, 0.5)"));
		// A fresh launcher's default X target is 40000.
		assertEquals(40000, launcher().getTargetX());
		assertNull("used up", game.player.func_70694_bm());
		// The seat is not spawned on placement but on the first tick, as id 2.
		assertTrue(run("tick").contains("Spawned scud.Seat #2"));
		assertTrue(launcher().field_70153_n instanceof EntitySeat);
		// The client copy already carries the default target without any panel use.
		assertEquals(40000, clientLauncher().getTargetX());
	}

	@Test
	public void loadsAMissile() throws Exception {
		start();
		Entity_MAZ543 launcher = place();
		// Interacting while holding a missile loads it instead of opening the panel.
		run("hold scud:Item_Scud", "interact 1");
		assertTrue(launcher.get_HaveMissile());
		// A fresh load leaves fuel at its minimum, no restraint and nothing fired.
		assertTrue(launcher.is_FuelMin() && !launcher.is_Restraint() && !launcher.is_Fired());
		assertNull("used up", game.player.func_70694_bm());
		assertNull("no panel", game.mc.field_71462_r);
	}

	@Test
	public void controlPanelOpensAndCloses() throws Exception {
		start();
		place();
		// Any item other than a missile opens the control panel.
		String out = run("hold minecraft:stone", "interact 1");
		assertTrue(out, out.contains("Opened screen MissileGUI"));
		assertTrue(game.player.field_71070_bA instanceof S_Container);
		// From the clicks in these tests: 1 and 2 charge and drain fuel, 4 and 5 extend and store
		// the cylinder, 6 and 7 stand and store the pad, 10 fires, 11 to 13 set the targets, and
		// 14 and 15 are lamps.
		assertEquals(15, game.mc.field_71462_r.field_146292_n.size());
		// Without a missile, fuelling (1) and storing the cylinder (5) are off while extending it
		// (4) is on.
		assertTrue("no missile", !button(1).field_146124_l && button(4).field_146124_l && !button(5).field_146124_l);
		run("hold scud:Item_Scud", "interact 1", "tick");
		assertFalse("Stand up waits for the cylinder", button(6).field_146124_l);
		// Key code 1 is Esc, which closes the panel.
		run("key 1");
		assertNull(game.mc.field_71462_r);
		// The x argument is the launcher's entity id; id 1 opens the driving screen for entity 1.
		game.clientPlayer.openGui(ScudMod.instance, 1, game.clientWorld, 1, 0, 0);
		assertTrue(game.mc.field_71462_r instanceof DrivingGUI);
		// Entity 99 is absent from the client world; moving the mouse and typing the cheat keys
		// must still not throw, and the panel stays open.
		game.clientPlayer.openGui(ScudMod.instance, 0, game.clientWorld, 99, 0, 0);
		run("mouse 290 190");
		cheat();
		assertTrue("a panel for a launcher the client lacks is drawn", game.mc.field_71462_r instanceof MissileGUI);
	}

	@Test
	public void preparesForLaunch() throws Exception {
		start();
		Entity_MAZ543 launcher = panel();
		click(4);
		// One click changes the cylinder mode on both sides, so the button's message reaches the
		// server and is echoed to the client.
		assertTrue(launcher.getCylinderMode() && clientLauncher().getCylinderMode());
		run("tick");
		// The cylinder grows 0.02 per tick; 31 ticks in all fully extend it.
		assertEquals(0.02, launcher.getCylinderLong(), 1e-9);
		run("tick 30");
		assertTrue(launcher.isCylinder_Ex());
		click(6);
		run("tick");
		// The base angle moves 0.45 in the first tick; 206 ticks in all stand the pad up.
		assertEquals(0.45, launcher.getLBaseAng(), 1e-9);
		run("tick 205");
		assertTrue(launcher.isLaunchPad_Stand() && clientLauncher().isLaunchPad_Stand());
		click(7);
		run("tick 205");
		assertTrue(launcher.isLaunchPad_Store());
		click(5);
		run("tick 30");
		assertTrue(launcher.isCylinder_St());
		// At z = 20 the player is about 19.5 blocks from the launcher at z = 0.5.
		game.player.func_70107_b(0.5, 4, 20);
		click(4);
		assertFalse("a player over 8 blocks away works no launcher", launcher.getCylinderMode());
	}

	@Test
	public void fuelsFreeInCreative() throws Exception {
		start();
		run("creative on");
		Entity_MAZ543 launcher = panel();
		// Extend, wait, stand the pad, then start charging: the same order the buttons enforce.
		click(4);
		run("tick 30");
		click(6);
		run("tick 205");
		click(1);
		run("tick 10");
		// Ten ticks of charging give ten points, one per tick; the 900 ticks in all reach full.
		assertEquals(10, launcher.getFuel(), 0);
		run("tick 890");
		assertTrue(launcher.is_FuelFull());
		click(2);
		run("tick 100");
		// Draining takes one point a tick: 900 less 100 leaves 800.
		assertEquals(800, launcher.getFuel(), 0);
		assertTrue("no refund in creative", launcher.productTank.isEmpty());
	}

	@Test
	public void aimsByTypingAndDragging() throws Exception {
		start();
		Entity_MAZ543 launcher = panel();
		click(11);
		// Keys carry a scan code and a character: minus, 1, 2, backspace, 6, then three 0s and
		// Enter (28) give -1, 6, 0, 0, 0, that is -16000.
		run("key 12 -", "key 2 1", "key 3 2", "key 14", "key 7 6", "key 11 0", "key 11 0", "key 11 0", "key 28");
		assertEquals(-16000, launcher.getTargetX());
		assertEquals(-16000, clientLauncher().getTargetX());
		// -16000 lies in the allowed range, so neither warning lamp is set.
		assertFalse(launcher.isTooClose() || launcher.isTooFar());
		click(11);
		// Typing after a fresh click starts a new number: 5, 0, 0, 0 gives 5000, which is too
		// close.
		run("key 6 5", "key 11 0", "key 11 0", "key 11 0", "key 28", "tick");
		assertTrue(launcher.isTooClose());
		java.lang.reflect.Field mode = scud.gui.S_Button.class.getDeclaredField("mode");
		mode.setAccessible(true);
		// The lamp state is read from the button's private mode field through reflection.
		assertEquals("Too Close lit", 4, mode.get(button(15)));
		assertEquals(3, mode.get(button(14)));
		// Fire stays off while the target is too close.
		assertFalse("Fire", button(10).field_146124_l);
		// 85 pixels into the Z field is the units digit; 30 pixels of drag up add 3, and 77 pixels
		// further left is the sign slot, which a drag down makes negative.
		int x = button(13).field_146128_h + game.mc.field_71462_r.field_146294_l / 2 + 85, y = button(13).field_146129_i + game.mc.field_71462_r.field_146295_m / 2 + 10;
		run("click " + x + " " + y, "mouse " + x + " " + (y - 30), "release " + x + " " + (y - 30));
		assertEquals("units digit dragged up 3", 3, launcher.getTargetZ());
		assertEquals(3, clientLauncher().getTargetZ());
		x -= 77;
		run("click " + x + " " + y, "mouse " + x + " " + (y + 10), "release " + x + " " + (y + 10));
		assertEquals("the sign slot dragged down", -3, launcher.getTargetZ());
		game.player.func_70107_b(0.5, 4, 20);
		click(11);
		run("key 2 1", "key 28");
		// The far player's Enter leaves the earlier 5000 in place.
		assertEquals("a player over 8 blocks away aims no launcher", 5000, launcher.getTargetX());
	}

	@Test
	public void fires() throws Exception {
		start();
		run("creative on");
		Entity_MAZ543 launcher = panel();
		// In creative the cheat readies the launcher; 50 ticks later Fire is enabled.
		cheat();
		run("tick 50");
		assertTrue(button(10).field_146124_l);
		click(10);
		assertTrue(launcher.is_Fired());
		String out = run("tick 70");
		// Within 70 ticks the missile spawns as entity 3, after the launcher and seat, and the
		// launch sound plays.
		assertTrue(out, out.contains("Spawned scud.ScudB #3") && out.contains("Sound scud:scud.launch"));
		assertTrue(launcher.getLiftAng() <= 80);
		assertFalse(launcher.get_HaveMissile() || clientLauncher().get_HaveMissile());
		// A plain Scud carries type 0 in its missile data.
		assertEquals(0, launcher.getMissileItem().data.func_74762_e("type"));
	}

	@Test
	public void missileFliesToTheTargetAndExplodes() throws Exception {
		start();
		// A missile spawned on its own, so flight is tested without a launcher.
		ScudB missile = new ScudB(game.world, 0.5, 6.24, 0.5, 0, 40000, 4, 0);
		game.world.func_72838_d(missile);
		run("tick 159");
		assertTrue(printed().contains("ScudB Missile Launch!") && printed().contains("Age:0"));
		// After 159 ticks it has launched but still has no sideways speed.
		assertEquals(0, missile.field_70159_w, 0);
		assertFalse("exhaust drawn", game.mc.field_71452_i.effects.isEmpty());
		assertTrue(game.mc.field_71452_i.effects.get(0).field_70550_a.func_94215_i().startsWith("scud:fire"));
		// The world's first ticket must be bound to the missile.
		ForgeChunkManager.Ticket ticket = ForgeChunkManager.tickets.get(game.world).get(0);
		assertSame(missile, ticket.getEntity());
		run("tick 300");
		assertTrue("turned toward the target", missile.field_70159_w > 0);
		// The ticket holds just the chunk the missile is in now, so old chunks are released as it
		// moves.
		assertEquals(Arrays.asList(new net.minecraft.world.ChunkCoordIntPair(missile.field_70176_ah, missile.field_70164_aj)), Arrays.asList(ticket.chunks.toArray()));
		String out = run("tick 1000");
		assertTrue(out, out.contains("Explode!") && out.contains("Explosion of power 100.0 at (400"));
		// After exploding, the missile is dead and its ticket holds no chunks.
		assertTrue(missile.field_70128_L && ticket.chunks.isEmpty());
	}

	@Test
	public void drives() throws Exception {
		start();
		Entity_MAZ543 launcher = place();
		// Tall grass stands in the launcher's path; interacting with entity 2 seats the player.
		run("setblock 0 4 8 minecraft:tallgrass", "interact 2");
		assertSame(launcher.field_70153_n, game.player.field_70154_o);
		// A second player's interaction with the taken seat must not unseat the first.
		launcher.field_70153_n.func_130002_c(new net.minecraft.entity.player.EntityPlayerMP(game.world));
		assertSame("an occupied seat takes no other player", game.player, launcher.field_70153_n.field_70153_n);
		String out = run("move 1 0", "tick 40");
		assertTrue(launcher.field_70161_v > 10);
		// Driving over the grass clears it, and the client world sees the air too.
		assertTrue(out, out.contains("Block 0 4 8 is minecraft:air"));
		assertSame(Blocks.air, game.clientWorld.func_147439_a(0, 4, 8));
		run("move 0 1", "tick 30");
		// Steering for 30 ticks stops the handle at -46.
		assertEquals("the handle stops at 45 degrees, less one step", -46, launcher.getHandleAngle(), 0);
		assertTrue("turned", launcher.field_70177_z != 0);
		double z = launcher.field_70161_v;
		run("move 0 0", "tick 100");
		double stopped = launcher.field_70161_v;
		run("tick 10");
		assertTrue(stopped != z);
		// Let go for 100 ticks, the launcher has stopped, and ten more ticks do not move it.
		assertEquals("coasted to a stop", stopped, launcher.field_70161_v, 0);
		// Both copies are set, since the refusal is checked on the client and the move on the
		// server.
		launcher.setCylinderMode(true);
		clientLauncher().setCylinderMode(true);
		out = run("move 1 0", "tick 30");
		assertTrue(out, out.contains("[CHAT] Store the cylinder before driving."));
		assertEquals("not driving", stopped, launcher.field_70161_v, 0);
		// The warning repeats while the player keeps trying to drive.
		assertTrue(run("tick 200").contains("[CHAT] Store"));
		assertTrue(game.player.invisible);
		run("attack 2 1", "tick");
		// Breaking the seat (entity 2) must show its rider again.
		assertFalse("the rider of a broken seat is seen again", game.player.invisible);
	}

	@Test
	public void destroyedLauncherDropsItsItemsForASurvivalAttacker() throws Exception {
		start();
		place();
		run("hold scud:Item_Scud", "interact 1");
		// A survival attacker's hit drops both the loaded missile and the launcher item, and the
		// seat dies with the launcher.
		String out = run("attack 1 1", "tick");
		assertTrue(out, out.contains("Dropped Scud-B Missile x1") && out.contains("Dropped MAZ-543 9P117 Launcher x1"));
		assertTrue(out.contains("Dead scud.MAZ543 #1") && out.contains("Dead scud.Seat #2"));
	}

	@Test
	public void biogasTankFillsFromContainersAndFillsThem() throws Exception {
		start("IC2");
		Entity_MAZ543 launcher = place();
		// Three cells with damage 1, the biogas cells, go in one at a time: two uses put 2000 mB
		// in, 1000 mB per cell.
		run("hold IC2:itemCellEmpty 3 1", "interact 1", "interact 1");
		assertEquals(2000, launcher.productTank.getFluidAmount());
		assertEquals("the cells are used up, not given back", 1, game.player.func_70694_bm().field_77994_a);
		assertEquals(1, launcher.getTankInfo(null).length);
		// An empty cell (damage 0) takes 1000 mB back out and becomes a biogas cell in the next
		// slot.
		run("hold IC2:itemCellEmpty 1 0", "interact 1");
		assertEquals(1000, launcher.productTank.getFluidAmount());
		assertEquals("a biogas cell", 1, game.player.field_71071_by.mainInventory[1].func_77960_j());
		// Water is refused because the tank already holds biogas.
		run("hold minecraft:water_bucket", "interact 1");
		assertEquals("water is refused", 1000, launcher.productTank.getFluidAmount());
		// A fluid cell drains all that is left.
		run("hold IC2:itemFluidCell", "interact 1");
		assertTrue(launcher.productTank.isEmpty());
		assertNotNull("filled", ((ic2.core.item.ItemIC2FluidContainer) game.player.field_71071_by.mainInventory[2].func_77973_b()).getFluid(game.player.field_71071_by.mainInventory[2]));
		run("hold scud:Item_Scud", "interact 1", "interact 1");
		// Hovering over the gauge shows the tank's state in the tooltip.
		assertTrue(run("mouse 290 190").contains("Tooltip: Empty"));
		// The panel is reopened after refilling, so the tooltip shows the new 1000 mB.
		String out = run("key 1", "hold IC2:itemCellEmpty 1 1", "interact 1", "hold minecraft:stone", "interact 1");
		assertTrue(out, out.contains("Tooltip: Biogas <1000mB>"));
	}

	@Test
	public void savesReloadsAndSyncs() throws Exception {
		start();
		run("creative on");
		Entity_MAZ543 launcher = panel();
		click(12);
		// Y target 2, then cheat and fire, so the save holds a mid-flight state.
		run("key 3 2", "key 28");
		cheat();
		run("tick 50");
		click(10);
		run("tick 100", "save", "reload");
		Entity_MAZ543 loaded = first(Entity_MAZ543.class);
		// After reload the launcher keeps its UUID and every flag checked here.
		assertEquals(launcher.func_110124_au(), loaded.func_110124_au());
		assertEquals(2, loaded.getTargetY());
		assertTrue(loaded.is_Fired() && loaded.isOpenLBase() && loaded.isCylinder_Ex() && loaded.is_FuelFull());
		assertEquals(launcher.getLiftAng(), loaded.getLiftAng(), 0);
		assertTrue("the seat still rides it", loaded.field_70153_n instanceof EntitySeat);
		ScudB missile = first(ScudB.class);
		ForgeChunkManager.Ticket ticket = ForgeChunkManager.tickets.get(game.world).get(0);
		// The reloaded missile gets its ticket and chunk back.
		assertSame(missile, ticket.getEntity());
		assertTrue(ticket.chunks.contains(new net.minecraft.world.ChunkCoordIntPair(missile.field_70176_ah, missile.field_70164_aj)));
		run("tick");
		Entity_MAZ543 copy = (Entity_MAZ543) game.clientWorld.func_73045_a(loaded.func_145782_y());
		// The client's new copy learns the state within one tick, so it asks the server for it
		// rather than waiting for a change.
		assertTrue("the new copy asked for the state", copy.is_Fired() && copy.is_FuelFull() && copy.getTargetY() == 2);
	}

	@Test
	public void cheatCodeReadiesACreativePlayersLauncher() throws Exception {
		start();
		Entity_MAZ543 launcher = panel();
		cheat();
		// The cheat does nothing in survival.
		assertTrue("survival", launcher.is_FuelMin());
		run("creative on");
		cheat();
		// In creative one cheat fills fuel on both sides, stands the pad, extends the cylinder and
		// sets the restraint.
		assertTrue(launcher.is_FuelFull() && clientLauncher().is_FuelFull());
		assertTrue(launcher.isLaunchPad_Stand() && launcher.isCylinder_Ex() && launcher.is_Restraint());
	}

	@Test
	public void looks() throws Exception {
		start();
		assertTrue(printed().contains("Creative tab ScudMod, icon Scud-B Missile"));
		assertTrue(run("hold scud:Item_Scud").contains("Holding Scud-B Missile x1 | Normal"));
		place();
		// Loading a missile and ticking makes both textures load for drawing.
		run("hold scud:Item_Scud", "interact 1", "tick");
		for (String texture : new String[] {"MAZ-543.png", "Scud.png"})
			assertTrue(texture, game.mc.field_71446_o.mapTextureObjects.get(new ResourceLocation("scud", texture)));
		assertFalse(printed().contains("Failed to load") || printed().contains("missing"));
	}

	@Test
	public void ic2RecipesUseIc2Parts() throws Exception {
		start("IC2");
		assertEquals(2, GameRegistry.recipes.size());
		// With IC2 there are two shaped ore recipes: the launcher first, the missile second.
		ShapedOreRecipe launcher = (ShapedOreRecipe) GameRegistry.recipes.get(0), missile = (ShapedOreRecipe) GameRegistry.recipes.get(1);
		assertSame(ScudMod.item_MAZ543, launcher.func_77571_b().func_77973_b());
		assertSame(OreDictionary.getOres("blockGlass"), launcher.input[0]);
		// Slot 2 is a stack with damage 1; slots 0 and 8 are shared ore-dictionary lists, not
		// copies.
		assertEquals(1, ((net.minecraft.item.ItemStack) launcher.input[2]).func_77960_j());
		assertSame(OreDictionary.getOres("itemRubber"), launcher.input[8]);
		assertSame(ScudMod.item_Scud, missile.func_77571_b().func_77973_b());
		// The missile recipe's first slot is empty, and the second is IC2's ITNT block.
		assertNull(missile.input[0]);
		assertSame(GameRegistry.findItem("IC2", "blockITNT"), ((net.minecraft.item.ItemStack) missile.input[1]).func_77973_b());
	}

	@Test
	public void nukeAddonMissileLaunchesAsScudBNuke() throws Exception {
		start("scudAddonNuke");
		run("creative on");
		Entity_MAZ543 launcher = place();
		// The NBT tag holds the nuke payload fields that must reach the spawned entity.
		run("hold scudAddonNuke:Item_Scud_Nuke 1 0 {insideSlotItemID:5,insideSlotItemStackSize:2,outsideSlotItemID:7,outsideSlotItemStackSize:1}", "interact 1");
		// A nuke missile is type 1.
		assertEquals(1, launcher.getMissileItem().data.func_74762_e("type"));
		run("hold minecraft:stone", "interact 1", "tick");
		// The panel tick loads the third launcher texture, used for the nuke load.
		assertTrue(game.mc.field_71446_o.mapTextureObjects.containsKey(Render_MAZ543.texture3));
		cheat();
		run("tick 50");
		click(10);
		assertTrue(run("tick 70").contains("Spawned scudAddonNuke.ScudB_Nuke"));
		ScudB_Nuke nuke = first(ScudB_Nuke.class);
		// The payload fields read from the item's tag end up in the flying entity.
		assertEquals(5, nuke.nukeData.insideSlotItemID);
		assertEquals(2, nuke.nukeData.insideSlotItemStackSize);
		assertEquals(7, nuke.nukeData.outsideSlotItemID);
	}
}
