/*
 * Shared base for the mod's particles. It sets the drawn size from a stored base scale and blends
 * the light-based brightness toward full brightness as the particle ages, leaving the quad drawing
 * to the parent. Subclasses must set renderer before the first render call and set
 * smokeParticleScale, which otherwise stays 0 and draws nothing.
 */
package scud.particle;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

abstract class CustomParticleBase extends EntityFX{
  protected TextureManager renderer;
  protected float smokeParticleScale = 0;
  protected ResourceLocation PARTICLE_TEXTURES= new ResourceLocation("textures/particle/particles.png");
  protected CustomParticleBase(World world, double x, double y, double z)
  {
    super(world, x, y, z);
  }

  protected CustomParticleBase(World world, double x, double y, double z, double motionZ)
  {
	// Passes zero X and Y velocity, and the last argument as Z velocity, to the parent's velocity
	// constructor.
	super(world, x, y, z, 0, 0, motionZ);
  }


  @Override
  public void func_70539_a(Tessellator tessellator, float partialTickTime, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
    // bind the particle texture before drawing
	  renderer.func_110577_a(PARTICLE_TEXTURES);

	  // Max age divided by current age, times 32, clamped to 0..1. For example, max age 10 at age
	  // 5.5 gives about 58, which clamps to 1, so the size stays at smokeParticleScale.
	  float scaleByTimes = this.field_70547_e / (this.field_70546_d + partialTickTime) * 32.0F;
	    if (scaleByTimes < 0.0F)
	    {
	      scaleByTimes = 0.0F;
	    }

	    if (scaleByTimes > 1.0F)
	    {
	      scaleByTimes = 1.0F;
	    }

	    field_70544_f = smokeParticleScale * scaleByTimes;
    super.func_70539_a(tessellator, partialTickTime, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
  }

  @Override
  public float func_70013_c(float partialTicks)
  {
	  // For example, max age 10 at age 10 gives 0.5, so the result below is half the lit
	  // brightness plus 0.5. At age 0 the division gives infinity, which clamps to 1.
	  float scaleByTimes = field_70547_e / (field_70546_d * 2 + partialTicks);
	    if (scaleByTimes < 0.0F)
	      scaleByTimes = 0.0F;
	    if (scaleByTimes > 1.0F)
	      scaleByTimes = 1.0F;

    float baseBrightness = super.func_70013_c(partialTicks);
    return baseBrightness * scaleByTimes + 1.0f - scaleByTimes;
  }


}
