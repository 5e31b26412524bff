// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureMap: the block
// (type 0) or item (type 1) atlas, a 16x16 grid of sprites each read from
// assets/<domain>/textures/<blocks|items>/<name>.png.
package net.minecraft.client.renderer.texture;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureMap implements IIconRegister {
	private static final Logger logger = LogManager.getLogger();
	private final int textureType;
	private final String basePath;
	public final Map<String, IIcon> mapRegisteredSprites = new LinkedHashMap<>();

	public TextureMap(int textureType, String basePath) {
		this.textureType = textureType;
		this.basePath = basePath;
	}

	/** registerIcons: the item map gathers each item's icon; no block here has one of its own. */
	public void func_110573_f() {
		mapRegisteredSprites.clear();
		if (textureType == 1)
			for (Item item : GameRegistry.items.values()) item.func_94581_a(this);
	}

	/** getTextureType */
	public int func_130086_a() {
		return textureType;
	}

	public IIcon func_94245_a(String name) {
		return mapRegisteredSprites.computeIfAbsent(name, n -> {
			ResourceLocation icon = new ResourceLocation(n), file = new ResourceLocation(icon.getResourceDomain(), basePath + "/" + icon.getResourcePath() + ".png");
			if (TextureMap.class.getClassLoader().getResource(file.assetPath()) == null)
				logger.warn("Using missing texture, unable to load " + file);
			// Slots follow the order of registration, so the 17th icon (slot 16) gets minU 0 and
			// minV 1/16; the game's stitcher instead packs sprites by size into an atlas sized to
			// fit them.
			return new Sprite(n, mapRegisteredSprites.size());
		});
	}

	private static class Sprite implements IIcon {
		private final String name;
		private final float minU, minV;

		Sprite(String name, int slot) {
			this.name = name;
			minU = slot % 16 / 16.0F;
			minV = slot / 16 / 16.0F;
		}

		public float func_94214_a(double u) { return minU + (float) u / 256.0F; }

		public float func_94207_b(double v) { return minV + (float) v / 256.0F; }

		public String func_94215_i() { return name; }
	}
}
