/*
 * Adds two crafting recipes, one for the MAZ543 and one for the Scud, only when ScudMod.ic2Loaded
 * is set. Both are built from IC2 items and blocks looked up by registry name.
 */
package scud;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class Scud_Recipe {
	public static void register(){
		Item item;
		Block block;

		//IC2レシピの登録
		if (ScudMod.ic2Loaded) {
			item = GameRegistry.findItem("IC2", "itemRecipePart");
			Item itemOreIridium = GameRegistry.findItem("IC2", "itemOreIridium");
			block = GameRegistry.findBlock("IC2", "blockGenerator");
			Block blockITNT = GameRegistry.findBlock("IC2", "blockITNT");
			Block blockreactorvessel = GameRegistry.findBlock("IC2","blockreactorvessel");
			// Pattern letters map either to ore-dictionary names or to exact IC2 stacks, where
			// itemRecipePart must have damage 1 and blockGenerator damage 0.
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ScudMod.item_MAZ543),
					new Object[] { "GIM", "ECT", "RIR", 'G', "blockGlass", 'I', "blockIron",
					'M', new ItemStack(item, 1, 1), 'E', new ItemStack(block, 1, 0), 'C', "circuitBasic" , 'T', "ingotSteel" , 'R' ,"itemRubber"}));
			GameRegistry.addRecipe(new ShapedOreRecipe(new ItemStack(ScudMod.item_Scud, 1, 0),
					new Object[]{" T ", "ICI", "RBR", 'T', blockITNT , 'I', itemOreIridium , 'C',"circuitAdvanced" , 'R', blockreactorvessel , 'B' , Items.field_151133_ar}));

		}
	}
}
