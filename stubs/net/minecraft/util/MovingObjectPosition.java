// Stand-in for Minecraft 1.7.10's net.minecraft.util.MovingObjectPosition: the block a ray hit.
package net.minecraft.util;

public class MovingObjectPosition {
	/** hitVec: where the ray met the block. */
	public Vec3 field_72307_f;

	public MovingObjectPosition(Vec3 hitVec) {
		field_72307_f = hitVec;
	}
}
