// Stand-in for Forge's net.minecraftforge.fluids.FluidRegistry: the fluids by name; water is
// Forge's own.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {
	private static final Map<String, Fluid> fluids = new HashMap<>();
	public static final Fluid WATER = new Fluid("water");

	static {
		// Forge also has lava; not here.
		registerFluid(WATER);
	}

	/** False when the name is taken. */
	public static boolean registerFluid(Fluid fluid) {
		return fluids.putIfAbsent(fluid.getName(), fluid) == null;
	}

	public static Fluid getFluid(String name) {
		return fluids.get(name);
	}
}
