// Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity: position, motion, rotation, size and
// bounding box, riding, and NBT, moving on the flat ground of the World stand-in.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityID;
	private int field_145783_c;
	public World field_70170_p;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public AxisAlignedBB field_70121_D;
	public boolean field_70122_E, field_70128_L, field_70145_X, field_70158_ak, field_70178_ae;
	public float width = 0.6F, field_70131_O = 1.8F, field_70129_M, field_70138_W;
	public Random field_70146_Z = new Random();
	public Entity field_70153_n, field_70154_o;
	public double field_70155_l = 1.0D;
	public int field_70176_ah, field_70164_aj;
	public boolean velocityChanged, invisible;
	private UUID entityUniqueID = UUID.randomUUID();

	/** A client world's entities take the ids the server gives them. */
	public Entity(World world) {
		field_70170_p = world;
		// The game numbers every entity from nextEntityID, client worlds included; here a client
		// entity keeps 0 until func_145769_d sets it.
		if (!world.field_72995_K) field_145783_c = nextEntityID++;
		func_70107_b(0.0D, 0.0D, 0.0D);
		func_70088_a();
	}

	/** entityInit */
	protected abstract void func_70088_a();

	/** readEntityFromNBT */
	protected abstract void func_70037_a(NBTTagCompound nbt);

	/** writeEntityToNBT */
	protected abstract void func_70014_b(NBTTagCompound nbt);

	public int func_145782_y() { return field_145783_c; }

	public void func_145769_d(int id) { field_145783_c = id; }

	public UUID func_110124_au() { return entityUniqueID; }

	/** setSize */
	protected void func_70105_a(float width, float height) {
		this.width = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** setPosition: the box stands yOffset below the position. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double w = width / 2.0F, minY = y - field_70129_M;
		// A new box on each call, where the game resizes its one final box in place, so a box kept
		// from before a move stays where it was here.
		field_70121_D = AxisAlignedBB.func_72330_a(x - w, minY, z - w, x + w, minY + field_70131_O, z + w);
	}

	/** setLocationAndAngles */
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** moveEntity: the ground stops a fall and sets onGround; noClip passes through. */
	public void func_70091_d(double x, double y, double z) {
		field_70122_E = false;
		// Only a fall below the ground height of the entity's column is stopped; the game instead
		// clips motion against block and entity boxes on all three axes, with stepping and
		// collision flags.
		double ground = field_70170_p.func_72976_f((int) Math.floor(field_70165_t), (int) Math.floor(field_70161_v));
		if (!field_70145_X && y < 0 && field_70121_D.field_72338_b + y < ground) {
			y = ground - field_70121_D.field_72338_b;
			field_70181_x = 0.0D;
			field_70122_E = true;
		}
		func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
	}

	/** onUpdate: keeps the position the tick started from. */
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
	}

	/** getDistanceSqToEntity */
	public double func_70068_e(Entity entity) {
		double x = field_70165_t - entity.field_70165_t, y = field_70163_u - entity.field_70163_u, z = field_70161_v - entity.field_70161_v;
		return x * x + y * y + z * z;
	}

	/** updateRidden: a rider moves with its mount and is let go when the mount dies. */
	public void func_70098_U() {
		if (field_70154_o.field_70128_L) {
			field_70154_o = null;
			return;
		}
		field_70159_w = field_70181_x = field_70179_y = 0.0D;
		func_70071_h_();
		if (field_70154_o != null) field_70154_o.func_70043_V();
	}

	/** updateRiderPosition */
	public void func_70043_V() {
		if (field_70153_n != null)
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
	}

	/** getMountedYOffset */
	public double func_70042_X() { return field_70131_O * 0.75D; }

	/** getYOffset */
	public double func_70033_W() { return field_70129_M; }

	/** mountEntity: null gets off, on top of the old mount. */
	public void func_70078_a(Entity mount) {
		Entity old = field_70154_o;
		if (old != null) old.field_70153_n = null;
		field_70154_o = mount;
		if (mount != null) mount.field_70153_n = this;
		else if (old != null) func_70012_b(old.field_70165_t, old.field_70121_D.field_72338_b + old.field_70131_O, old.field_70161_v, field_70177_z, field_70125_A);
	}

	public void func_70106_y() { field_70128_L = true; }

	public void func_82142_c(boolean invisible) { this.invisible = invisible; }

	/** interactFirst */
	public boolean func_130002_c(EntityPlayer player) { return false; }

	/** attackEntityFrom */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (!func_85032_ar()) func_70018_K();
		return false;
	}

	/** isEntityInvulnerable */
	public boolean func_85032_ar() { return false; }

	/** setBeenAttacked */
	protected void func_70018_K() { velocityChanged = true; }

	/** canBeCollidedWith */
	public boolean func_70067_L() { return false; }

	/** getBoundingBox: solid to others only where a subclass says so. */
	public AxisAlignedBB func_70046_E() { return null; }

	/** getCollisionBox */
	public AxisAlignedBB func_70114_g(Entity entity) { return null; }

	/** getShadowSize */
	public float func_70053_R() { return field_70131_O / 2.0F; }

	/** getBrightness: the flat world lies in full daylight. */
	public float func_70013_c(float partialTicks) { return 1.0F; }

	/** getBrightnessForRender: sky light 15, no block light. */
	public int func_70070_b(float partialTicks) { return 15 << 20; }

	/** entityDropItem */
	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
		field_70170_p.func_72838_d(item);
		return item;
	}

	/** writeToNBT */
	public void func_70109_d(NBTTagCompound nbt) {
		// These keys differ from the game's, which keeps Pos, Motion and Rotation as lists and the
		// id as UUIDMost and UUIDLeast longs.
		nbt.func_74780_a("PosX", field_70165_t);
		nbt.func_74780_a("PosY", field_70163_u);
		nbt.func_74780_a("PosZ", field_70161_v);
		nbt.func_74780_a("MotionX", field_70159_w);
		nbt.func_74780_a("MotionY", field_70181_x);
		nbt.func_74780_a("MotionZ", field_70179_y);
		nbt.func_74776_a("Yaw", field_70177_z);
		nbt.func_74776_a("Pitch", field_70125_A);
		nbt.func_74778_a("UUID", entityUniqueID.toString());
		func_70014_b(nbt);
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound nbt) {
		func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
		field_70159_w = nbt.func_74769_h("MotionX");
		field_70181_x = nbt.func_74769_h("MotionY");
		field_70179_y = nbt.func_74769_h("MotionZ");
		if (nbt.func_74764_b("UUID")) entityUniqueID = UUID.fromString(nbt.func_74779_i("UUID"));
		func_70037_a(nbt);
	}
}
