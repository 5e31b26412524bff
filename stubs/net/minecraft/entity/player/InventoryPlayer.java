// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer: 36 slots and the
// hotbar slot in hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	public final ItemStack[] mainInventory = new ItemStack[36];
	/** currentItem */
	public int field_70461_c;

	/** getCurrentItem */
	public ItemStack func_70448_g() {
		// Minecraft gives null unless the slot is 0 to 8; here any index is read.
		return mainInventory[field_70461_c];
	}

	/** setInventorySlotContents */
	public void func_70299_a(int slot, ItemStack stack) {
		mainInventory[slot] = stack;
	}

	/** addItemStackToInventory: fills stacks of the same item (without NBT), then an empty slot; true when all of it went in. */
	public boolean func_70441_a(ItemStack stack) {
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < mainInventory.length && stack.field_77994_a > 0; i++) {
				ItemStack slot = mainInventory[i];
				if (pass == 1 && slot == null) {
					mainInventory[i] = stack.func_77946_l();
					stack.field_77994_a = 0;
				} else if (pass == 0 && slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()
						&& !slot.func_77942_o() && !stack.func_77942_o()) {
					int moved = Math.min(stack.field_77994_a, slot.func_77973_b().getItemStackLimit() - slot.field_77994_a);
					slot.field_77994_a += Math.max(moved, 0);
					stack.field_77994_a -= Math.max(moved, 0);
				}
			}
		return stack.field_77994_a == 0;
	}
}
