// Stand-in for FML's cpw.mods.fml.common.Loader: the loaded mods, and the one whose event runs now.
package cpw.mods.fml.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class Loader {
	/** The loaded mods' instances by modid, in load order. */
	public static final Map<String, Object> mods = new LinkedHashMap<>();
	/** The mod whose lifecycle event runs now; what registers outside one is the game's own. */
	public static String activeModId = "minecraft";

	public static boolean isModLoaded(String modid) {
		return mods.containsKey(modid);
	}

	/** The modid of a mod's instance. */
	public static String modIdOf(Object mod) {
		return mod.getClass().getAnnotation(Mod.class).modid();
	}
}
