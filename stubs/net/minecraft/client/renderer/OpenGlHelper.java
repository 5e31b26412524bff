// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.OpenGlHelper.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class OpenGlHelper {
	/** glBlendFunc: the separate alpha factors are not told apart here. */
	public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
		GL11.glBlendFunc(srcColor, dstColor);
	}
}
