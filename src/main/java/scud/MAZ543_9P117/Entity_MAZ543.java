/*
 * Drives a missile-carrying vehicle entity that holds at most one missile, a fuel level, a 20000
 * mB fluid tank, and the angles LBaseAng, LiftAng, SupportAng and CylinderLong. Interacting with
 * it loads a missile from the held item, moves biogas between held containers and the tank, or
 * opens GUI 0, while outside callers flip the mode flags through the setters. Each tick moves fuel
 * and every angle one step toward what the flags ask for, launches the missile once LiftAng has
 * fallen to 80 after firing, and, while CylinderLong is 0, drives from the input of the player
 * riding the seat entity. The seat is created on the server and killed with the vehicle, and state
 * reaches clients through PacketHandler messages, including the whole compound broadcast after
 * each server-side NBT read.
 */
package scud.MAZ543_9P117;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import scud.IC2Classes;
import scud.ScudB.Item_Scud;
import scud.ScudB.ScudB;
import scud.ScudMod;
import scud.message.Message_MAZ543;
import scud.message.Message_MAZ543Full;
import scud.message.Message_Target;
import scud.message.PacketHandler;

/**
 * Fluid access through IFluidHandler always goes to productTank, and none of the handler methods
 * here look at the ForgeDirection argument.
 */
public class Entity_MAZ543 extends Entity implements IFluidHandler {
    
    
    
    EntityPlayer player;
    

    /**
     * Angles are in degrees and move a fixed step per tick in func_70071_h_; the exact == checks
     * in the is... methods work because any overshoot is clamped to the limit on the following
     * tick.
     */
    private double LBaseAng = 0.0D;			//0~90
    private double LiftAng = 0.0D;			//0~90
    private double SupportAng = 0.0D;		//0~45

    /**
     * The target is stored as whole block coordinates and handed to the spawned missile at launch.
     */
    private int TargetX;
    private int TargetY;
    private int TargetZ;
    private int TargetDistance;	
    
    /**
     * f_Cylinder is the requested state; CylinderLong follows it by 0.02 per tick, about 25 ticks
     * between 0 and 0.5, and driving is only processed while CylinderLong is exactly 0.
     */
    private boolean f_Cylinder;
    private double CylinderLong = 0.0D;		//Max long : 0.5 / 0 : short		

    private boolean f_LaunchPad;
    private boolean f_Fired;
    
    private boolean f_Restraint;
    
    /**
     * True from loading a missile until launch; damage drops a missile item only when it is set,
     * and setFullFuelandOther does nothing without it.
     */
    private boolean haveMissile = false;
    
    private EntitySeat seat;
    /**
     * Sign and size pick the fuel mode each tick: above 10 fills at once, 6 to 10 adds 1 per tick
     * for free, 1 to 5 adds 1 per tick for 10 mB from the tank, below -5 removes 1 per tick, and
     * -5 to -1 removes 1 per tick while returning 10 units of biogas when IC2 is loaded.
     */
    private byte f_FuelCharge;
    /**
     * Moves from 0 to 900 in whole steps, so the exact comparisons hold; a full load in mode 1 to
     * 5 costs 900 * 10 = 9000 mB.
     */
    private double Fuel;
    
    private boolean isinit;
    /**
     * Changes only while inside ±45 degrees in the pushed direction, so it can pass the limit by
     * at most one step; hmove turns it into a turning radius.
     */
    private double HandleAngle;
    /**
     * Signed horizontal speed per tick, clamped to ±0.8 while driven and replaced after each move
     * by the distance actually moved, so a collision lowers it.
     */
    private double spd;
    private MissileData missileData;

    /**
     * Replaced by a fresh empty 20000 tank on every NBT read before the saved contents are loaded.
     */
    public MAZTank productTank = new MAZTank(20000);
    
    /**
     * missileData is created here because func_70014_b calls into it with no null check, even on a
     * vehicle that never held a missile.
     */
    public Entity_MAZ543(World world) {
	    super(world);

        field_70129_M = this.field_70131_O / 2.0F;
        this.field_70158_ak = true;

        this.func_70105_a(3.0F, 2.0F);
        this.field_70138_W = 0.6F;
        
        missileData = new MissileData();
    }
    /**
     * Zeroes motion, copies the spawn point into field_70169_q, field_70167_r and field_70166_s,
     * and aims 40000 blocks along +x, so TargetDistance starts at 40000, inside the 10000 to
     * 300000 window of isTooClose and isTooFar.
     */
    public Entity_MAZ543(World world, double x, double y, double z){
        this(world);

        field_70129_M = this.field_70131_O / 2.0F;
        this.func_70105_a(3.0F, 2.0F);
        this.func_70107_b(x, y + this.field_70129_M, z);
        field_70159_w = 0.0D;
        field_70181_x = 0.0D;
        field_70179_y = 0.0D;
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        this.field_70158_ak = true;
        setTarget(x + 20000 * 2, y, z);
        // Only the server announces the starting target, tagged with this entity's id.
        if(!this.field_70170_p.field_72995_K)
            PacketHandler.INSTANCE.sendToAll(new Message_Target(func_145782_y(), TargetX, TargetY, TargetZ));

        this.field_70138_W = 0.6F;
    }

    /**
     * The (int) casts truncate toward zero, so -3.7 becomes -3 and not -4.
     */
    public void setTarget(double x, double y, double z){
    	TargetX = (int) x;
    	TargetY = (int) y;
    	TargetZ = (int) z;
        double X = TargetX - field_70165_t;
        double Z = TargetZ - field_70161_v;
        // TargetDistance is the truncated horizontal distance to the target from the position at
        // the time this is set; it is not updated when the truck moves.
        TargetDistance = (int) Math.sqrt(X*X+Z*Z);
    }
    public int getTargetX(){
        return TargetX;
    }
    public int getTargetY(){
        return TargetY;
    }
    public int getTargetZ(){
        return TargetZ;
    }
    
    public double getLBaseAng(){
        return LBaseAng;
    }
    public boolean isOpenLBase(){
        return LBaseAng >= 90.0F;
    }
    public double getLiftAng(){
        return LiftAng;
    }
    public boolean isLift_Store(){
        return LiftAng <= 0.0F;
    }
    public double getSupportAng(){
        return SupportAng;
    }
    public boolean isOpenSupport(){
        return SupportAng >= 45.0F;
    }
    public boolean isCloseSupport(){
        return SupportAng == 0.0F;
    }

    public void setCylinderMode(boolean mode) {
    	f_Cylinder = mode;
    }
    public boolean getCylinderMode(){
        return f_Cylinder;
    }
    public double getCylinderLong() {
    	return CylinderLong;
    }
    public boolean isCylinder_Ex(){
        return CylinderLong == 0.5F;
    }
    public boolean isCylinder_St(){
        return CylinderLong == 0.0F;
    }

    public MissileData getMissileItem(){
        return missileData;
    }

    public void setNukeData(MissileData missileData){
        this.missileData = missileData;
    }

    /**
     * Skips straight to the ready state: f_FuelCharge 11 pins Fuel at 900 on every tick, and the
     * angles are set to their limits so no animation plays.
     */
    public void setFullFuelandOther(){
        if(!haveMissile) return;
        f_FuelCharge = 11;
        Fuel = 900.0D;
        f_LaunchPad = true;
        LiftAng = 90.0D;
        LBaseAng = 90.0D;
        f_Restraint = true;
        f_Cylinder = true;
        CylinderLong = 0.5D;
    }

    public void setLaunchPadMode(boolean mode) {
        f_LaunchPad = mode;
    }
    public boolean getLaunchPadMode(){
        return f_LaunchPad;
    }
    public boolean isLaunchPad_Stand(){
        return LiftAng == 90.0F && LBaseAng == 90.0F;
    }
    public boolean isLaunchPad_Store(){
        return LiftAng == 0.0F && LBaseAng == 0.0F;
    }
    
    public void setFired(boolean ed){
        f_Fired = ed;
    }
    public boolean is_Fired(){
        return f_Fired;
    }

    public void setRestraint(boolean re){
        f_Restraint = re;
    }
    public boolean is_Restraint(){
        return f_Restraint;
    }
    
    public void set_HaveMissile(boolean have){
        haveMissile = have;
    }
    public boolean get_HaveMissile(){
        return haveMissile;
    }
    
    //needs EntitySeat Init
    public void set_Seat(EntitySeat seat){
        // Any EntitySeat already in field_70153_n is killed first so two seats never stay
        // attached, then the new seat is joined with func_70078_a.
        this.seat = seat;
        
        if(this.field_70153_n instanceof EntitySeat)
        	this.field_70153_n.func_70106_y();
        seat.func_70078_a(this);
    }

    public byte getFuelCharge(){
        return f_FuelCharge;
    }
    
    public void setFuelCharge(byte fuel){
        f_FuelCharge = fuel;
    }
    
    public double getFuel(){
        return Fuel;
    }
    public boolean is_FuelFull(){
        return Fuel == 900.0D;
    }
    public boolean is_FuelMin(){
        return Fuel == 0.0D;
    }
    /**
     * True for any value strictly between the ends, whichever way fuel is moving.
     */
    public boolean is_FuelCharging(){
        return Fuel != 0.0D && Fuel != 900.0D;
    }
    
    public boolean isTooFar() {
    	return TargetDistance > 300000;
    }
    public boolean isTooClose(){
        return TargetDistance < 10000;
    }
    public double getHandleAngle(){
        return HandleAngle;
    }

    /**
     * On the server, any amount of damage removes the vehicle and its seat. Items drop unless the
     * source is a player with field_75098_d set: first the loaded missile (from missileData, or a
     * plain item_Scud when that is null), then item_MAZ543. Client calls just return true.
     */
    public boolean func_70097_a(DamageSource source, float amount){
        if(!field_70170_p.field_72995_K && !field_70128_L){
            // When func_85032_ar is true the hit fails with false and nothing changes.
            if(this.func_85032_ar()){ 
                return false;
            }
            else{
                this.func_70018_K();
                if (seat != null) {
                    seat.func_70106_y();
                } 
                this.func_70106_y(); //setDead
                
                boolean flag = source.func_76346_g() instanceof EntityPlayer && ((EntityPlayer)source.func_76346_g()).field_71075_bZ.field_75098_d;
                
                if(!flag){
                    if(haveMissile){
                        if(missileData != null)
                            func_70099_a(missileData.getMissileItem(), 0.0F);
                        else{
                            ItemStack itemstack = new ItemStack(ScudMod.item_Scud, 1);
                            func_70099_a(itemstack, 0.0F);
                        }
                    }
                    ItemStack itemstack = new ItemStack(ScudMod.item_MAZ543, 1);
                    func_70099_a(itemstack, 0.0F);
                }
            }
        }
        else return true;
        return true;
    }

    /**
     * The seat dies with the vehicle however the death happens, not just through damage.
     */
    public void func_70106_y(){
    	super.func_70106_y();
        if (seat != null) {
            seat.func_70106_y();
        } 
        if (player != null)
            player.func_82142_c(false);
    }

    //interact
    public boolean func_130002_c(EntityPlayer player){
        // Loading needs no missile aboard, LBaseAng exactly 0 and an Item_Scud in hand; it resets
        // firing, fuel and restraint so the new missile starts unfuelled, and takes one item from
        // the held stack.
        if (!haveMissile && LBaseAng == 0.0D && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof Item_Scud) {
                haveMissile = true;
                missileData = MissileData.getMissileData(player.func_70694_bm());

                f_Fired = false;
                f_FuelCharge = 0;
                Fuel = 0.0D;
                f_Restraint = false;

                player.func_70694_bm().field_77994_a--;
        }
        else if(ScudMod.ic2Loaded &&
        		(player.func_70694_bm() != null &&
        				(FluidContainerRegistry.isEmptyContainer(player.func_70694_bm()) ||
        						FluidContainerRegistry.getFluidForFilledItem(player.func_70694_bm()) != null ||
        						ScudMod.ic2Classes.itemIC2FluidContainer.isInstance(player.func_70694_bm().func_77973_b())
        						)
        				)
        		)
        {
				// Reached only with IC2 loaded and a fluid container in hand; IC2 containers are
				// read and filled by reflection through IC2Classes, and its checked exceptions are
				// only printed.
				try{
					IC2Classes ic2Classes = ScudMod.ic2Classes;
					FluidStack fluid;
					if(ic2Classes.itemIC2FluidContainer.isInstance(player.func_70694_bm().func_77973_b())){
						fluid = (FluidStack) ic2Classes.iifGetFluid.invoke(player.func_70694_bm().func_77973_b(), player.func_70694_bm());
					}else{
						fluid = FluidContainerRegistry.getFluidForFilledItem(player.func_70694_bm());
					}
					// Only biogas is accepted, compared with the fluid IC2 returns for
					// fluidBiogas.
					if(fluid != null && fluid.getFluid().equals(ic2Classes.biGetFluid.invoke(null, ic2Classes.fluidBiogas.get(null)))){
						ItemStack itemStack = player.func_70694_bm();
						// The simulated fill comes first: a container is emptied only if all of
						// its fluid fits, so 1000 mB against 500 mB of room is refused and nothing
						// moves.
						int put = this.fill(ForgeDirection.UNKNOWN, fluid, false);
						if(put == fluid.amount){
							this.fill(ForgeDirection.UNKNOWN, fluid, true);
							ItemStack emptyContainer = null;
							// An IC2 container comes back as a new one-item stack of the same
							// item; other containers use the registry's drained form.
							if(ic2Classes.itemIC2FluidContainer.isInstance(itemStack.func_77973_b())) emptyContainer = new ItemStack(itemStack.func_77973_b());
							else emptyContainer = FluidContainerRegistry.drainFluidContainer(itemStack);


                            // addItem runs inside the condition, so the empty container is dropped
                            // at the player only when the inventory cannot take it; IC2 cells are
                            // never handed back, and creative players get nothing.
                            if (!this.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d && emptyContainer != null && !ic2Classes.itemCell.isInstance(emptyContainer.func_77973_b()) && !player.field_71071_by.func_70441_a(emptyContainer.func_77946_l()))//func_70441_a = addItem
			                {
								player.func_70099_a(emptyContainer.func_77946_l(), 1F);
			                	this.field_70170_p.func_72956_a(player, "random.pop", 0.4F, 1.8F);
			                }
			                // Post-decrement: the slot is cleared here only when the stack held 0 or
			                // fewer before this use; a stack used down to 0 is removed by the game.
			                if (!player.field_71075_bZ.field_75098_d && itemStack.field_77994_a-- <= 0)
			                {
			                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			                }
			                this.field_70170_p.func_72956_a(player, "game.player.swim", 1.0F, 1.0F);
			            }
					}else if(productTank.getFluid() != null && productTank.getFluid().getFluid() != null && productTank.getFluid().amount >= 1000 &&
							(fluid == null || fluid.getFluid() == null)){
						// Container filling runs when the tank holds at least 1000 mB and the held
						// item carries no fluid, and moves exactly 1000 mB per use.
						ItemStack itemStack = player.func_70694_bm();
						ItemStack get = null;
						if(ic2Classes.itemIC2FluidContainer.isInstance(itemStack.func_77973_b())){
    						// A one-item copy takes the simulated fill so the held stack stays as
    						// it is; the real fill runs only when the simulation accepted a
    						// non-zero amount.
    						ItemStack is = itemStack.func_77946_l();
    						is.field_77994_a = 1;
    						if((Integer)ic2Classes.iifFill.invoke(is.func_77973_b(),is,new FluidStack(productTank.getFluid().getFluid(), 1000),false) != 0){
    							ic2Classes.iifFill.invoke(is.func_77973_b(),is,new FluidStack(productTank.getFluid().getFluid(), 1000),true);
    							get = is;
    						}
						}else{
							// The registry returns null when the container cannot take the fluid,
							// which leaves get null and cancels the transfer.
							get = FluidContainerRegistry.fillFluidContainer(new FluidStack(productTank.getFluid().getFluid(), 1000), itemStack);
						}
						if(get != null){
							// The tank is drained only once a filled container exists, so a failed
							// fill costs no fluid.
							this.drain(ForgeDirection.UNKNOWN, 1000, true);
			                if (!this.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d && !player.field_71071_by.func_70441_a(get.func_77946_l()))
			                {
			                	player.func_70099_a(get.func_77946_l(), 1F);
			                	this.field_70170_p.func_72956_a(player, "random.pop", 0.4F, 1.8F);
			                }
			                if (!player.field_71075_bZ.field_75098_d && itemStack.field_77994_a-- <= 0)
			                {
			                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			                }
			                this.field_70170_p.func_72956_a(player, "game.player.swim", 1.0F, 1.0F);
						}
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
            }
            else{
            	// Any other interaction opens GUI 0 with the entity id in place of the x
            	// coordinate.
            	player.openGui(ScudMod.instance, 0, this.field_70170_p, this.func_145782_y(), 0, 0);
            }
            
        // Returns true on every path, including a held container that matched neither fluid
        // branch.
        return true;
    }
    
    /**
     * 
     * @param v meters per second (per 20 ticks)
     * @param W rotate speed (radian)
     * @param s Handle Angle (Angle(0~45) tan is R(radius))
     */

    public void handlevec(double x, double z, double v, double W, double s){
    	double R = 3.5D / Math.tan(s);
    	double S = Math.sin(s);
    }
    
    /**
     * The 0.02 nudge matters: the fired branch of the tick lowers LiftAng by (90 - LiftAng) / 10,
     * which is zero at exactly 90, so LiftAng would never start falling. The gap then grows 10%
     * per tick and reaches the 80-degree launch point after about 66 ticks.
     */
    public void Fire(){
        f_Fired = true;
        this.LiftAng -= 0.02D;
    }
    
     @Override
    public void func_70071_h_(){
    	// isinit is set first, so a client sends its Message_MAZ543Full with an empty compound
    	// only once per entity instance.
    	if(!this.isinit){
    		this.isinit = true;
    		if(field_70170_p.field_72995_K)
    			PacketHandler.INSTANCE.sendToServer(new Message_MAZ543Full(func_145782_y(), new NBTTagCompound()));
    	}
    	if(!field_70170_p.field_72995_K){
    		// set_Seat runs only if the world accepts the spawn, so a failed spawn is tried again
    		// on the next tick.
    		if(this.seat == null){
    			EntitySeat seat0 = new EntitySeat(field_70170_p, this);
    			if(field_70170_p.func_72838_d(seat0))
    				this.set_Seat(seat0);
    		}
    	}

        if(field_70153_n == null)
        	if(player != null && field_70153_n == player)
        		player.func_82142_c(false);

        // preFuel lets each mode work out how much fluid its one-step change moves, at 10 mB per
        // fuel unit.
        double preFuel = Fuel;
        if(this.f_FuelCharge > 10)       Fuel = 900.0D;
        else if(this.f_FuelCharge > 5) {
        	if(Fuel < 900.0D)			 Fuel += 1.0D;
        	else if (Fuel != 900.0D)		 Fuel = 900.0D;
        }
        else if(this.f_FuelCharge > 0){
        	// Fuel still equals preFuel here, so this checks that the tank has at least 10 mB; if
        	// not, charging stops by resetting f_FuelCharge to 0.
        	if((int)(Fuel-preFuel+1.0D)*10 <= productTank.getFluidAmount()){
	        	if(Fuel < 900.0D){
	        		Fuel += 1.0D;
	        		this.drain(ForgeDirection.UNKNOWN, (int)(Fuel-preFuel)*10, true);
	        	}
	        	else if(Fuel != 900.0D){
	        		Fuel = 900.0D;
	        		this.drain(ForgeDirection.UNKNOWN, (int)(Fuel-preFuel)*10, true);
	            }
        	}else f_FuelCharge = 0;
        }
        else if(this.f_FuelCharge < -5) {
        	// This mode takes fuel away without putting anything into the tank.
        	if(Fuel > 0.0D) 			 Fuel -= 1.0D;
        	else if (Fuel != 0.0D)		 Fuel = 0.0D;
        }
        else if(this.f_FuelCharge < 0)
        	if(Fuel > 0.0D){
        		Fuel -= 1.0D;
        		if(ScudMod.ic2Loaded){
					try{
						this.fill(ForgeDirection.UNKNOWN, 
								new FluidStack((Fluid)ScudMod.ic2Classes.biGetFluid.invoke(null, ScudMod.ic2Classes.fluidBiogas.get(null)),
										(int)(preFuel-Fuel)*10),
								true);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
        	}else if (Fuel != 0.0D)	{
        		Fuel = 0.0D;
        		if(ScudMod.ic2Loaded){
        			try{
						this.fill(ForgeDirection.UNKNOWN, 
								new FluidStack((Fluid)ScudMod.ic2Classes.biGetFluid.invoke(null, ScudMod.ic2Classes.fluidBiogas.get(null)),
										(int)(preFuel-Fuel)*10),
								true);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
        		}
        	}
        
        // Steps of 0.02 reach 0.5 in about 25 ticks; an overshoot is clamped on the next tick,
        // which keeps isCylinder_Ex and the CylinderLong == 0 driving check exact.
        if(f_Cylinder)
        	if(CylinderLong < 0.5D) 		CylinderLong += 0.02D;
        	else 							CylinderLong = 0.5D;
        else 
        	if(CylinderLong > 0.0D) 		CylinderLong -= 0.02D;
        	else 							CylinderLong = 0.0D;
        
        // With f_LaunchPad set and not fired, LiftAng and LBaseAng rise 0.45 per tick, 200 ticks
        // from 0 to 90, and once fired only LiftAng drops by the growing step started in Fire.
        // Without f_LaunchPad, a fired vehicle lowers LBaseAng at 0.90 per tick and leaves LiftAng
        // alone, and an unfired one lowers both at 0.45.
        if(f_LaunchPad)
        	if (f_Fired)
        		if(LiftAng > 0.0D)   		LiftAng -= (90.0D-LiftAng)/10.0D;
        		else 						LiftAng = 0.0D;
        	else{
        if(LiftAng < 90.0D)				LiftAng += 0.45D;
        		else if(LiftAng > 90.0D)	LiftAng = 90.0D;
        		if(LBaseAng < 90.0D)		LBaseAng += 0.45D;
        		else if(LBaseAng> 90.0D)	LBaseAng = 90.0D;
        	}
        else if(f_Fired)
        		if(LBaseAng > 0.0D)			LBaseAng -= 0.90D;
        		else 						LBaseAng = 0.0D;
        	 else{
        if(LBaseAng > 0.0D)			LBaseAng -= 0.45D;
        		else 						LBaseAng = 0.0D;
        if(LiftAng > 0.0D)			LiftAng -= 0.45D;
        		else 						LiftAng = 0.0D;
        }
            
        	// SupportAng follows f_Restraint at 1 degree per tick, 45 ticks between 0 and 45.
        	if(f_Restraint)
        		if(SupportAng < 45.0D)		SupportAng += 1.0D;
        		else						SupportAng = 45.0D;
        	else 
        		if(SupportAng > 0.0D)		SupportAng -= 1.0D;
        		else 						SupportAng = 0.0D;
        	
        	// Launch happens once, on the server, when LiftAng has fallen to 80; clearing
        	// haveMissile and replacing missileData stop later ticks from spawning again. The
        	// missile starts 1.23995 above the vehicle at its yaw and carries the stored target.
        	if(f_Fired && haveMissile && !field_70170_p.field_72995_K){
        		if (LiftAng <= 80.0D) {
        			ScudB scudB = missileData.getMissile(field_70170_p, field_70165_t, field_70163_u+1.23995D, field_70161_v, field_70177_z, TargetX, TargetY, TargetZ);
        			field_70170_p.func_72838_d(scudB);
        			field_70170_p.func_72956_a(this, "scud:scud.launch", 1.0F, 1.0F);
        			haveMissile = false;
        			missileData = new MissileData();
        			// Clients are told with code 10 through Message_MAZ543.
        			PacketHandler.INSTANCE.sendToAll(new Message_MAZ543(this.func_145782_y(), 10));
        		}
        	}
        	// The driver is the player found in field_70153_n of the entity in this vehicle's
        	// field_70153_n, normally the seat.
        	if(CylinderLong == 0){
        			Entity e = field_70153_n;
        			if (e != null) {
        				e = field_70153_n.field_70153_n;
        				if (e instanceof EntityPlayer){
        					EntityPlayer ep = (EntityPlayer)e;
        					// field_70701_bs scaled by 0.02 becomes this tick's speed change, and
        					// field_70702_br scaled by 2 becomes the handle change.
        					double acc = ep.field_70701_bs*0.02;
        					double yaw = ep.field_70702_br*2.0F;
        					// With no input the handle returns toward 0 by 1 degree per tick and
        					// snaps to 0 once within ±1.
        					if(yaw < 0 && HandleAngle < 45.0D || yaw > 0 && HandleAngle > -45.0D)
            					HandleAngle -= yaw;
        					else if(yaw == 0.0D){
        						if(HandleAngle > 1.0D)		HandleAngle -= 1.0D;
        						else if(HandleAngle < -1.0D)HandleAngle += 1.0D;
        						else						HandleAngle = 0.0D;
        					}
        	
        					// Speed and movement are computed on the server only; HandleAngle is
        					// updated on both sides.
        					if (!field_70170_p.field_72995_K) {
            					// Example: spd 0.5 with no input loses 0.01 per tick and reaches 0
            					// after about 50 ticks, while any input adds acc, capped at ±0.8.
            					spd += acc;
            					if(spd > 0.8)		spd = 0.8D;
            					else if(spd < -0.8)	spd = -0.8D;
        					
            					if(acc == 0)
            						if(spd > 0.01)		spd -= 0.01;
            						else if(spd < -0.01)	spd+= 0.01;
            						else				spd = 0;
        					
                            	// hmove writes the horizontal motion and, while turning, changes
                            	// the vehicle's yaw and the driver's yaw by the same amount.
                            	hmove(HandleAngle, spd, field_70165_t, field_70161_v, field_70177_z, ep);//rotateyaw can change!
        					
                            	// Keeps the driver's yaw within 110 degrees of the vehicle's on
                            	// either side.
                            	double angacc = ep.field_70177_z - field_70177_z;
                            	if(angacc > 110)		ep.field_70177_z = field_70177_z + 110.0F;
                            	else if(angacc < -110)	ep.field_70177_z = field_70177_z - 110.0F;
                            
                            	// A constant -0.1 vertical motion keeps the vehicle pressed down,
                            	// or falling, while driven.
                            	field_70181_x = -0.1;
    			
                            	this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
                        
                            	// break bushes along the path moved this tick
                            	AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(field_70165_t, field_70163_u, field_70161_v, field_70169_q, field_70167_r, field_70166_s)
                            			.func_72314_b(1.5D, 1.5D, 1.5D);
                            	for (int x = MathHelper.func_76128_c(aabb.field_72340_a); x <= MathHelper.func_76128_c(aabb.field_72336_d); x++) {
                            		for (int y = MathHelper.func_76128_c(aabb.field_72338_b); y <= MathHelper.func_76128_c(aabb.field_72337_e); y++) {
                            			for (int z = MathHelper.func_76128_c(aabb.field_72339_c); z <= MathHelper.func_76128_c(aabb.field_72334_f); z++) {
                            				Block block = this.field_70170_p.func_147439_a(x, y, z);
                            				if((block instanceof BlockBush))
                            					this.field_70170_p.func_147468_f(x, y, z);
                            			}
                            		}
                            	}
                            	// spd takes the horizontal motion left after the move, keeping its
                            	// sign, so driving into a wall cuts the stored speed.
                            	double d0 = field_70159_w;
                            	double d1 = field_70179_y;
                            	d0 = Math.sqrt((d0 * d0 + d1 * d1));
                            	if(spd > 0) spd = d0;
                            	else 		spd = -d0;
        					}//server
        		}else if(!field_70122_E){
        			// Without a player driver the vehicle falls at -0.1 while field_70122_E is
        			// false, or otherwise coasts.
        			field_70181_x = -0.1D;
                        			
        			this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        		}else if(spd != 0){
        			// Coasting keeps 80% of the motion each tick, and once a tick moves less than
        			// 0.02 everything is zeroed; 0.5 becomes 0.4, 0.32 and so on, stopping after
        			// about 15 ticks.
        			field_70159_w *= 0.8D;
                    field_70181_x *= 0.8D;
                    field_70179_y *= 0.8D;
                            
            		this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            		double d0 = field_70165_t - field_70169_q;
                    double d1 = field_70161_v - field_70166_s;
                    d0 = Math.sqrt((d0 * d0 + d1 * d1));
                    if(d0 < 0.02D){
                    	spd = 0;
                    	field_70159_w = 0;
                    	field_70181_x = 0;
                    	field_70179_y = 0;
                    }else{
                    	if(spd > 0) spd = d0;
                    	else 		spd = -d0;
                    }
                }
            }           
        }
        else{
        	// With the cylinder out, a player on the seat sees chat.pleaseStore.name on the client
        	// about every 200 ticks while they stay; the counter restarts when no player is there.
        	Entity e = field_70153_n;
        	if (e instanceof EntitySeat) {
        		e = field_70153_n.field_70153_n;
            	    if (e instanceof EntityPlayer){
            	        if(disptime == 0){
            	        	if(field_70170_p.field_72995_K)
            	        		ScudMod.proxy.getEntityPlayerInstance().func_145747_a(new ChatComponentTranslation(StatCollector.func_74838_a("chat.pleaseStore.name"), new Object[0]));
                			disptime++;
            			}else{
		            		disptime++;
		            		if(disptime >= 200)	disptime = 0;
		        		}
            	    }else if(disptime > 0) disptime = 0;
            	}
            	if(!field_70122_E){
            		field_70181_x = -0.1D;
                        	
            		this.func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            	}
            }
        super.func_70071_h_();
    	}
        /**
         * Counts ticks between chat reminders; 0 means the next tick may show one.
         */
        int disptime = 0;

    public static final double rad_pi_2 = Math.toRadians(Math.PI / 2.0D);
    /**
     * s is the handle angle in degrees, v the signed speed, x and z the current position and yaw
     * the current yaw in degrees; only horizontal motion is written. With s = 0 the motion is v
     * along the yaw direction, so yaw 0 gives (0, v).
     */
    public void hmove(double s, double v, double x, double z, double yaw, EntityPlayer ep){
    	double R, xc, zc;
    	double rads = 0;
    	if(v != 0){
    		double radyaw;

    		if (s == 0) {
        		radyaw = Math.toRadians(yaw);
        		field_70159_w = (-v*Math.sin(radyaw));
        		field_70179_y = (v*Math.cos(radyaw));
    		}else{
        		// half maps the 45-degree handle limit to atan(0.5), about 26.57 degrees, so the
        		// steering angle is s * 0.5903.
        		double half = (Math.toDegrees(Math.atan(0.5D))) / 45.0D;
        		rads = Math.toRadians(s);
        		radyaw = Math.toRadians(yaw);
        		// At s = 45, sin(26.57°) ≈ 0.447 gives R ≈ 7.83. w = v / R is the yaw change in
        		// radians per tick and is computed before R is made positive, so its sign follows
        		// s; v = 0.8 at full lock gives about 0.102 rad, near 5.9 degrees.
        		R = 3.5D / Math.sin(rads * half);
        		double w = v / R;
        		if(R < 0)   R = R * -1;
        		// Each side puts the turning centre R away from the current position, advances the
        		// angle by w and takes the next point on the same circle; the motion is the step
        		// from here to that point.
        		if(s > 0){
            		xc = x - R * Math.cos(rads*half + rad_pi_2 + radyaw);
            		zc = z - R * Math.sin(rads*half + rad_pi_2 + radyaw);
            		radyaw += w;
            		double nx = xc + R * Math.cos(rads*half + rad_pi_2 + radyaw);
            		double nz = zc + R * Math.sin(rads*half + rad_pi_2 + radyaw);
            		field_70159_w = nx - x;
            		field_70179_y = nz - z;
        		}else{
            		xc = x + R * Math.cos(rads*half - rad_pi_2 + radyaw);
            		zc = z + R * Math.sin(rads*half - rad_pi_2 + radyaw);
            		radyaw += w;
            		double nx = xc - R * Math.cos(rads*half - rad_pi_2 + radyaw);
            		double nz = zc - R * Math.sin(rads*half - rad_pi_2 + radyaw);
            		field_70159_w = nx - x;
            		field_70179_y = nz - z;
        		}
        		// The new yaw is stored in degrees, and the driver turns by the same difference so
        		// their view keeps its angle to the vehicle.
        		float ang = (float) Math.toDegrees(radyaw);
        		ep.field_70177_z += ang - yaw;
        		field_70177_z = ang;
    		}
    	
    	}else{
    		// Zero speed clears horizontal motion so nothing drifts.
    		field_70159_w = 0;
    		field_70179_y = 0;
    	}
    }

    /**
     * Places the entity in field_70153_n at a fixed offset turned by the vehicle yaw: 1 along x
     * and 4.7 along z at yaw 0, and -4.7 along x and 1 along z at yaw 90.
     */
    public void func_70043_V(){
        if(this.field_70153_n != null){
            double ang = field_70177_z * Math.PI / 180D;
            double x = (1D * Math.cos(ang) - 4.7D * Math.sin(ang));
            double z = (1D * Math.sin(ang) + 4.7D * Math.cos(ang));
                        
            this.field_70153_n.func_70107_b(this.field_70165_t + x, this.field_70163_u + this.field_70153_n.func_70033_W(), this.field_70161_v + z);
        }
    }
    
    /**
     * Returning the other entity's box here and this one's own below lets the vehicle take part in
     * box collisions.
     */
    @Override
    public AxisAlignedBB func_70114_g(Entity entity) {
        return entity.field_70121_D;
    }
    
    @Override
    public AxisAlignedBB func_70046_E() {
        return this.field_70121_D;
    }
    
    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }
        
	/**
	 * Nothing is registered here; state reaches clients through the PacketHandler messages sent in
	 * this class.
	 */
	@Override
	protected void func_70088_a() {
	}

    /**
     * TargetDistance is recomputed from the loaded target and the position fields as they stand
     * when this runs.
     */
    protected void func_70037_a(NBTTagCompound nbt) {
    	LBaseAng = nbt.func_74769_h("LBaseAng");
    	LiftAng = nbt.func_74769_h("LiftAng");
    	SupportAng = nbt.func_74769_h("SupportAng");
    	TargetX = nbt.func_74762_e("TargetX");
    	TargetY = nbt.func_74762_e("TargetY");
    	TargetZ = nbt.func_74762_e("TargetZ");
        double X = TargetX - field_70165_t;
        double Z = TargetZ - field_70161_v;
        TargetDistance = (int) Math.sqrt(X*X+Z*Z);
    	f_Cylinder = nbt.func_74767_n("f_Cylinder");
    	CylinderLong = nbt.func_74769_h("CylinderLong");
    	f_LaunchPad = nbt.func_74767_n("f_LaunchPad");
    	f_Fired = nbt.func_74767_n("f_Fired");
    	f_Restraint = nbt.func_74767_n("f_Restraint");
        haveMissile = nbt.func_74767_n("haveMissile");
    	f_FuelCharge = nbt.func_74771_c("f_FuelCharge");
    	Fuel = nbt.func_74769_h("Fuel");
        // missileData is rebuilt from the MissileData sub-compound.
        missileData = MissileData.getMissileData(nbt.func_74775_l("MissileData"));

        //Tank

        productTank = new MAZTank(20000);
        // A missing productTank tag leaves the fresh tank empty.
        if(nbt.func_74764_b("productTank")) productTank.readFromNBT(nbt.func_74775_l("productTank"));

        // After a server-side load the whole compound goes to all clients, so they get every field
        // at once.
        if(!field_70170_p.field_72995_K)
    		PacketHandler.INSTANCE.sendToAll(new Message_MAZ543Full(this.func_145782_y(), nbt));
    }
    /**
     * Writes the keys func_70037_a reads; TargetDistance is not saved since loading recomputes it,
     * and missileData writes its own entries into this compound.
     */
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74780_a("LBaseAng", LBaseAng);
        nbt.func_74780_a("LiftAng", LiftAng);
        nbt.func_74780_a("SupportAng", SupportAng);
        nbt.func_74768_a("TargetX", TargetX);
        nbt.func_74768_a("TargetY", TargetY);
        nbt.func_74768_a("TargetZ", TargetZ);
        nbt.func_74757_a("f_Cylinder", f_Cylinder);
        nbt.func_74780_a("CylinderLong", CylinderLong);
        nbt.func_74757_a("f_LaunchPad", f_LaunchPad);
        nbt.func_74757_a("f_Fired", f_Fired);
        nbt.func_74757_a("f_Restraint", f_Restraint);
        nbt.func_74757_a("haveMissile", this.haveMissile);
        nbt.func_74774_a("f_FuelCharge", f_FuelCharge);
        nbt.func_74780_a("Fuel", Fuel);
        missileData.setNbtFromMissileData(nbt);

        //Tank
        NBTTagCompound tank = new NBTTagCompound();
        productTank.writeToNBT(tank);
        nbt.func_74782_a("productTank", tank);
    }
	/**
	 * Drains only when the requested fluid is the tank's fluid type, compared by reference; a null
	 * request or another fluid gives null.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource,
			boolean doDrain) {
		if (resource == null)
        {
            return null;
        }
        else if (productTank.getFluidType() == resource.getFluid())
        {
            return productTank.drain(resource.amount, doDrain);
        }
        else
        {
            return null;
        }
	}

	/**
	 * Drains whatever fluid is in the tank, up to maxDrain; fuel charging and container filling
	 * use this form.
	 */
	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return productTank.drain(maxDrain, doDrain);
	}
	
    /**
     * Rejects a null stack, a stack with no fluid, and any fluid that differs from a non-empty
     * tank's content; the tank gets a copy and not the caller's stack.
     */
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
		if(resource == null || resource.getFluid() == null) return 0;
        FluidStack current = productTank.getFluid();
        FluidStack resourceCopy = resource.copy();

        if (current != null && current.amount > 0 && !current.isFluidEqual(resourceCopy))
        {
            return 0;
        }

        return productTank.fill(resourceCopy, doFill);
    }
	
	/**
	 * Reports true only while the tank is empty and the fluid is non-null.
	 */
	public boolean canFill(ForgeDirection from, Fluid fluid)
    {
        return fluid != null && productTank.isEmpty();
    }
    
    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        return true;
    }

    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        return new FluidTankInfo[]{productTank.getInfo()};
    }
    
    /**
     * Client only; null when the tank holds no fluid.
     */
    @SideOnly(Side.CLIENT)
    public IIcon getFluidIcon(){
    	Fluid fluid = productTank.getFluidType();
    	return fluid != null ? fluid.getIcon() : null;
    }

}
