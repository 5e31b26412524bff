// Stand-in for Forge's net.minecraftforge.fluids.FluidTank: holds up to its capacity of one fluid.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

public class FluidTank {
	protected FluidStack fluid;
	protected int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public FluidStack getFluid() { return fluid; }

	public int getFluidAmount() { return fluid == null ? 0 : fluid.amount; }

	public int getCapacity() { return capacity; }

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(fluid == null ? null : fluid.copy(), capacity);
	}

	/** The amount taken: none of another fluid, at most what fits. */
	public int fill(FluidStack resource, boolean doFill) {
		if (resource == null || resource.amount <= 0 || fluid != null && !fluid.isFluidEqual(resource)) return 0;
		int filled = Math.min(capacity - getFluidAmount(), resource.amount);
		if (doFill && filled > 0) {
			if (fluid == null) fluid = new FluidStack(resource.getFluid(), 0);
			fluid.amount += filled;
		}
		return filled;
	}

	/** At most maxDrain of the fluid held, or null when empty; an emptied tank holds no fluid. */
	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (fluid == null) return null;
		FluidStack drained = new FluidStack(fluid.getFluid(), Math.min(maxDrain, fluid.amount));
		if (doDrain) {
			fluid.amount -= drained.amount;
			if (fluid.amount <= 0) fluid = null;
		}
		return drained;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt) {
		fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt);
		return this;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		if (fluid != null) fluid.writeToNBT(nbt);
		else nbt.func_74778_a("Empty", "");
		return nbt;
	}
}
