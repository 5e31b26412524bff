// Stand-in for the nuke addon's scud.nuke.ScudB.Item_Scud_Nuke: a Scud item whose tag holds what
// its warhead slots carry.
package scud.nuke.ScudB;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import scud.ScudB.Item_Scud;

public class Item_Scud_Nuke extends Item_Scud {
	private static Item_Scud_Nuke instance;

	public Item_Scud_Nuke() {
		func_77655_b("ScudNuke");
		instance = this;
	}

	/** Its stack with that tag. */
	public static ItemStack getItemStack(NBTTagCompound tag) {
		ItemStack stack = new ItemStack(instance);
		stack.func_77982_d(tag);
		return stack;
	}
}
