// Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource: the kind and the dealer of a hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public final String damageType;
	private final Entity entity;

	public DamageSource(String damageType, Entity entity) {
		this.damageType = damageType;
		this.entity = entity;
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player", player);
	}

	/** getEntity: who dealt the hit, or null. */
	public Entity func_76346_g() {
		return entity;
	}
}
