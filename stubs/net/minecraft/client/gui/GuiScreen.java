// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen: a screen with buttons; a
// click runs the button it lands on, a release reaches the pressed button, Esc closes.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l, field_146295_m;
	public List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;
	/** The tooltip drawn in the last frame, if any. */
	public List<String> hoveringText;

	/** setWorldAndResolution */
	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_() {}

	/** drawScreen */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		hoveringText = null;
		for (Object button : field_146292_n) ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
	}

	/** The game's way in for a mouse button going down or up at x, y in GUI pixels. */
	public void handleMouseInput(int x, int y, int button, boolean down) {
		if (down) func_73864_a(x, y, button);
		else func_146286_b(x, y, button);
	}

	/** The game's way in for a key. */
	public void handleKeyboardInput(char c, int key) {
		func_73869_a(c, key);
	}

	/** mouseClicked */
	protected void func_73864_a(int x, int y, int button) {
		if (button != 0) return;
		for (Object o : new ArrayList<Object>(field_146292_n)) {
			GuiButton b = (GuiButton) o;
			if (b.func_146116_c(field_146297_k, x, y)) {
				selectedButton = b;
				// No click sound plays here, unlike the game.
				func_146284_a(b);
			}
		}
	}

	/** mouseMovedOrUp */
	protected void func_146286_b(int x, int y, int button) {
		if (selectedButton != null && button == 0) {
			selectedButton.func_146118_a(x, y);
			selectedButton = null;
		}
	}

	/** keyTyped: Esc closes the screen. */
	protected void func_73869_a(char c, int key) {
		if (key == 1) field_146297_k.func_147108_a(null);
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) {}

	/** onGuiClosed */
	public void func_146281_b() {}

	protected void drawHoveringText(List list, int x, int y, FontRenderer font) {
		hoveringText = new ArrayList<>();
		for (Object line : list) {
			hoveringText.add(String.valueOf(line));
			// The game also frames the tooltip and keeps it on screen.
			font.func_85187_a(String.valueOf(line), x + 12, y - 12 + 10 * (hoveringText.size() - 1), -1, true);
		}
	}
}
