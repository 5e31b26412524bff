// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.FontRenderer: text is laid out six
// pixels a character; with no window nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer {
	/** getStringWidth */
	public int func_78256_a(String text) {
		// Real glyphs differ in width.
		return text == null ? 0 : text.length() * 6;
	}

	/** drawString: returns the x after the text. */
	public int func_78276_b(String text, int x, int y, int color) {
		return func_85187_a(text, x, y, color, false);
	}

	public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
		return x + func_78256_a(text) + (shadow ? 1 : 0);
	}
}
