/*
 * The constructor derives velocity, size, lifetime and the kill height from its arguments. Each
 * tick, func_70071_h_ applies gravity, drag and ground friction and removes the particle when due.
 * func_70070_b fades an alpha and raises the block light used when func_70539_a draws a tinted,
 * camera-facing quad from a randomly chosen icon.
 */
package scud.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Additive-blended fire particle that dies when its lifetime ends or it rises above a given height.
 */
@SideOnly(Side.CLIENT)
public class CustomParticleFire extends CustomParticleBase
{
  /** The particle is removed above this height (0 disables the check) */
	private final double deadPosY;

  /**
   * The parent's velocity is cut to a tenth before the given velocity is added. Size is random in
   * 1 to 2. Lifetime is 5/(r·0.8+0.2) for r in [0,1), giving 5 to 25 ticks, then multiplied by
   * ageScale; for example, 1.5 gives 7 to 37 ticks.
   */
  public CustomParticleFire(TextureManager renderer, World world, double x, double y, double z, double vX, double vY, double vZ, float ageScale,double dpy){
    super(world, x, y, z, 0.0);
    this.field_70159_w *= 0.1f;
    this.field_70181_x *= 0.1f;
    this.field_70179_y *= 0.1f;
    this.field_70159_w += vX;
    this.field_70181_x += vY;
    this.field_70179_y += vZ;
    this.field_70551_j = this.field_70553_i = this.field_70552_h = 1f;
    this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5f + 0.5f) * 2.0f; // scale
    this.smokeParticleScale = this.field_70544_f;
    this.field_70547_e = (int)(5.0 / (Math.random() * 0.8 + 0.2)); // lifetime in ticks
    this.field_70547_e = (int)(this.field_70547_e * ageScale);
    this.field_70145_X = true; // no collision with blocks
    this.renderer = renderer;
    
    // dpy is a height above the spawn point. For example, y 64 with dpy 10 removes the particle
    // once it rises above 74.
    deadPosY = dpy+y;
    
    // The icon is chosen once per particle, so it stays fixed for the particle's whole life.
    int iconIndex = field_70146_Z.nextInt(4);
    this.field_70550_a = FireParticleIIconManager.getCustomIcon(iconIndex);
  }

  public CustomParticleFire(TextureManager renderer, World world, double x, double y, double z, double vX, double vY, double vZ,double dpy){
	    // Delegates with ageScale 1, which keeps the 5 to 25 tick lifetime.
	    this(renderer, world, x, y, z, vX, vY, vZ,1.0F,dpy);
	  }


	  /**
	   * Layer 1 places the particle in the effect renderer's block-atlas pass, so the icon UVs
	   * below are read against that texture.
	   */
	  public int func_70537_b()
	  {
	    return 1;
	  }

  @Override
  public void func_70539_a(Tessellator tess, float partialTickTime, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY){

    float scaleByTimes = this.field_70547_e / (this.field_70546_d + partialTickTime) * 32.0F;
    if (scaleByTimes < 0.0F)
    {
      scaleByTimes = 0.0F;
    }

    if (scaleByTimes > 1.0F)
    {
      scaleByTimes = 1.0F;
    }

    // Uses the same clamped age factor as the base class but draws at 4.5 times the stored size.
    // For example, a stored 1.5 gives 6.75 and a half-size of 0.675 blocks.
    field_70544_f = smokeParticleScale * scaleByTimes * 3 * 1.5F;


    float minU = 0.0F;
    float maxU = minU + 0.0156093750F;
    float minV = 0.0F;
    float maxV = minV + 0.0156093750F;
    float halfSize = 0.1F * field_70544_f;

    // Without an icon, the quad falls back to a small square at the corner of the atlas.
    if (field_70550_a != null)
    {
    	minU = field_70550_a.func_94214_a(0.0D);
        maxU = field_70550_a.func_94214_a(16.0D);
        minV = field_70550_a.func_94207_b(0.0D);
        maxV = field_70550_a.func_94207_b(16.0D);
    }

    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    // Interpolates between the last and current tick positions and makes the result relative to
    // the camera using the shared interpolation offsets.
    float x = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTickTime - field_70556_an);
    float y = (float)(field_70167_r + (field_70163_u - field_70167_r) * partialTickTime - field_70554_ao);
    float z = (float)(field_70166_s + (field_70161_v - field_70166_s) * partialTickTime - field_70555_ap);
    // The colour is rerolled every frame within orange ranges (red 0.55 to 0.65, green 0.25 to
    // 0.35, blue 0.05 to 0.15), which makes the flame flicker.
    func_70538_b(0.55f + this.field_70146_Z.nextFloat() * 0.1f, 0.25f + this.field_70146_Z.nextFloat() * 0.1f, 0.05f + this.field_70146_Z.nextFloat() * 0.1f);
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
    // The alpha comes from field_82339_as, which func_70070_b sets.
    tess.func_78369_a(field_70552_h, field_70553_i, field_70551_j, field_82339_as);

    // The four corners of a quad centred on the particle, extending halfSize along the camera's
    // two rotation axes.
    tess.func_78374_a(x - rotationX * halfSize - rotationYZ * halfSize, y - rotationXZ * halfSize, z - rotationZ * halfSize - rotationXY * halfSize, minU, maxV);
    tess.func_78374_a(x - rotationX * halfSize + rotationYZ * halfSize, y + rotationXZ * halfSize, z - rotationZ * halfSize + rotationXY * halfSize, minU, minV);
    tess.func_78374_a(x + rotationX * halfSize + rotationYZ * halfSize, y + rotationXZ * halfSize, z + rotationZ * halfSize + rotationXY * halfSize, maxU, minV);
    tess.func_78374_a(x + rotationX * halfSize - rotationYZ * halfSize, y - rotationXZ * halfSize, z + rotationZ * halfSize - rotationXY * halfSize, maxU, maxV);

  }


  @Override
  public int func_70070_b(float partialTicks)
  {
	 // Clamped to 0..1. For example, max age 10 at age 4 gives 10/2 = 5, which clamps to 1, giving
	 // alpha 0.25 and a block-light boost of 210.
	 float brightByTime = this.field_70547_e / (this.field_70546_d * 0.5F + partialTicks);
    if (brightByTime < 0.0F)
    {
      brightByTime = 0.0F;
    }
    if (brightByTime > 1.0F)
    {
      brightByTime = 1.0F;
    }
    field_82339_as = brightByTime*0.25f;
    int i = super.func_70070_b(partialTicks);
    // Packed light holds block light in the low byte and sky light from bit 16. Only block light
    // is raised, and it is capped at 240.
    int j = i & 0xFF;
    int k = i >> 16 & 0xFF;
    j += brightByTime * 15.0F * 14;
    if (j > 240)
    {
      j = 240;
    }
    return j | k << 16;
  }

  @Override
  public void func_70071_h_()
  {
    // The previous position is saved first so rendering can interpolate across this tick.
    this.field_70169_q = this.field_70165_t;
    this.field_70167_r = this.field_70163_u;
    this.field_70166_s = this.field_70161_v;
    // Post-increment means the particle dies on the tick its age reaches the lifetime, but the
    // rest of this tick still runs.
    if (this.field_70546_d++ >= this.field_70547_e)
    {
      this.func_70106_y();
    }

    if(deadPosY != 0 && this.field_70163_u>deadPosY){
    	this.func_70106_y();
    }
    
    this.field_70181_x -= 0.004;
    this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

    // When the move leaves the height unchanged, horizontal speed grows by 10% before drag is
    // applied.
    if (this.field_70163_u == this.field_70167_r)
    {
      this.field_70159_w *= 1.1;
      this.field_70179_y *= 1.1;
    }

    // Drag of 4% per tick on every axis. Combined with the 1.1 boost, horizontal speed changes by
    // 1.1 × 0.96 = 1.056 per tick.
    this.field_70159_w *= 0.96f;
    this.field_70181_x *= 0.96f;
    this.field_70179_y *= 0.96f;

    // On the ground, horizontal speed is cut by a further 30%.
    if (this.field_70122_E)
    {
      this.field_70159_w *= 0.7f;
      this.field_70179_y *= 0.7f;
    }
  }
}
