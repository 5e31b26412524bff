// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack: an item, a count, a damage value
// and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack {
	/** stackSize */
	public int field_77994_a;
	private final Item item;
	private final int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		field_77994_a = size;
		itemDamage = damage;
	}

	public ItemStack(Block block, int size, int damage) {
		this(Item.func_150898_a(block), size, damage);
	}

	/** copy */
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
		return copy;
	}

	public Item func_77973_b() { return item; }

	/** getItemDamage */
	public int func_77960_j() { return itemDamage; }

	public NBTTagCompound func_77978_p() { return stackTagCompound; }

	public void func_77982_d(NBTTagCompound tag) { stackTagCompound = tag; }

	public boolean func_77942_o() { return stackTagCompound != null; }

	/** getDisplayName: the item's name from the lang files. */
	public String func_82833_r() {
		// Minecraft prefers a name in the tag's display compound; this ignores the tag.
		return StatCollector.func_74838_a(item.func_77658_a() + ".name");
	}
}
