// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiIngame: the in-game overlay.
package net.minecraft.client.gui;

public class GuiIngame {
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat func_146158_b() {
		return chat;
	}
}
