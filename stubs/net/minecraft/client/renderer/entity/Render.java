// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.Render: draws one kind of
// entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
	/** doRender: x, y, z are relative to the viewer. */
	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(Entity entity);
}
