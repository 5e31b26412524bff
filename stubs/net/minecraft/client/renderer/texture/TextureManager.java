// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager: binding a
// texture loads assets/<domain>/<path> from the class path once; a missing one is reported as the
// game reports it.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager {
	private static final Logger logger = LogManager.getLogger();
	/** Each texture bound so far, and whether its file was found. */
	public final Map<ResourceLocation, Boolean> mapTextureObjects = new HashMap<>();

	/** bindTexture */
	public void func_110577_a(ResourceLocation location) {
		mapTextureObjects.computeIfAbsent(location, l -> {
			boolean found = TextureManager.class.getClassLoader().getResource(l.assetPath()) != null;
			if (!found) logger.warn("Failed to load texture: " + l + " (java.io.FileNotFoundException: " + l + ")");
			return found;
		});
	}
}
