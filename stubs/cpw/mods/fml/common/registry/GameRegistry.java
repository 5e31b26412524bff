// Stand-in for FML's cpw.mods.fml.common.registry.GameRegistry: items and blocks by
// "modid:name" (a block gets an item of the same name), and the crafting recipes.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;

public class GameRegistry {
	public static final Map<String, Item> items = new LinkedHashMap<>();
	public static final Map<String, Block> blocks = new LinkedHashMap<>();
	public static final List<IRecipe> recipes = new ArrayList<>();
	private static final Map<Block, Item> blockItems = new HashMap<>();

	public static void registerItem(Item item, String name) {
		items.put(Loader.activeModId + ":" + name, item);
	}

	public static Block registerBlock(Block block, String name) {
		blocks.put(Loader.activeModId + ":" + name, block);
		// Each block gets a plain new Item here, where FML's registerBlock makes an ItemBlock for
		// it.
		Item item = new Item().func_77655_b(name);
		registerItem(item, name);
		blockItems.put(block, item);
		return block;
	}

	public static Item itemForBlock(Block block) {
		return blockItems.get(block);
	}

	public static Item findItem(String modId, String name) {
		return items.get(modId + ":" + name);
	}

	public static Block findBlock(String modId, String name) {
		return blocks.get(modId + ":" + name);
	}

	public static void addRecipe(IRecipe recipe) {
		recipes.add(recipe);
	}
}
