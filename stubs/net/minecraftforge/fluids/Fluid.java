// Stand-in for Forge's net.minecraftforge.fluids.Fluid: a kind of fluid, its name and icon.
package net.minecraftforge.fluids;

import net.minecraft.util.IIcon;

public class Fluid {
	protected final String fluidName;
	protected IIcon stillIcon;

	public Fluid(String fluidName) {
		this.fluidName = fluidName.toLowerCase();
	}

	public String getName() { return fluidName; }

	public String getUnlocalizedName() { return "fluid." + fluidName; }

	public IIcon getIcon() { return stillIcon; }
}
