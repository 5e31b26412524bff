package scud;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Creative tab that shows the Scud item as its icon.
 */
public class Scud_CreativeTab extends CreativeTabs {
		public Scud_CreativeTab(String label) {
			super(label);
		}

		 /**
		  * Client only; the item must be created before the tab is first drawn.
		  */
		 @SideOnly(Side.CLIENT)
		/**
		 * the item to be displayed on the tab
		 */
			public Item func_78016_d()
			{
				return ScudMod.item_Scud;
			}

		@SideOnly(Side.CLIENT)
		/**
		 * the name to be displayed on the tab
		 */
			public String func_78024_c()
			{
				// The label is fixed here, not translated.
				return "ScudMod";
			}
	}
