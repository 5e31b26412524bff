// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui: textured rectangles and text.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
	/** zLevel */
	protected float field_73735_i;

	/** drawTexturedModalRect: u and v in pixels of a 256x256 texture. */
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		float f = 0.00390625F;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(x, y + height, field_73735_i, u * f, (v + height) * f);
		t.func_78374_a(x + width, y + height, field_73735_i, (u + width) * f, (v + height) * f);
		t.func_78374_a(x + width, y, field_73735_i, (u + width) * f, v * f);
		t.func_78374_a(x, y, field_73735_i, u * f, v * f);
		t.func_78381_a();
	}

	/** drawString: with a shadow. */
	public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
		font.func_85187_a(text, x, y, color, true);
	}
}
