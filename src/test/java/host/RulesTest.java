/*
 * Checks the smaller rules the jobs rest on: fuel charging against the tank, the tank's one-fluid
 * rule, the missile's launch-angle fallback and flight phases, panel number entry, cheat-key
 * reset, button enabling by mode, missile data with and without the nuke addon, and what a
 * creative attacker or a lone seat leaves. It builds on GameTest, but drives the launcher through
 * setFuelCharge, fill and drain. It also builds ScudB, S_Button and MissileData objects outside
 * any placed launcher. The nbt helper reads private state such as the phase and launch angle from
 * the entity's saved tag.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

import scud.IC2Classes;
import scud.MAZ543_9P117.EntitySeat;
import scud.MAZ543_9P117.Entity_MAZ543;
import scud.MAZ543_9P117.MissileData;
import scud.ScudB.ScudB;
import scud.ScudMod;
import scud.gui.S_Button;
import scud.nuke.ScudB.Item_Scud_Nuke;
import scud.nuke.ScudB.ScudB_Nuke;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends GameTest {

	private static NBTTagCompound nbt(net.minecraft.entity.Entity entity) {
		// A fresh compound, so only what the entity writes is read back.
		NBTTagCompound nbt = new NBTTagCompound();
		entity.func_70109_d(nbt);
		return nbt;
	}

	@Test
	public void fuelChargeModesTakeTenMbOfBiogasAPoint() throws Exception {
		start("IC2");
		Entity_MAZ543 launcher = place();
		run("hold scud:Item_Scud", "interact 1");
		Fluid biogas = BlocksItems.getFluid(InternalName.fluidBiogas);
		// 15 mB of biogas: room for one point at 10 mB, with 5 mB left over.
		launcher.fill(null, new FluidStack(biogas, 15), true);
		launcher.setFuelCharge((byte) 1);
		run("tick");
		assertEquals(1, launcher.getFuel(), 0);
		assertEquals(5, launcher.productTank.getFluidAmount());
		run("tick");
		// The next tick needs 10 mB but only 5 remain, so charging resets to 0 and fuel stays at
		// 1.
		assertEquals("too little left: charging stops", 0, launcher.getFuelCharge());
		assertEquals(1, launcher.getFuel(), 0);
		launcher.setFuelCharge((byte) -1);
		run("tick 2");
		assertEquals(0, launcher.getFuel(), 0);
		// Draining the point gives its 10 mB back: 5 + 10 = 15.
		assertEquals("refunded", 15, launcher.productTank.getFluidAmount());
		launcher.setFuelCharge((byte) 11);
		run("tick");
		// A charge of 11 sets the fuel full in one tick.
		assertTrue(launcher.is_FuelFull());
		launcher.setFuelCharge((byte) -6);
		run("tick");
		assertEquals(899, launcher.getFuel(), 0);
		// A charge of -6 takes one point off from full without a refund.
		assertEquals("no refund", 15, launcher.productTank.getFluidAmount());
	}

	@Test
	public void tankTakesOneFluidUpToItsCapacity() throws Exception {
		start();
		Entity_MAZ543 launcher = place();
		Fluid oil = new Fluid("oil");
		FluidRegistry.registerFluid(oil);
		// A null stack fills nothing.
		assertEquals(0, launcher.fill(null, null, true));
		assertTrue(launcher.canFill(null, FluidRegistry.WATER));
		// A trial fill reports the 15000 it would take but changes nothing.
		assertEquals(15000, launcher.fill(null, new FluidStack(FluidRegistry.WATER, 15000), false));
		assertTrue("a trial fill", launcher.productTank.isEmpty());
		launcher.fill(null, new FluidStack(FluidRegistry.WATER, 15000), true);
		assertFalse("only an empty tank says it can be filled", launcher.canFill(null, FluidRegistry.WATER));
		// Capacity is 20000: with 15000 in, a 10000 fill takes only 5000.
		assertEquals(5000, launcher.fill(null, new FluidStack(FluidRegistry.WATER, 10000), true));
		// Oil is refused while water is in, and draining oil returns null.
		assertEquals(0, launcher.fill(null, new FluidStack(oil, 100), true));
		assertNull(launcher.drain(null, new FluidStack(oil, 100), true));
		assertEquals(1000, launcher.drain(null, new FluidStack(FluidRegistry.WATER, 1000), true).amount);
		assertEquals(20000, launcher.getTankInfo(null)[0].capacity);
		assertEquals(19000, launcher.getTankInfo(null)[0].fluid.amount);
		// Draining by amount is capped at what is held: 19000 of 30000.
		assertEquals(19000, launcher.drain(null, 30000, true).amount);
		assertTrue(launcher.productTank.isEmpty() && launcher.productTank.getFluidType() == null);
		assertEquals("an empty tank takes another fluid", 100, launcher.fill(null, new FluidStack(oil, 100), true));
		run("hold scud:Item_Scud", "interact 1");
		launcher.setFuelCharge((byte) 11);
		run("tick");
		launcher.setFuelCharge((byte) -1);
		// The oil stays at 100 mB after draining fuel, so refunds need IC2.
		run("tick");
		assertEquals("no refund without IC2", 100, launcher.productTank.getFluidAmount());
	}

	@Test
	public void launchAngleFallsBackTo43DegreesWithoutARoot() throws Exception {
		start();
		double near = nbt(new ScudB(game.world, 0, 5, 0, 0, 40000, 5, -5.6953)).func_74769_h("tang");
		// b and c are the coefficients of t² + b·t + c = 0 for a 40000 range, built from the
		// constants and 9.8; the near missile must take the smaller root.
		double b = -1125000.0 / (9.8 * 40000), c = 1 + 304869184.0 / (9.8 * 40000 * 40000);
		assertEquals(Math.atan((-b - Math.sqrt(b * b - 4 * c)) / 2), near, 1e-9);
		// At 300000 the discriminant is negative, so tang falls back to 0.7505 radians, which is
		// 43 degrees.
		assertEquals(0.7505, nbt(new ScudB(game.world, 0, 5, 0, 0, 300000, 5, -5.6953)).func_74769_h("tang"), 1e-4);
	}

	@Test
	public void missileGoesThroughItsPhasesAndDamageRemovesItQuietly() throws Exception {
		start();
		ScudB missile = new ScudB(game.world, 0.5, 6, 0.5, 0, 250000, 5, 0);
		game.world.func_72838_d(missile);
		run("tick 159");
		// Phase 0 lasts 159 ticks, phase 1 starts on tick 160, phase 2 after 200 more and phase 3
		// after 941 more.
		assertEquals("vertical boost", 0, nbt(missile).func_74771_c("byPhase_"));
		run("tick");
		assertEquals("pitch-over", 1, nbt(missile).func_74771_c("byPhase_"));
		run("tick 200");
		assertEquals("guided", 2, nbt(missile).func_74771_c("byPhase_"));
		run("tick 941");
		assertEquals("coasting after burnout", 3, nbt(missile).func_74771_c("byPhase_"));
		String out = run("attack " + missile.func_145782_y() + " 6");
		assertTrue(out, out.contains("[CHAT] Scud had Damage:6.0 Total:0.0"));
		// 6 damage is reported in chat but does not kill.
		assertFalse(missile.field_70128_L);
		out = run("attack " + missile.func_145782_y() + " 4", "tick");
		assertTrue(missile.field_70128_L);
		// The next 4 damage kills it without any explosion.
		assertTrue(out, out.contains("Dead scud.ScudB") && !out.contains("Explo"));
	}

	@Test
	public void panelNumberEntry() throws Exception {
		start();
		Entity_MAZ543 launcher = panel();
		click(11);
		// 3, 4, backspace gives 3.
		run("key 4 3", "key 5 4", "key 14", "key 28");
		assertEquals("backspace takes the last digit off", 3, launcher.getTargetX());
		click(11);
		// A minus, a backspace and a second minus leave a lone minus, which reads as 0.
		run("key 12 -", "key 14", "key 12 -", "key 28");
		assertEquals("a lone minus is 0", 0, launcher.getTargetX());
		click(11);
		// A second backspace empties the field to 0, and 7 then replaces the 0 rather than
		// following it.
		run("key 5 4", "key 14", "key 14", "key 8 7", "key 28");
		assertEquals("digits replace the 0 left by backspace", 7, launcher.getTargetX());
		click(11);
		// A minus is taken only as the first character.
		run("key 12 -", "key 5 4", "key 12 -", "key 28");
		assertEquals("a minus after digits is ignored", -4, launcher.getTargetX());
		click(12);
		// Nine digits typed, eight kept.
		run("key 2 1", "key 3 2", "key 4 3", "key 5 4", "key 6 5", "key 7 6", "key 8 7", "key 9 8", "key 10 9", "key 28");
		assertEquals("eight characters at most", 12345678, launcher.getTargetY());
	}

	@Test
	public void cheatCodeStartsOverAfterAWrongKey() throws Exception {
		start();
		run("creative on");
		Entity_MAZ543 launcher = panel();
		// A wrong key (left instead of the second down) resets the sequence, and the rest typed
		// alone does not count.
		keys(200, 200, 208, 203);
		keys(208, 203, 205, 203, 205, 48, 30);
		assertTrue(launcher.is_FuelMin());
		// Up to B is right, but the final key is up instead of A, so nothing happens.
		keys(200, 200, 208, 208, 203, 205, 203, 205, 48, 200);
		assertTrue(launcher.is_FuelMin());
		assertTrue("keys that don't advance reach the screen: Esc closes", run("key 1").contains("Closed screen"));
	}

	@Test
	public void buttonsAreEnabledByMode() throws Exception {
		start();
		S_Button circle = new S_Button(10, 0, 0, "Fire", S_Button.Circle, S_Button.Red);
		assertTrue(circle.field_146124_l);
		// A circle button is on only in Red.
		for (int mode : new int[] {S_Button.Green, S_Button.Gray, S_Button.White, S_Button.Black}) {
			circle.setMode(mode);
			assertFalse(circle.field_146124_l);
		}
		S_Button bar = new S_Button(1, 0, 0, "Inject", S_Button.Bar, S_Button.White);
		assertTrue(bar.field_146124_l);
		// A mode the bar does not know leaves it as it was.
		bar.setMode(7);
		assertTrue("another mode leaves it as it was", bar.field_146124_l);
		for (int mode : new int[] {S_Button.Green, S_Button.Gray, S_Button.Black, S_Button.Red}) {
			// Hide re-enables the bar before each mode, so each check starts from enabled.
			bar.setMode(S_Button.Hide);
			assertTrue(bar.field_146124_l);
			bar.setMode(mode);
			assertFalse(bar.field_146124_l);
		}
	}

	@Test
	public void missileDataWithTheNukeAddon() throws Exception {
		start("scudAddonNuke");
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("insideSlotItemID", 9);
		MissileData nuke = MissileData.getMissileData(Item_Scud_Nuke.getItemStack(tag));
		assertEquals(1, nuke.data.func_74762_e("type"));
		// The stack's tag is shared, not copied.
		assertSame("the stack's own tag", tag, nuke.data);
		ItemStack item = nuke.getMissileItem();
		assertEquals("a stack without a tag", 1, MissileData.getMissileData(new ItemStack(item.func_77973_b())).data.func_74762_e("type"));
		assertTrue(item.func_77973_b() instanceof Item_Scud_Nuke);
		assertSame(tag, item.func_77978_p());
		// getMissile spawns a ScudB_Nuke carrying the payload field from that tag.
		assertEquals(9, ((ScudB_Nuke) nuke.getMissile(game.world, 0, 5, 0, 0, 40000, 5, 0)).nukeData.insideSlotItemID);
		MissileData normal = MissileData.getMissileData(new ItemStack(ScudMod.item_Scud));
		assertEquals(0, normal.data.func_74762_e("type"));
		assertSame(ScudMod.item_Scud, normal.getMissileItem().func_77973_b());
		assertFalse(normal.getMissile(game.world, 0, 5, 0, 0, 40000, 5, 0) instanceof ScudB_Nuke);
	}

	@Test
	public void withoutTheAddonsTheirPartsStayAside() throws Exception {
		start();
		IC2Classes ic2 = new IC2Classes();
		// Without IC2 every reflected handle stays null.
		assertTrue(ic2.blocksItems == null && ic2.itemCell == null && ic2.iifGetFluid == null && ic2.iifFill == null && ic2.fluidBiogas == null);
		MissileData data = MissileData.getMissileData(new NBTTagCompound());
		// Even type 1 yields the plain item and a plain ScudB when the nuke addon is absent.
		data.data.func_74768_a("type", 1);
		assertSame(ScudMod.item_Scud, data.getMissileItem().func_77973_b());
		assertSame(ScudB.class, data.getMissile(game.world, 0, 5, 0, 0, 40000, 5, 0).getClass());
	}

	@Test
	public void creativeAttackerGetsNothingAndALoneSeatGoes() throws Exception {
		start();
		run("creative on");
		place();
		run("hold scud:Item_Scud", "interact 1");
		String out = run("attack 1 1", "tick");
		// A creative attacker kills the launcher and drops nothing.
		assertTrue(out, out.contains("Dead scud.MAZ543") && !out.contains("Dropped"));
		EntitySeat seat = new EntitySeat(game.world);
		game.world.func_72838_d(seat);
		run("tick");
		// A seat with no launcher under it dies on the next tick.
		assertTrue(seat.field_70128_L);
	}
}
