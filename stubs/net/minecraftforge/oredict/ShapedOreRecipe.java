// Stand-in for Forge's net.minecraftforge.oredict.ShapedOreRecipe: rows of a shape, then each key
// with its ingredient: a String is an ore name, an Item, Block or ItemStack a stack; anything
// else, null included, is an error.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
	private final ItemStack output;
	/** Each cell's ingredient, row by row: an ItemStack, a list of ore stacks, or null for none. */
	public final Object[] input;

	public ShapedOreRecipe(ItemStack result, Object... recipe) {
		output = result.func_77946_l();
		List<String> rows = new ArrayList<>();
		int i = 0;
		while (i < recipe.length && recipe[i] instanceof String) rows.add((String) recipe[i++]);
		Map<Character, Object> keys = new HashMap<>();
		for (; i < recipe.length; i += 2) {
			Object in = i + 1 < recipe.length ? recipe[i + 1] : null;
			if (!(recipe[i] instanceof Character)) throw new RuntimeException("Invalid shaped ore recipe: a key is not a char: " + recipe[i]);
			if (in instanceof ItemStack) keys.put((Character) recipe[i], ((ItemStack) in).func_77946_l());
			else if (in instanceof Item) keys.put((Character) recipe[i], new ItemStack((Item) in));
			else if (in instanceof Block) keys.put((Character) recipe[i], new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE));
			else if (in instanceof String) keys.put((Character) recipe[i], OreDictionary.getOres((String) in));
			else throw new RuntimeException("Invalid shaped ore recipe: key '" + recipe[i] + "' has " + in);
		}
		int height = rows.size(), width = rows.isEmpty() ? 0 : rows.get(0).length();
		input = new Object[width * height];
		for (int r = 0; r < height; r++)
			for (int c = 0; c < width; c++) input[r * width + c] = keys.get(rows.get(r).charAt(c));
	}

	/** getRecipeOutput */
	public ItemStack func_77571_b() {
		return output.func_77946_l();
	}
}
