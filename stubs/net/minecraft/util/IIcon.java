// Stand-in for Minecraft 1.7.10's net.minecraft.util.IIcon: a sprite on a texture atlas.
package net.minecraft.util;

public interface IIcon {
	/** getInterpolatedU: u at 0..16 pixels across the sprite. */
	float func_94214_a(double u);

	/** getInterpolatedV */
	float func_94207_b(double v);

	/** getIconName */
	String func_94215_i();
}
