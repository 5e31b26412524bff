// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.ScaledResolution: the GUI's size once
// scaled up by the largest factor that leaves at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int scaledWidth, scaledHeight;

	public ScaledResolution(Minecraft mc, int width, int height) {
		// Always as GUI scale Auto.
		int scale = 1;
		while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
		scaledWidth = (width + scale - 1) / scale;
		scaledHeight = (height + scale - 1) / scale;
	}

	public int func_78326_a() { return scaledWidth; }

	public int func_78328_b() { return scaledHeight; }
}
