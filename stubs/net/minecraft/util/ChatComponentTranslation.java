// Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentTranslation: chat translated
// from a lang key when shown.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String func_150260_c() {
		return String.format(StatCollector.func_74838_a(key), args);
	}
}
