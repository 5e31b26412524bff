// Stand-in for Forge's net.minecraftforge.oredict.OreDictionary: stacks by ore name; Forge's vanilla
// names blockGlass and blockIron are there.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	private static final Map<String, List<ItemStack>> ores = new HashMap<>();

	static {
		// Forge registers many more vanilla names than these two.
		registerOre("blockGlass", new ItemStack(Blocks.glass, 1, WILDCARD_VALUE));
		registerOre("blockIron", new ItemStack(Blocks.iron_block, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, ItemStack ore) {
		getOres(name).add(ore.func_77946_l());
	}

	/** The stacks of a name; an unknown name has none yet. */
	public static List<ItemStack> getOres(String name) {
		return ores.computeIfAbsent(name, n -> new ArrayList<>());
	}
}
