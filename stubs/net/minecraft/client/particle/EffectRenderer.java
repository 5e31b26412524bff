// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EffectRenderer: the live particles,
// at most 4000, updated and drawn each tick.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

public class EffectRenderer {
	public final List<EntityFX> effects = new ArrayList<>();

	/** addEffect */
	public void func_78873_a(EntityFX effect) {
		if (effects.size() >= 4000) effects.remove(0);
		effects.add(effect);
	}

	public void updateEffects() {
		for (EntityFX effect : new ArrayList<>(effects)) effect.func_70071_h_();
		effects.removeIf(effect -> effect.field_70128_L);
	}

	/** Draws each particle facing the viewer. */
	public void renderParticles(Entity viewer, float partialTicks) {
		float yaw = (float) Math.toRadians(viewer.field_70177_z), pitch = (float) Math.toRadians(viewer.field_70125_A);
		float rotX = (float) Math.cos(yaw), rotZ = (float) Math.sin(yaw), rotXZ = (float) Math.cos(pitch);
		float rotYZ = -rotZ * (float) Math.sin(pitch), rotXY = rotX * (float) Math.sin(pitch);
		// Minecraft interpolates the viewer's position by partialTicks and takes the rotations
		// from ActiveRenderInfo; this stub uses the current position and angles.
		EntityFX.field_70556_an = viewer.field_70165_t;
		EntityFX.field_70554_ao = viewer.field_70163_u;
		EntityFX.field_70555_ap = viewer.field_70161_v;
		Tessellator tessellator = Tessellator.field_78398_a;
		for (EntityFX effect : effects) {
			tessellator.func_78382_b();
			effect.func_70539_a(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
			tessellator.func_78381_a();
		}
	}
}
