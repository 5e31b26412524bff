/*
 * Client-side particle whose size, texture, brightness and motion change with the counter
 * field_70546_d measured against the limit field_70547_e, and with a reference height pY kept as
 * MStartY. The constructor randomizes size and limit, and adds the caller's motion to the parent's
 * starting values after scaling those by 0.1. Each tick, func_70071_h_ saves the previous
 * position, advances the counter, picks one of three icons from FireParticleIIconManager and
 * adjusts motion, including a one-time bounce near MStartY. func_70070_b computes brightness and
 * also writes field_82339_as, the fourth colour value that func_70539_a passes when it draws a
 * camera-facing quad with additive blending.
 */
package scud.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomParticleMissileFire extends CustomParticleBase {

	private final double MStartY;

	public CustomParticleMissileFire(TextureManager renderer, World world, double x, double y, double z, double motionX, double motionY, double motionZ, float scale, double pY) 
	{
		super(world, x, y, z, 0.0D);
		this.field_70159_w *= 0.1F;
		this.field_70181_x *= 0.1F;
		this.field_70179_y *= 0.1F;
		this.field_70159_w += motionX;
		this.field_70181_x += motionY;
		this.field_70179_y += motionZ;
		this.field_70551_j = 1.0F;
		this.field_70553_i = this.field_70551_j;
		this.field_70552_h = this.field_70553_i;
		// Random size in [1.0, 2.0): nextFloat 0.5 gives (0.25 + 0.5) * 2 = 1.5. The copy in
		// smokeParticleScale is the base that rendering scales from.
		this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.smokeParticleScale = this.field_70544_f;
		// The divisor lies in [0.2, 1.0), so the limit lies in (50, 250]. Random 0.3 gives 50 /
		// 0.44 = 113, which scale then multiplies, with truncation.
		this.field_70547_e = (int)(50.0D / (Math.random() * 0.8D + 0.2D));
		this.field_70547_e = (int)(this.field_70547_e * scale);
		this.field_70145_X = true;
		this.renderer = renderer;
		this.MStartY = pY;
	}
	/**
	 * Starts true and is cleared by the first bounce in func_70071_h_, so that branch runs at most
	 * once per particle.
	 */
	private boolean isFirstOnGround = true;

	public CustomParticleMissileFire(TextureManager renderer, World world, double x, double y, double z, double motionX, double motionY, double motionZ, double pY)
	{
		// Delegates with scale 1.0, which leaves the random limit unchanged.
		this(renderer, world, x, y, z, motionX, motionY, motionZ, 1.0F, pY);
	}

	/*
	 * @return 0 - terrain and items,
	 * 1 - particles,
	 * 2 - entities
	 */
	public int func_70537_b() {
		return 1;
	}

	@Override
	public void func_70539_a(Tessellator tess, float partialTickTime, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
		// Clamped to [0, 1] below. With field_70547_e 100 and field_70546_d 10 the ratio is 100 /
		// 10 * 32 = 320, which clamps to 1.
		float scaleByTimes = this.field_70547_e / (this.field_70546_d + partialTickTime) * 32.0F;

		if(scaleByTimes < 0.0F)
			scaleByTimes = 0.0F;
		if(scaleByTimes > 1.0F)
			scaleByTimes = 1.0F;
			this.field_70544_f = this.smokeParticleScale * scaleByTimes * 3.0F * 1.5F;
			float minU = 0.0F;
			// This UV span is used only while func_70071_h_ has not yet set an icon.
			float maxU = minU + 0.015609375F;
			float minV = 0.0F;
			float maxV = minV + 0.015609375F;
			float vertexScale = 0.1F * this.field_70544_f;
			if(this.field_70550_a != null)
			{
				minU = this.field_70550_a.func_94214_a(0.0D);
				maxU = this.field_70550_a.func_94214_a(16.0D);
				minV = this.field_70550_a.func_94207_b(0.0D);
				maxV = this.field_70550_a.func_94207_b(16.0D);
			}
			// Source alpha with GL_ONE adds the quad's light to what lies behind it instead of
			// covering it.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);

			// Interpolates between the position saved at the start of the tick and the current
			// one, then subtracts the static offsets to get camera-relative coordinates.
			float x = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTickTime - field_70556_an);
			float y = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTickTime - field_70554_ao);
			float z = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTickTime - field_70555_ap);
			tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as);
			// Each corner extends vertexScale along the two camera rotation vectors, so the quad
			// always faces the viewer.
			tess.func_78374_a((x - rotationX * vertexScale - rotationYZ * vertexScale), (y - rotationXZ * vertexScale), (z - rotationZ * vertexScale - rotationXY * vertexScale), minU, maxV);
			tess.func_78374_a((x - rotationX * vertexScale + rotationYZ * vertexScale), (y + rotationXZ * vertexScale), (z - rotationZ * vertexScale + rotationXY * vertexScale), minU, minV);
			tess.func_78374_a((x + rotationX * vertexScale + rotationYZ * vertexScale), (y + rotationXZ * vertexScale), (z + rotationZ * vertexScale + rotationXY * vertexScale), maxU, minV);
			tess.func_78374_a((x + rotationX * vertexScale - rotationYZ * vertexScale), (y - rotationXZ * vertexScale), (z + rotationZ * vertexScale - rotationXY * vertexScale), maxU, maxV);
	}

	@Override
	public int func_70070_b(float partialTicks)
	{
		// Stays at 1 until field_70546_d passes half of field_70547_e, then falls toward about 0.5
		// by the end.
		float brightByTime = this.field_70547_e / (this.field_70546_d * 2.0F + partialTicks);
		if(brightByTime < 0.0F)
			brightByTime = 0.0F;
		if(brightByTime > 1.0F)
			brightByTime = 1.0F;
		// Side effect: sets the fourth colour value used in func_70539_a, which is at most 0.25.
		this.field_82339_as = brightByTime * 0.25F;
		brightByTime *= 0.2F;

		int i = super.func_70070_b(partialTicks);
		// j is the low byte and k is bits 16 to 23 of the parent's packed value.
		int j = i & 0xFF;
		int k = i >> 16 & 0xFF;
		// Adds up to 16, halves the result, then caps it at 85. A low byte of 240 with
		// brightByTime 0.2 gives (240 + 16) / 2 = 128, which is capped to 85.
		j = (int)(j + brightByTime * 5.0F * 16.0F);
		j = (int)( j * 0.5D );

		if(j > 85)
			j = 85;
		return j | k << 16;
	}

	public void func_70071_h_() {
		// Saves the start-of-tick position for the interpolation in func_70539_a.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// The comparison uses the counter's value from before the increment.
		if(this.field_70546_d++ >= this.field_70547_e)
			this.func_70106_y();
		// Icon 0 covers the first two thirds of the limit, icon 1 runs until three quarters, and
		// icon 2 covers the rest. With a limit of 120 the switches come at 80 and 90. Icon 3 is
		// registered but never chosen here.
		if(this.field_70546_d * 3 < this.field_70547_e * 2)
			this.field_70550_a = FireParticleIIconManager.getCustomIcon(0);
		else if(this.field_70546_d * 4 < this.field_70547_e * 3)
			this.field_70550_a = FireParticleIIconManager.getCustomIcon(1);
		else
			this.field_70550_a = FireParticleIIconManager.getCustomIcon(2);

		this.field_70181_x += 0.004D;
		// Fires once, when field_70163_u lies strictly between MStartY + 0.1 and MStartY + 0.5, or
		// when field_70122_E is set.
		if(((this.field_70163_u > (this.MStartY + 0.1) && this.field_70163_u < (this.MStartY + 0.5)) || this.field_70122_E) && this.isFirstOnGround) {
			this.field_70181_x *= 0.6;
			// field_70181_x * (field_70181_x / field_70159_w) equals field_70181_x squared over
			// field_70159_w, so the added amount keeps the sign of field_70159_w.
			this.field_70159_w += this.field_70181_x * (this.field_70181_x / this.field_70159_w);
			this.field_70179_y += this.field_70181_x * (this.field_70181_x / this.field_70179_y);
			if(this.field_70159_w > 0.3)
				this.field_70159_w = 0.3D;
			if(this.field_70179_y > 0.3)
				this.field_70179_y = 0.3D;
			// The caps limit only from above. For example, 0.5 becomes 0.3 after the 0.6 factor,
			// is capped to 0.15, and is then negated to -0.15.
			if(this.field_70181_x > 0.15)
				this.field_70181_x = 0.15D;
			this.field_70181_x = -this.field_70181_x;
			this.isFirstOnGround = false;
		}
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		//spread sideways faster while vertical movement is blocked
		if(this.field_70163_u == this.field_70167_r) {
			this.field_70159_w *= 1.1;
			this.field_70179_y *= 1.1;
		}
		// Damps all three motion fields by 4 percent each tick.
		this.field_70159_w *= 0.96F;
		this.field_70181_x *= 0.96F;
		this.field_70179_y *= 0.96F;
		// Near or below MStartY + 0.5, or with field_70122_E set, both horizontal fields are
		// halved each tick. Together with the widening above, this nets 1.1 * 0.96 * 0.5 = 0.528.
		if(this.field_70163_u < (this.MStartY + 0.5) || this.field_70122_E) {
			this.field_70159_w *= 0.5;
			this.field_70179_y *= 0.5;
		}
	}
}
