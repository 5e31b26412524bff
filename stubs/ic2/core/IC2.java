// Stand-in for IndustrialCraft 2 (modid "IC2"), an optional mod the Scud mod finds by reflection:
// only the items, blocks, fluid, cells and ore names that the mod's code asks for.
package ic2.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.item.ItemIC2FluidContainer;
import ic2.core.item.resources.ItemCell;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.oredict.OreDictionary;

@Mod(modid = "IC2", name = "IndustrialCraft 2 (stand-in)")
public class IC2 {
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		ItemCell cell = new ItemCell();
		GameRegistry.registerItem(cell, "itemCellEmpty");
		GameRegistry.registerItem(new ItemIC2FluidContainer(), "itemFluidCell");
		// damage 1 of the cell holds 1000 mB of biogas
		FluidContainerRegistry.registerFluidContainer(new FluidStack(BlocksItems.registerFluid(InternalName.fluidBiogas, "ic2biogas"), 1000), new ItemStack(cell, 1, 1), new ItemStack(cell, 1, 0));
		for (String name : new String[] {"itemRecipePart", "itemOreIridium"}) GameRegistry.registerItem(new Item().func_77655_b(name), name);
		for (String name : new String[] {"blockGenerator", "blockITNT", "blockreactorvessel"}) GameRegistry.registerBlock(new Block(true), name);
		String[][] ores = {{"itemPartCircuit", "circuitBasic"}, {"itemPartCircuitAdv", "circuitAdvanced"}, {"itemIngotSteel", "ingotSteel"}, {"itemRubber", "itemRubber"}};
		for (String[] ore : ores) {
			Item item = new Item().func_77655_b(ore[0]);
			GameRegistry.registerItem(item, ore[0]);
			OreDictionary.registerOre(ore[1], new ItemStack(item));
		}
	}
}
