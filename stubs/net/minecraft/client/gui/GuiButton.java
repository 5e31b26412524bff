// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiButton: a clickable rectangle.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146120_f, field_146121_g, field_146128_h, field_146129_i, field_146127_k;
	public String field_146126_j;
	public boolean field_146124_l = true, field_146125_m = true;
	/** hovered */
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** drawButton: the label, centred. */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		// Minecraft also binds the button texture, draws its background and colours the label by
		// hover and enabled state; this stub draws only the label, always in 14737632.
		if (!field_146125_m) return;
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		mc.field_71466_p.func_78276_b(field_146126_j, field_146128_h + (field_146120_f - mc.field_71466_p.func_78256_a(field_146126_j)) / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
	}

	/** mousePressed: true when enabled, visible and under the mouse. */
	public boolean func_146116_c(Minecraft mc, int x, int y) {
		return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}

	/** mouseReleased */
	public void func_146118_a(int x, int y) {}

	/** mouseDragged */
	protected void func_146119_b(Minecraft mc, int x, int y) {}
}
