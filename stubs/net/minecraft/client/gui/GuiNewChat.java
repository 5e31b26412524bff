// Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiNewChat: the chat lines, logged as
// the game logs them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IChatComponent;

import org.apache.logging.log4j.LogManager;

public class GuiNewChat {
	public final List<String> lines = new ArrayList<>();

	/** printChatMessage */
	public void func_146227_a(IChatComponent chat) {
		// Unbounded; the game keeps 100.
		lines.add(chat.func_150260_c());
		LogManager.getLogger().info("[CHAT] " + chat.func_150260_c());
	}
}
