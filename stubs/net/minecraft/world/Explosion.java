// Stand-in for Minecraft 1.7.10's net.minecraft.world.Explosion: where, how strong and whose.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
	public final Entity exploder;
	public final double explosionX, explosionY, explosionZ;
	public final float explosionSize;

	public Explosion(Entity exploder, double x, double y, double z, float size) {
		this.exploder = exploder;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
		explosionSize = size;
	}
}
