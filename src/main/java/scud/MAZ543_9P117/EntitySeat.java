/*
 * Rideable seat entity tied to an Entity_MAZ543. One constructor places it beside the vehicle, and
 * a player mounts it by interacting with it; the rider is then kept at the seat's position and
 * hidden while seated. On the server, a seat with no vehicle reference either rebinds itself to
 * the MAZ543 it is riding or removes itself. Removal or dismounting makes the recorded player
 * visible again.
 */
package scud.MAZ543_9P117;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySeat extends Entity {
	EntityPlayer player;
	Entity_MAZ543 maz543;
	UUID maz543uuid;

	public EntitySeat(World world){
		super(world);

		func_70105_a(0.8F, 0.8F);
		func_82142_c(true);
		field_70155_l = 0.0D;
	}

	public EntitySeat(World world, Entity_MAZ543 maz543){
		super(world);
		this.maz543 = maz543;
		this.maz543uuid = this.maz543.func_110124_au();

		//ここでオフセット計算
		double ang = maz543.field_70177_z * Math.PI / 180;
		// Rotates the local offset (1.0, 4.7) by the vehicle's yaw. At yaw 0 the seat sits 1.0
		// along x and 4.7 along z; at yaw 90 it is at x -4.7, z 1.0. It is then raised 1 block.
		double x = 1.0d * Math.cos(ang) - 4.7d * Math.sin(ang);
		double z = 1.0d * Math.sin(ang) + 4.7d * Math.cos(ang);
		//Seatの位置設定
		func_70107_b(maz543.field_70165_t + x, maz543.field_70163_u + 1d ,maz543.field_70161_v + z);
		func_70105_a(0.8F, 0.8F);
		func_82142_c(true);
		field_70155_l = 0.0D;
	}

	/**
	 * On the server, any hit removes a live seat; true is returned in every case.
	 */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (!field_70170_p.field_72995_K && !this.field_70128_L){
			// サーバ側で、まだ消えていない時
			func_70106_y();
			return true;
		}
		return true;
	}

	//P乗ってる
	public boolean func_130002_c(EntityPlayer player)
	{
		// Mounting is decided on the server, and only for an empty seat bound to a vehicle.
		if(!field_70170_p.field_72995_K && !this.field_70128_L && this.maz543 != null && this.field_70153_n == null)
		{
				this.player = player;
				player.func_70078_a(this);
				player.func_82142_c(true);
		}
		return true;
	}

	public void func_70106_y(){
		super.func_70106_y();
		// The seat's removal lets its rider off, so the rider is made visible again.
		if(this.player != null){
			this.player.func_82142_c(false);
			this.player = null;
		}
	}

	public void func_70098_U(){
		super.func_70098_U();
		if(this.field_70153_n == null && this.player != null){
			this.player.func_82142_c(false);
			this.player = null;
		}
	}

	/**
	 * Only the world-only constructor leaves maz543 null. Because the NBT methods below save
	 * nothing, this branch is what reattaches such a seat to the vehicle it rides or discards it.
	 */
	public void func_70071_h_(){
		//サーバ側でかつ、MAZ543が無い場合
		if(!field_70170_p.field_72995_K && maz543 == null){
			if(this.field_70154_o != null && this.field_70154_o instanceof Entity_MAZ543){
				//乗っているMAZ543にSeatを設定する
				((Entity_MAZ543)this.field_70154_o).set_Seat(this);
			}else{
				//MAZ543が無い場合は壊す
				this.func_70106_y();
			}
		}
	}

	@Override
	public void func_70043_V()
	{
		if (this.field_70153_n != null)
		{
			// Places the rider at the seat's coordinates, raised by the rider's own func_70033_W
			// offset.
			this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.field_70153_n.func_70033_W(), this.field_70161_v);
		}
	}

	@Override
	public double func_70042_X()
	{
		return -0.15D;
	}

	@Override
	public boolean func_70067_L()//canBeCollidedWith
	{
		return !this.field_70128_L;
	}

	@Override
	public AxisAlignedBB func_70114_g(Entity entity)//Bounding Box
	{
		return entity.field_70121_D;
	}

	@Override
	public AxisAlignedBB func_70046_E()//Bounding Box
	{
		return this.field_70121_D;
	}

	@Override
	protected void func_70088_a()
	{

	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
	}
}
