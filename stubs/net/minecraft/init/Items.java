// Stand-in for Minecraft 1.7.10's net.minecraft.init.Items: the buckets, registered as
// minecraft:<name>.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;

public class Items {
	/** bucket */
	public static final Item field_151133_ar = register(new Item().func_77655_b("bucket"), "bucket");
	public static final Item water_bucket = register(new Item().func_77655_b("bucketWater"), "water_bucket");

	private static Item register(Item item, String name) {
		GameRegistry.registerItem(item, name);
		return item;
	}
}
