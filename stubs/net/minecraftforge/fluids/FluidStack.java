// Stand-in for Forge's net.minecraftforge.fluids.FluidStack: an amount of a fluid, in mB.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public class FluidStack {
	private final Fluid fluid;
	public int amount;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() { return fluid; }

	public FluidStack copy() { return new FluidStack(fluid, amount); }

	public boolean isFluidEqual(FluidStack other) {
		// Forge also compares the stacks' NBT tags here; this stub keeps none.
		return other != null && fluid == other.fluid;
	}

	public String getLocalizedName() {
		return StatCollector.func_74838_a(fluid.getUnlocalizedName());
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		nbt.func_74778_a("FluidName", fluid.getName());
		nbt.func_74768_a("Amount", amount);
		return nbt;
	}

	/** Null when the tag names no registered fluid. */
	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, nbt.func_74762_e("Amount"));
	}
}
