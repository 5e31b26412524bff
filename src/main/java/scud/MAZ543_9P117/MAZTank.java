package scud.MAZ543_9P117;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidTank;

/**
 * The launcher's biogas tank.
 */
public class MAZTank extends FluidTank {

    public MAZTank(int capacity) {
        super(capacity);
    }

    //the fluid held, or null
    public Fluid getFluidType() {
        return getFluid() != null ? getFluid().getFluid() : null;
    }

    /**
     * Zero or less counts as empty, so a fluid stack left with amount 0 still reads as empty.
     */
    public boolean isEmpty() {
        return getFluidAmount() <= 0;
    }
}
