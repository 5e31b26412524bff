/*
 * Defines the missile item. The constructor sets field_77777_bU to 1, the name "Scud", the
 * ScudMod.Scudtabs tab and the texture path ScudMod.MOD_ID + ":ScudB"; on the client, a tooltip
 * line is added to each stack.
 */
package scud.ScudB;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import scud.ScudMod;

public class Item_Scud extends Item {

    public Item_Scud() {
        field_77777_bU = 1;
        func_77655_b("Scud");
        func_77637_a(ScudMod.Scudtabs);
        func_111206_d(ScudMod.MOD_ID + ":ScudB");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer playerIn,
                             List list, boolean advancedItemTooltips) {
        // Added unconditionally, so every stack of this item shows "Normal".
        list.add("Normal");
    }
}
