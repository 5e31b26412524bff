// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase: movement input and the
// held item.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	/** moveStrafing and moveForward: the input of this tick. */
	public float field_70702_br, field_70701_bs;

	public EntityLivingBase(World world) {
		super(world);
	}

	/** getHeldItem */
	public abstract ItemStack func_70694_bm();
}
