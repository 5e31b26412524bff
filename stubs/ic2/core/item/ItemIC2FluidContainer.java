// Stand-in for IC2's ic2.core.item.ItemIC2FluidContainer: a container whose stack keeps up to
// 1000 mB of one fluid in its NBT.
package ic2.core.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidStack;

public class ItemIC2FluidContainer extends Item {
	public static final int CAPACITY = 1000;

	public ItemIC2FluidContainer() {
		field_77777_bU = 1;
		func_77655_b("itemFluidCell");
	}

	/** The fluid held, or null. */
	public FluidStack getFluid(ItemStack stack) {
		return stack.func_77942_o() ? FluidStack.loadFluidStackFromNBT(stack.func_77978_p().func_74775_l("Fluid")) : null;
	}

	/** The amount taken: none of another fluid, at most what fits. */
	public int fill(ItemStack stack, FluidStack resource, boolean doFill) {
		FluidStack held = getFluid(stack);
		if (resource == null || held != null && !held.isFluidEqual(resource)) return 0;
		int amount = held == null ? 0 : held.amount, taken = Math.min(CAPACITY - amount, resource.amount);
		if (doFill && taken > 0) {
			if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74782_a("Fluid", new FluidStack(resource.getFluid(), amount + taken).writeToNBT(new NBTTagCompound()));
		}
		return taken;
	}
}
