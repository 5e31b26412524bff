// Stand-in for Minecraft 1.7.10's net.minecraft.item.Item: an item kind with its names, stack
// size, tab and icon.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
	/** maxStackSize */
	protected int field_77777_bU = 64;
	/** iconString */
	protected String field_111218_cA;
	public IIcon itemIcon;
	public CreativeTabs tabToDisplayOn;
	private String unlocalizedName;

	/** getItemFromBlock */
	public static Item func_150898_a(Block block) {
		return GameRegistry.itemForBlock(block);
	}

	public int getItemStackLimit() {
		return field_77777_bU;
	}

	/** setUnlocalizedName */
	public Item func_77655_b(String name) {
		unlocalizedName = name;
		return this;
	}

	/** getUnlocalizedName */
	public String func_77658_a() {
		return "item." + unlocalizedName;
	}

	/** setCreativeTab */
	public Item func_77637_a(CreativeTabs tab) {
		tabToDisplayOn = tab;
		return this;
	}

	/** setTextureName */
	public Item func_111206_d(String name) {
		field_111218_cA = name;
		return this;
	}

	/** registerIcons: an item that names a texture gets its icon from it. */
	public void func_94581_a(IIconRegister register) {
		// With no texture name Minecraft still registers a placeholder name; here the icon stays
		// null.
		if (field_111218_cA != null) itemIcon = register.func_94245_a(field_111218_cA);
	}

	/** addInformation: the tooltip lines below the name. */
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
	}

	/** onItemUse: right-click on a block. */
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}
}
