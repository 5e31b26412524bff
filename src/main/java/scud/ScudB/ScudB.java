/*
 * Flies a missile entity from a launch point toward a stored target in four phases, steering each
 * tick by solving a ballistic launch-angle equation and exploding where it reaches the target
 * height or the terrain. The launch constructor places the body, records the target and picks an
 * initial aim angle. Each update tick then works out air density and mass, updates speed and pitch
 * for the current phase, applies gravity, rebuilds speed and pitch from the resulting velocity,
 * and then either detonates or moves. On the server a Forge chunk ticket keeps the chunk under the
 * missile forced, moves that forced chunk along with the missile, and is released when the missile
 * dies. On the client the tick also emits exhaust particles when the local player is near, and the
 * flight state is written to and read from NBT so that a reloaded missile carries on in the same
 * phase.
 */
package scud.ScudB;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.ForgeChunkManager;

import org.apache.logging.log4j.Level;

import scud.ScudMod;
import scud.particle.CustomParticle;
import scud.particle.ParticleType;

/**
 * Implements IChunkLoadHandler through chunkLoaderInit, which receives the Forge ticket that keeps
 * the missile's chunk loaded.
 */
public class ScudB extends Entity implements IChunkLoadHandler {

    /**
     * Target position, fixed by the launch constructor and saved in NBT; the guidance and impact
     * tests read it every tick.
     */
    private double dtargetX_, dtargetY_, dtargetZ_;
    /**
     * Flight phase: 0 vertical climb, 1 pitch-over toward the target heading, 2 guided burn, 3
     * unpowered coast after burnout.
     */
    private byte byPhase_ = 0;
    private double weight;
    /**
     * Horizontal distance from the launch point to the target, set once at launch.
     */
    private double dtXZLong_;
    /**
     * Horizontal distance still left to the target, recomputed at the end of every tick.
     */
    private double dXZLong_;
    private double spd;
    private double tang;
    /**
     * Heading and flight-path angle in radians; the pitch is rebuilt from the velocity at the end
     * of each tick.
     */
    private double R_angYaw, R_angPitch;
    public boolean isExpoding = false;
    /**
     * Ticks flown; this count drives the mass formula and the phase changes at 159 and 1300.
     */
    public int flightTime = 0;
    public float damage = 0.0F;
    public float max_damage = 10.0F;
    private ForgeChunkManager.Ticket chunkTicket;
    private boolean setNormalExplode;
    /**
     * Fallback aim angle, used when the angle equation has no real root or both roots are NaN.
     */
    private static double rad43 = 0.75049157835756182462900641144337;
    private Random rand = new Random();

    @SideOnly(Side.CLIENT)
    private EntityPlayer playerEntity;

    /**
     * Used when the entity is built from the world alone, for example when a saved missile is
     * loaded. It starts pointing straight up with full mass. On the client it also stores the
     * local player, which spawnMissileSmoke needs for its distance check.
     */
    public ScudB(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
        this.field_70155_l = 3.0D;
        this.field_70178_ae = true;
        this.field_70158_ak = true;
        this.field_70125_A = 90.0F;
        this.field_70145_X = true;
        this.weight = 5862.0D;
        if (world.field_72995_K) {
            playerEntity = ScudMod.proxy.getEntityPlayerInstance();
        }
    }

    /**
     * Launch constructor. The yaw is taken in degrees, and the body is shifted 5.6953 blocks
     * forward along it: yaw 90 gives X + 5.6953 with Z nearly unchanged, and yaw 0 gives Z −
     * 5.6953.
     */
    public ScudB(World world, double X, double Y, double Z, double yaw, double tX, double tY, double tZ) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);

        this.field_70125_A = 90.0F;
        this.field_70177_z = (float) yaw;

        yaw = (yaw / 180) * Math.PI;
        X = 5.6953D * Math.sin(yaw) + X;
        Z = -5.6953D * Math.cos(yaw) + Z;
        this.func_70107_b(X, Y, Z);
        this.dtargetX_ = tX;
        this.dtargetY_ = tY;
        this.dtargetZ_ = tZ;
        // The horizontal range is measured from the shifted spawn point, not from the X and Z that
        // were passed in.
        double x = tX - X, z = tZ - Z;
        this.dtXZLong_ = Math.sqrt(x * x + z * z);
        double b = -1.0D * (1125000.0D * this.dtXZLong_) / (9.8D * this.dtXZLong_ * this.dtXZLong_);
        double c = 1.0D + 304869184.0D / (9.8D * this.dtXZLong_ * this.dtXZLong_);
        double d = (b * b) - 4 * c;
        double a0, a1;
        if (d < 0.0D) {
            this.tang = rad43;
        } else {
            a0 = Math.atan((-b - Math.sqrt(d)) / 2.0D);
            a1 = Math.atan((-b + Math.sqrt(d)) / 2.0D);
            // A value equals itself unless it is NaN, so these tests keep only real angles. When
            // both are valid, the smaller angle is chosen, which gives the flatter path.
            if (a0 == a0 && a1 == a1) {
                d = Math.min(a0, a1);
            } else if (a0 == a0) {
                d = a0;
            } else if (a1 == a1) {
                d = a1;
            } else {
                d = rad43;
            }
            this.tang = d;
        }
        this.field_70145_X = true;
        this.weight = 5862.0D;
        StringBuilder sb = new StringBuilder();
        sb.append("ScudB Missile Launch!");
        sb.append("(ser) From:[");
        sb.append(this.field_70165_t);
        sb.append(",");
        sb.append(this.field_70163_u);
        sb.append(",");
        sb.append(this.field_70161_v);
        sb.append("]");
        sb.append(" To:[");
        sb.append(this.dtargetX_);
        sb.append(",");
        sb.append(this.dtargetY_);
        sb.append(",");
        sb.append(this.dtargetZ_);
        sb.append("]");
        ScudMod.logger.info(sb.toString());
    }

    @Override
    public void func_70088_a() {
        // Runs from the base entity's construction, so every new missile asks Forge for an entity
        // ticket as soon as it is created.
        this.chunkLoaderInit(ForgeChunkManager.requestTicket(ScudMod.instance, this.field_70170_p, ForgeChunkManager.Type.ENTITY));
    }

    @Override
    public void chunkLoaderInit(ForgeChunkManager.Ticket ticket) {
        // Works only on the server. Only the first ticket is kept and bound to this entity; later
        // calls just force the current chunk again.
        if (!this.field_70170_p.field_72995_K && ticket != null) {
            if (this.chunkTicket == null) {
                this.chunkTicket = ticket;
                this.chunkTicket.bindEntity(this);
                this.chunkTicket.getModData();
            }
            // Records which chunk is forced, so that updateLoadChunk can unforce exactly this one
            // when the missile leaves it.
            loadedChunk = new ChunkCoordIntPair(this.field_70176_ah, this.field_70164_aj);
            ForgeChunkManager.forceChunk(this.chunkTicket, new ChunkCoordIntPair(this.field_70176_ah, this.field_70164_aj));
        }
    }
    private ChunkCoordIntPair loadedChunk;

    /**
     * Keeps only one chunk forced at a time. When the missile crosses into a new chunk, the old
     * chunk is unforced before the new one is forced. Example: moving from chunk (2,0) to (3,0)
     * unforces (2,0) and forces (3,0).
     */
    public void updateLoadChunk(int newChunkX, int newChunkZ) {
        if (!this.field_70170_p.field_72995_K && this.chunkTicket != null && (loadedChunk.field_77276_a != newChunkX || loadedChunk.field_77275_b != newChunkZ)) {
            ForgeChunkManager.unforceChunk(this.chunkTicket, loadedChunk);
            loadedChunk = new ChunkCoordIntPair(newChunkX, newChunkZ);
            ForgeChunkManager.forceChunk(this.chunkTicket, loadedChunk);
        }
        // The chunk's corner block is checked with radius 0; if the world reports it unavailable,
        // the chunk provider is asked for that chunk directly.
        if (field_70170_p.func_72873_a(newChunkX << 4, 0, newChunkZ << 4, 0) == false) {
            IChunkProvider ichunkprovider = this.field_70170_p.func_72863_F();
            ichunkprovider.func_73158_c(newChunkX, newChunkZ);
        }
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public void func_70071_h_() {
        // A collision flagged since the last tick is handled before any motion, so the missile
        // explodes where it stands.
        if (this.setNormalExplode) {
            this.normalExplode(false);
            return;
        }
        // air density at the current altitude
        double r;
        // Density is modelled as an exponential in each altitude band and is zero above 84852.
        // Example: at Y = 64, r = 1.225 × e^(−0.00705) ≈ 1.216.
        if (this.field_70163_u < 11019.0D) {
            r = 1.225D * Math.exp(-0.0001102D * this.field_70163_u);
        } else {
            if (this.field_70163_u < 20063.0D) {
                r = 2.051D * Math.exp(-0.0001569D * this.field_70163_u);
            } else {
                if (this.field_70163_u < 32162.0D) {
                    r = 2.041D * Math.exp(-0.0001567D * this.field_70163_u);
                } else {
                    if (this.field_70163_u < 47350.0D) {
                        r = 1.475D * Math.exp(-0.0001466D * this.field_70163_u);
                    } else {
                        if (this.field_70163_u < 51412.0D) {
                            r = 0.513D * Math.exp(-0.0001243D * this.field_70163_u);
                        } else {
                            if (this.field_70163_u < 71802.0D) {
                                r = 0.601D * Math.exp(-0.0001274D * this.field_70163_u);
                            } else {
                                if (this.field_70163_u < 84852.0D) {
                                    r = 4.88D * Math.exp(-0.0001565D * this.field_70163_u);
                                } else {
                                    r = 0.0D;
                                }
                            }
                        }
                    }
                }
            }
        }
        // m=5862-2.892t
        this.weight = 5862.0D - 2.892D * this.flightTime;
        switch (this.byPhase_) {
            case 0:
                this.spd += (365.75D - 35.5D * r) / this.weight;
                // Quadratic drag term: it scales with density and the square of the speed, divided
                // by the current mass.
                this.spd -= 0.045616D * r * this.spd * this.spd / this.weight;
                this.field_70159_w = 0.0D;
                this.field_70179_y = 0.0D;
                this.field_70181_x = this.spd;
                // After 159 ticks of vertical climb, the heading is locked toward the target once.
                // For a target straight along +Z, atan2 gives π/2 and the displayed yaw becomes
                // 90.
                if (this.flightTime >= 159) {
                    this.byPhase_ = 1;
                    double x = this.dtargetX_ - this.field_70165_t, z = this.dtargetZ_ - this.field_70161_v;
                    R_angYaw = Math.atan2(z, x);
                    this.field_70177_z = (float) (this.R_angYaw / Math.PI * 180.0D);
                }
                break;
            case 1:
                this.spd += (365.75D - 35.5D * r) / this.weight;
                this.spd -= 0.045616D * r * this.spd * this.spd / this.weight;
                // Pitches down 0.00436 rad per tick until the flight path is within 0.2 rad of the
                // aim angle, then hands over to guided flight.
                if (this.tang + 0.2D < this.R_angPitch) {
                    this.R_angPitch -= 0.00436D;
                } else {
                    this.byPhase_ = 2;
                }
                this.field_70181_x = this.spd * Math.sin(this.R_angPitch);
                double d = this.spd * Math.cos(this.R_angPitch);
                this.field_70159_w = d * Math.cos(this.R_angYaw);
                this.field_70179_y = d * Math.sin(this.R_angYaw);
                // If the burn ends during the pitch-over, phase 2 is skipped and the missile goes
                // straight to the coast.
                if (this.flightTime >= 1300) {
                    this.byPhase_ = 3;
                }
                break;
            case 2:
                // Thrust and drag are combined into a single acceleration here. It is kept in a0
                // so it can predict the speed at the middle of the remaining burn.
                double a0 = (365.75D - 35.5D * r - 0.045616D * r * this.spd * this.spd) / this.weight;
                this.spd += a0;
                double time, mspd, mh, ml;
                // Ticks of burn left before the 1300-tick cutoff.
                int acctime = 1300 - this.flightTime;
                time = (Math.sqrt(0.0490D * (this.field_70181_x * acctime)) + Math.sqrt(0.0490D * (this.field_70163_u + this.field_70181_x * acctime))) / 0.0245D;
                // If the estimated flight time is more than 80% of the remaining burn, the angle
                // is solved for the predicted speed and height halfway through that burn instead
                // of the current values.
                if (time > acctime * 0.8D && this.flightTime <= 1295) {
                    mspd = this.spd + a0 * acctime * 0.5D;
                    mh = this.field_70163_u + this.field_70181_x * acctime * 0.5D;
                } else {
                    mspd = this.spd;
                    mh = this.field_70163_u;
                }
                // The aim distance is the remaining range plus a correction picked from the total
                // range by a piecewise-linear table. Example: a 100000-block launch adds 14118.
                // Ranges below 40000 add nothing.
                ml = this.dXZLong_;
                if (this.dtXZLong_ >= 250000.0D) {
                    ml += -0.17772D * (this.dtXZLong_ - 250000.0D) + 11519.0D;
                } else {
                    if (this.dtXZLong_ >= 225000.0D) {
                        ml += -0.13492D * (this.dtXZLong_ - 225000.0D) + 15192.0D;
                    } else {
                        if (this.dtXZLong_ >= 200000.0D) {
                            ml += -0.14816D * (this.dtXZLong_ - 200000.0D) + 19196.0D;
                        } else {
                            if (this.dtXZLong_ >= 175000.0D) {
                                ml += 0.0308D * (this.dtXZLong_ - 175000.0D) + 20126.0D;
                            } else {
                                if (this.dtXZLong_ >= 150000.0D) {
                                    ml += 0.00488D * (this.dtXZLong_ - 150000.0D) + 21204.0D;
                                } else {
                                    if (this.dtXZLong_ >= 125000.0D) {
                                        ml += 0.18672D * (this.dtXZLong_ - 125000.0D) + 17336.0D;
                                    } else {
                                        if (this.dtXZLong_ >= 100000.0D) {
                                            ml += 0.23272D * (this.dtXZLong_ - 100000.0D) + 14118.0D;
                                        } else {
                                            if (this.dtXZLong_ >= 80000.0D) {
                                                ml += 0.27875D * (this.dtXZLong_ - 80000.0D) + 6243.0D;
                                            } else {
                                                if (this.dtXZLong_ >= 60000.0D) {
                                                    ml += 0.2071D * (this.dtXZLong_ - 60000.0D) + 901.0D;
                                                } else {
                                                    if (this.dtXZLong_ >= 50000.0D) {
                                                        ml += 0.0718D * (this.dtXZLong_ - 50000.0D) + 83.0D;
                                                    } else {
                                                        if (this.dtXZLong_ >= 40000.0D) {
                                                            ml += 0.0081D * (this.dtXZLong_ - 40000.0D) + 2.0D;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                double b = -1.0D * (2.0D * mspd * mspd * ml) / (0.0245D * ml * ml);
                double c = 1.0D + 2.0D * mspd * mspd * (-mh + this.dtargetY_) / (0.0245D * ml * ml);
                double D = (b * b) - 4 * c;
                if (D >= 0.0D) {
                    a0 = Math.atan((-b - Math.sqrt(D)) / 2.0D);
                    double a1 = Math.atan((-b + Math.sqrt(D)) / 2.0D);
                    if (a0 == a0 && a1 == a1) {
                        D = Math.min(a0, a1);
                    } else if (a0 == a0) {
                        D = a0;
                    } else if (a1 == a1) {
                        D = a1;
                    } else {
                        D = rad43;
                    }
                    this.tang = D;
                } else {
                    this.tang = rad43;
                }
                // Steers the pitch toward the solved angle by at most 0.00436 rad per tick. Inside
                // the dead band it snaps onto the angle instead of oscillating around it.
                if (this.tang + 0.04D < this.R_angPitch) {
                    this.R_angPitch -= 0.00436D;
                } else if (this.tang - 0.00436D > this.R_angPitch) {
                    this.R_angPitch += 0.00436D;
                } else {
                    this.R_angPitch = (float) this.tang;
                }
                this.field_70125_A = (float) (this.R_angPitch / Math.PI * 180.0D);
                this.field_70181_x = this.spd * Math.sin(this.R_angPitch);
                d = this.spd * Math.cos(this.R_angPitch);
                this.field_70159_w = d * Math.cos(this.R_angYaw);
                this.field_70179_y = d * Math.sin(this.R_angYaw);
                if (this.flightTime >= 1300) {
                    this.byPhase_ = 3;
                }
                break;
            case 3:
                // After burnout only drag acts, using the fixed empty mass, and the direction
                // comes from the pitch rebuilt at the end of the previous tick.
                this.weight = 2103.0D;
                this.spd -= 0.045616D * r * this.spd * this.spd / this.weight;
                this.field_70181_x = this.spd * Math.sin(this.R_angPitch);
                d = this.spd * Math.cos(this.R_angPitch);
                this.field_70159_w = d * Math.cos(this.R_angYaw);
                this.field_70179_y = d * Math.sin(this.R_angYaw);
                break;
            default:
                break;
        }
        // Gravity of 0.0245 per tick is applied in every phase, after the phase has set the
        // velocity.
        this.field_70181_x -= 0.0490D / 2.0D;
        // Speed and pitch are rebuilt from the actual velocity, so gravity's bending of the path
        // feeds back into the next tick's steering.
        this.spd = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
        this.R_angPitch = Math.asin(this.field_70181_x / this.spd);
        this.field_70125_A = (float) (this.R_angPitch / Math.PI * 180.0D);
        double x = this.dtargetX_ - this.field_70165_t, z = this.dtargetZ_ - this.field_70161_v;
        this.dXZLong_ = Math.sqrt(x * x + z * z);
        // Detonates when either of two tests holds. The first is being within 500 blocks
        // horizontally with the next step reaching the target height. The second is the terrain
        // height in this column reaching the next step's height after the missile has closed at
        // least 50 blocks toward the target.
        if ((this.dXZLong_ < 500 && this.dtargetY_ >= this.field_70163_u + this.field_70181_x) || (this.field_70170_p.func_72976_f((int) this.field_70165_t, (int) this.field_70161_v) >= this.field_70163_u + this.field_70181_x && this.dtXZLong_ - this.dXZLong_ >= 50.0D)) {
            // Ray-traces along this tick's motion so the blast happens at the hit point; if
            // nothing is hit, it uses the end of the step.
            MovingObjectPosition mop = this.field_70170_p.func_72933_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v), Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y));
            if (mop != null) {
                this.func_70107_b(mop.field_72307_f.field_72450_a, mop.field_72307_f.field_72448_b, mop.field_72307_f.field_72449_c);
            } else {
                this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
            }
            this.normalExplode(false);
            return;
        }
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Converts the block position to chunk coordinates by flooring and shifting right 4.
        // Example: X = 37.5 gives 37 >> 4 = 2, and X = −1 gives −1.
        updateLoadChunk(MathHelper.func_76128_c(this.field_70165_t) >> 4, MathHelper.func_76128_c(this.field_70161_v) >> 4);

        if (field_70170_p.field_72995_K) {
            spawnMissileSmoke();
        }

        // A collision flagged during the move just made skips the base update, the log and the
        // flight-time count; the explosion follows on the next tick.
        if (this.setNormalExplode) {
            return;
        }
        super.func_70071_h_();

        // Logs on the server at ticks 0, 300, 600 and so on.
        if (this.flightTime % 300 == 0 && !this.field_70170_p.field_72995_K) {
            StringBuilder sb = new StringBuilder();
            sb.append("ScudB Missile flying(ser) ");
            sb.append(this.func_145782_y());
            sb.append(" Age:");
            sb.append(this.flightTime);
            sb.append(" pos:[");
            sb.append((float) this.field_70165_t);
            sb.append(" ,");
            sb.append((float) this.field_70163_u);
            sb.append(" ,");
            sb.append((float) this.field_70161_v);
            sb.append("]");
            sb.append(" spd:");
            sb.append((float) this.spd);
            sb.append(" ang:");
            sb.append((int) this.field_70125_A);
            ScudMod.logger.info(sb.toString());
        }
        ++this.flightTime;
    }

    @SideOnly(Side.CLIENT)
    private void spawnMissileSmoke() {
        // Rotates the exhaust offset by the current pitch and yaw.
        double RA = Math.toRadians(this.field_70125_A);
        double SR = Math.sin(RA);
        // The exhaust origin sits behind the body, offset along pitch and yaw. The extra puffs
        // trail back by quarter-steps of velocity.
        double py = SR * 1.25D;
        double py4 = field_70181_x * 0.25D;
        double CR = Math.cos(RA);
        double pxz = CR * 2.0D;
        double px = Math.cos(Math.toRadians(this.field_70177_z)) * pxz;
        double px4 = field_70159_w * 0.25D;
        double pz = Math.sin(Math.toRadians(this.field_70177_z)) * pxz;
        double pz4 = field_70179_y * 0.25D;

        double dx = this.playerEntity.field_70165_t - this.field_70165_t;
        double dy = this.playerEntity.field_70163_u - this.field_70163_u;
        double dz = this.playerEntity.field_70161_v - this.field_70161_v;
        // Particles appear only within 150 blocks of the local player. Each tick emits 10 rounds
        // of 5 puffs, with velocities opposite a quarter of the missile's and a small Gaussian
        // spread.
        if (dx * dx + dy * dy + dz * dz < 150.0D * 150.0D) {
            for (int i = 0; i < 10; i++) {
                CustomParticle.spawnParticle(field_70170_p, ParticleType.CPF, field_70165_t - px, field_70163_u - py, field_70161_v - pz, -field_70159_w * 0.25D + rand.nextGaussian() * 0.05D, -field_70181_x * 0.25D + rand.nextGaussian() * 0.05D, -field_70179_y * 0.25D + rand.nextGaussian() * 0.05D, Double.MAX_VALUE);
                CustomParticle.spawnParticle(field_70170_p, ParticleType.CPMF, field_70165_t - px, field_70163_u - py, field_70161_v - pz, -field_70159_w * 0.25D + rand.nextGaussian() * 0.05D, -field_70181_x * 0.25D + rand.nextGaussian() * 0.05D, -field_70179_y * 0.25D + rand.nextGaussian() * 0.05D, -1D);
                CustomParticle.spawnParticle(field_70170_p, ParticleType.CPF, field_70165_t - px - px4, field_70163_u - py - py4, field_70161_v - pz - pz4, -field_70159_w * 0.25D + rand.nextGaussian() * 0.05D, -field_70181_x * 0.25D + rand.nextGaussian() * 0.05D, -field_70179_y * 0.25D + rand.nextGaussian() * 0.05D, Double.MAX_VALUE);
                CustomParticle.spawnParticle(field_70170_p, ParticleType.CPMF, field_70165_t - px - px4 * 2, field_70163_u - py - py4 * 2, field_70161_v - pz - pz4 * 2, -field_70159_w * 0.25D + rand.nextGaussian() * 0.05D, -field_70181_x * 0.25D + rand.nextGaussian() * 0.05D, -field_70179_y * 0.25D + rand.nextGaussian() * 0.05D, -1D);
                CustomParticle.spawnParticle(field_70170_p, ParticleType.CPMF, field_70165_t - px - px4 * 3, field_70163_u - py - py4 * 3, field_70161_v - pz - pz4 * 3, -field_70159_w * 0.25D + rand.nextGaussian() * 0.05D, -field_70181_x * 0.25D + rand.nextGaussian() * 0.05D, -field_70179_y * 0.25D + rand.nextGaussian() * 0.05D, -1D);
            }

        }
    }

    /**
     * Another entity's collision query flags the explosion for the next update and reports no box.
     */
    @Override
    public AxisAlignedBB func_70114_g(Entity entity) {
        setNormalExplode();
        return null;
    }

    public void setNormalExplode() {
        this.setNormalExplode = true;
    }

    /**
     * Releasing the ticket stops every chunk forced for this missile. The log line is written only
     * on the server.
     */
    @Override
    public void func_70106_y() {
        if (chunkTicket != null) {
            ForgeChunkManager.releaseTicket(chunkTicket);
        }
        super.func_70106_y();
        StringBuilder sb = new StringBuilder();
        sb.append("ScudB Missile dead! ");
        if (!this.field_70170_p.field_72995_K) {
            sb.append(this.func_145782_y());
            sb.append(" Age:");
            sb.append(this.flightTime);
            sb.append(" Pos:[");
            sb.append((float) this.field_70165_t);
            sb.append(",");
            sb.append((float) this.field_70163_u);
            sb.append(",");
            sb.append((float) this.field_70161_v);
            sb.append("]");
            sb.append(" spd:");
            sb.append((float) this.spd);
            ScudMod.logger.info(sb.toString());
        }
    }

    /**
     * isExpoding makes this run once even if it is called again. The server creates a strength-100
     * explosion unless skipExplode is set, then the missile is removed either way.
     */
    public void normalExplode(boolean skipExplode) {
        if (!this.isExpoding) {

            if (!field_70170_p.field_72995_K) {
                ScudMod.logger.info("Explode!");
            }
            this.isExpoding = true;
            if (!this.field_70170_p.field_72995_K && !skipExplode) {
                this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 100.0F, true);
            }
            this.func_70106_y();
        }
    }

    /**
     * Mass is rebuilt from the flight time with the same formula as the update tick, rather than
     * being read back. The collision and explosion flags are not restored.
     */
    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        this.dtargetX_ = nbt.func_74769_h("dtargetX_");
        this.dtargetY_ = nbt.func_74769_h("dtargetY_");
        this.dtargetZ_ = nbt.func_74769_h("dtargetZ_");
        this.byPhase_ = nbt.func_74771_c("byPhase_");
        this.dtXZLong_ = nbt.func_74769_h("dtXZLong_");
        this.dXZLong_ = nbt.func_74769_h("dXZLong_");
        this.spd = nbt.func_74769_h("spd");
        this.tang = nbt.func_74769_h("tang");
        this.damage = nbt.func_74760_g("damage");
        this.flightTime = nbt.func_74762_e("flightTime");
        this.weight = 5862.0D - 2.892D * this.flightTime;
        this.R_angYaw = nbt.func_74769_h("R_angYaw");
        this.R_angPitch = nbt.func_74769_h("R_angPitch");
    }

    /**
     * Writes the same keys that func_70037_a reads, except that mass is left out because it is
     * derived from the flight time.
     */
    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74780_a("dtargetX_", this.dtargetX_);
        nbt.func_74780_a("dtargetY_", this.dtargetY_);
        nbt.func_74780_a("dtargetZ_", this.dtargetZ_);
        nbt.func_74774_a("byPhase_", this.byPhase_);
        nbt.func_74780_a("dtXZLong_", this.dtXZLong_);
        nbt.func_74780_a("dXZLong_", this.dXZLong_);
        nbt.func_74780_a("spd", this.spd);
        nbt.func_74780_a("tang", this.tang);
        nbt.func_74776_a("damage", this.damage);
        nbt.func_74768_a("flightTime", this.flightTime);
        nbt.func_74780_a("R_angYaw", this.R_angYaw);
        nbt.func_74780_a("R_angPitch", this.R_angPitch);
    }

    @Override
    public float func_70053_R() {
        return 1.0F;
    }

    public int getTicksInAir() {
        return this.flightTime;
    }

    /**
     * Client and log messages show the total from before this hit is added. Once the running total
     * reaches max_damage (10 by default), the missile is removed without an explosion.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float damage) {
        if (field_70170_p.field_72995_K) {
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(new ChatComponentText("Scud had Damage:" + String.valueOf(damage) + " Total:" + String.valueOf(this.damage)));
        }

        ScudMod.logger.log(Level.OFF, "Scud had Damage:" + String.valueOf(damage) + " Total:" + String.valueOf(this.damage));
        this.damage += damage;
        if (this.damage >= max_damage) {
            this.func_70106_y();
        }
        return true;
    }
}
