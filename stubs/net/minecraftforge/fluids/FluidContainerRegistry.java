// Stand-in for Forge's net.minecraftforge.fluids.FluidContainerRegistry: filled containers, the
// fluid in each and its empty container (matched by item and damage); Forge's water bucket is
// registered.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FluidContainerRegistry {
	private static final List<Object[]> containers = new ArrayList<>();

	static {
		// Only this water container is registered here; Forge also registers lava and the water
		// bottle.
		registerFluidContainer(new FluidStack(FluidRegistry.WATER, 1000), new ItemStack(Items.water_bucket), new ItemStack(Items.field_151133_ar));
	}

	public static boolean registerFluidContainer(FluidStack fluid, ItemStack filledContainer, ItemStack emptyContainer) {
		return containers.add(new Object[] {fluid.copy(), filledContainer.func_77946_l(), emptyContainer.func_77946_l()});
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return b != null && a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j();
	}

	public static boolean isEmptyContainer(ItemStack container) {
		for (Object[] data : containers)
			if (same((ItemStack) data[2], container)) return true;
		return false;
	}

	public static FluidStack getFluidForFilledItem(ItemStack container) {
		for (Object[] data : containers)
			if (same((ItemStack) data[1], container)) return ((FluidStack) data[0]).copy();
		return null;
	}

	/** The empty container of a filled one, or null. */
	public static ItemStack drainFluidContainer(ItemStack container) {
		for (Object[] data : containers)
			if (same((ItemStack) data[1], container)) return ((ItemStack) data[2]).func_77946_l();
		return null;
	}

	/** The filled container, when the empty one takes this fluid and there is enough of it; else null. */
	public static ItemStack fillFluidContainer(FluidStack fluid, ItemStack container) {
		for (Object[] data : containers) {
			FluidStack held = (FluidStack) data[0];
			if (same((ItemStack) data[2], container) && held.isFluidEqual(fluid) && fluid.amount >= held.amount)
				return ((ItemStack) data[1]).func_77946_l();
		}
		return null;
	}
}
