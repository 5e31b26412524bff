// Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container: the server side of an open
// screen.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer player);
}
