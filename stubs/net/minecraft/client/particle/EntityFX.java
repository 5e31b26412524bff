// Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EntityFX: a particle, drawn as a
// quad of its icon facing the viewer.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EntityFX extends Entity {
	/** particleAge and particleMaxAge */
	protected int field_70546_d, field_70547_e = 20;
	/** particleScale, particleRed, particleGreen, particleBlue, particleAlpha */
	protected float field_70544_f = 1.0F, field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F, field_82339_as = 1.0F;
	public IIcon field_70550_a;
	/** interpPosX, interpPosY, interpPosZ: the viewer's position. */
	public static double field_70556_an, field_70554_ao, field_70555_ap;

	/**
	 * Minecraft randomises the max age, scale and texture offset here; this stub keeps the fixed
	 * defaults.
	 */
	protected EntityFX(World world, double x, double y, double z) {
		super(world);
		func_70105_a(0.2F, 0.2F);
		func_70012_b(x, y, z, 0.0F, 0.0F);
	}

	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		this(world, x, y, z);
		// Minecraft randomises and rescales this motion and adds upward lift; this stub keeps it
		// as given.
		field_70159_w = motionX;
		field_70181_x = motionY;
		field_70179_y = motionZ;
	}

	/** getFXLayer: 0 particle sheet, 1 block atlas, 2 item atlas. */
	public int func_70537_b() {
		return 0;
	}

	public void func_70538_b(float red, float green, float blue) {
		field_70552_h = red;
		field_70553_i = green;
		field_70551_j = blue;
	}

	/** renderParticle */
	public void func_70539_a(Tessellator tess, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
		// With no icon, Minecraft takes one cell of the particle sheet; this stub spans the whole
		// texture.
		float minU = field_70550_a != null ? field_70550_a.func_94214_a(0.0D) : 0.0F, maxU = field_70550_a != null ? field_70550_a.func_94214_a(16.0D) : 1.0F;
		float minV = field_70550_a != null ? field_70550_a.func_94207_b(0.0D) : 0.0F, maxV = field_70550_a != null ? field_70550_a.func_94207_b(16.0D) : 1.0F;
		float s = 0.1F * field_70544_f;
		double x = field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an;
		double y = field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao;
		double z = field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap;
		tess.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);
		tess.func_78374_a(x - rotX * s - rotYZ * s, y - rotXZ * s, z - rotZ * s - rotXY * s, maxU, maxV);
		tess.func_78374_a(x - rotX * s + rotYZ * s, y + rotXZ * s, z - rotZ * s + rotXY * s, maxU, minV);
		tess.func_78374_a(x + rotX * s + rotYZ * s, y + rotXZ * s, z + rotZ * s + rotXY * s, minU, minV);
		tess.func_78374_a(x + rotX * s - rotYZ * s, y - rotXZ * s, z + rotZ * s - rotXY * s, minU, maxV);
	}

	protected void func_70088_a() {}

	protected void func_70037_a(NBTTagCompound nbt) {}

	protected void func_70014_b(NBTTagCompound nbt) {}
}
