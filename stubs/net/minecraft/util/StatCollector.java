// Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector: en_US translations read from
// assets/<domain>/lang/en_US.lang of the game's domain and each loaded mod's.
package net.minecraft.util;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {
	private static final Map<String, String> table = new HashMap<>();
	private static int domainsRead = -1;

	/** translateToLocal: a missing key reads as itself. */
	public static String func_74838_a(String key) {
		if (domainsRead != Loader.mods.size()) {
			domainsRead = Loader.mods.size();
			read("minecraft");
			for (String modId : Loader.mods.keySet()) read(modId.toLowerCase());
		}
		String text = table.get(key);
		return text != null ? text : key;
	}

	private static void read(String domain) {
		// Only en_US is read here, unlike the game client, which translates into the chosen
		// language.
		InputStream in = StatCollector.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
		if (in == null) return;
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null; ) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.startsWith("#")) table.put(line.substring(0, eq), line.substring(eq + 1));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
