// Stand-in for IC2's ic2.core.init.BlocksItems: IC2's fluids by internal name.
package ic2.core.init;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class BlocksItems {
	private static final Map<InternalName, Fluid> fluids = new EnumMap<>(InternalName.class);

	public static Fluid registerFluid(InternalName name, String fluidName) {
		Fluid fluid = new Fluid(fluidName);
		FluidRegistry.registerFluid(fluid);
		fluids.put(name, fluid);
		return fluid;
	}

	public static Fluid getFluid(InternalName name) {
		return fluids.get(name);
	}
}
