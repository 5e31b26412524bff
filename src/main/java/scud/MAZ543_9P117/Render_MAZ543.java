/*
 * Draws a wheeled vehicle entity carrying a tilting launch assembly and, when loaded, a missile,
 * out of several OBJ models. The parts are placed by one chain of OpenGL transforms inside a
 * single pushed matrix, so each part's position depends on every step before it. Most parts undo
 * their own rotation and translation in reverse order, so the next part starts from a known frame.
 * Steering, cylinder length, base, lift and support angles and the missile state are read from
 * Entity_MAZ543 getters on every draw.
 */
package scud.MAZ543_9P117;

import cpw.mods.fml.client.FMLClientHandler;

import net.minecraft.client.renderer.entity.RenderEntity;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class Render_MAZ543 extends RenderEntity {

    public static final ResourceLocation texture = new ResourceLocation("scud", "MAZ-543.png");
    public static final ResourceLocation texture2 = new ResourceLocation("scud", "Scud.png");
    /**
     * Not final; it is bound in place of texture2 when the carried missile's item data has type 1.
     */
    public static ResourceLocation texture3 = new ResourceLocation("scud", "Scud-Nuke.png");
    /**
     * Every model is loaded once per renderer instance, when it is constructed.
     */
    private IModelCustom modelCar2 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-2.obj"));
    private IModelCustom modelCar3 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-3.obj"));
    private IModelCustom modelCar4 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-4.obj"));
    private IModelCustom modelCar5 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-5.obj"));
    private IModelCustom modelCar6 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-6.obj"));
    private IModelCustom modelCar7 = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "maz-543-7.obj"));
    private IModelCustom modelMissile = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "scud B.obj"));

    private IModelCustom model_body = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "345 Body.obj"));
    private IModelCustom model_handle = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "345 Handle.obj"));
    private IModelCustom model_wheel = AdvancedModelLoader.loadModel(new ResourceLocation("scud", "345 Wheel.obj"));
    private TextureManager renderEngine;

    public Render_MAZ543() {
	// The client's texture manager is cached here, so the renderer must be built once the client
	// exists.
	renderEngine = FMLClientHandler.instance().getClient().field_71446_o;
    }

    private void render_Body() {
	model_body.renderAll();
    }

    private void render_Handle() {
	model_handle.renderAll();
    }

    private void render_Wheel() {
	model_wheel.renderAll();
    }

    private void render_Cy() {
	modelCar2.renderAll();
    }

    private void render_L() {
	modelCar3.renderAll();
    }

    private void render_B() {
	modelCar4.renderAll();
    }

    private void render_SR() {
	modelCar6.renderAll();
    }

    private void render_SL() {
	modelCar5.renderAll();
    }

    private void render_Link() {
	modelCar7.renderAll();
    }

    private void render_M() {
	modelMissile.renderAll();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
	// The cast assumes this renderer is only given Entity_MAZ543 instances; any other entity
	// throws ClassCastException.
	Entity_MAZ543 maz = (Entity_MAZ543) entity;
	GL11.glPushMatrix();
	renderEngine.func_110577_a(texture);
	GL11.glTranslated(x, y - 0.9, z);

	// Every later part inherits this turn, so the whole vehicle faces the entity's yaw.
	GL11.glRotatef(-entity.field_70177_z, 0.0f, 1.0f, 0.0f);

	render_Body();

	// The handle pivots at this point, tilted -20 degrees and steered at 2.5 times the handle
	// angle. The following steps apply the exact inverses in reverse order, returning to the body
	// frame.
	GL11.glTranslated(1.051, 1.5, 5);
	GL11.glRotated(-20, 1, 0, 0);
	GL11.glRotated(maz.getHandleAngle() * 2.5, 0, -1, 0);
	render_Handle();
	GL11.glRotated(maz.getHandleAngle() * 2.5, 0, 1, 0);
	GL11.glRotated(20, 1, 0, 0);
	GL11.glTranslated(-1.051, -1.5, -5);

	// Steering example: handle angle 9 turns the front wheels 9 degrees and the second-axle wheels
	// 9 * 2 / 3 = 6 degrees.
	GL11.glTranslated(1, 0.6688, 3.25);

	GL11.glRotated(maz.getHandleAngle(), 0, -1, 0);
	render_Wheel();
	GL11.glRotated(maz.getHandleAngle(), 0, 1, 0);
	GL11.glTranslated(0, 0, -1.81);
	GL11.glRotated(maz.getHandleAngle() * 2 / 3, 0, -1, 0);
	render_Wheel();
	GL11.glRotated(maz.getHandleAngle() * 2 / 3, 0, 1, 0);
	// Moving -1, turning 180 and moving +1 puts the frame at the opposite side (x -1) facing
	// backward, so the next -1.81 step runs forward to the front wheel.
	GL11.glTranslated(-1, 0, 0);
	GL11.glRotated(180, 0, 1, 0);
	GL11.glTranslated(1, 0, 0);
	GL11.glRotated(maz.getHandleAngle() * 2 / 3, 0, -1, 0);
	render_Wheel();
	GL11.glRotated(maz.getHandleAngle() * 2 / 3, 0, 1, 0);
	GL11.glTranslated(0, 0, -1.81);
	GL11.glRotated(maz.getHandleAngle(), 0, -1, 0);
	render_Wheel();
	GL11.glRotated(maz.getHandleAngle(), 0, 1, 0);
	// In the reversed frame this step lands on the centreline at the second axle (z 1.44); the 180
	// turn restores forward facing.
	GL11.glTranslated(-1, 0, 1.81);
	GL11.glRotated(180, 0, 1, 0);

	// Cancelling the wheel height 0.6688 and z 1.44 leaves the cylinder at body z 0, lowered by
	// getCylinderLong. The next step removes that length so later parts ignore it.
	GL11.glTranslated(0, -0.6688 - maz.getCylinderLong(), -1.44);
	render_Cy();
	GL11.glTranslated(0, maz.getCylinderLong(), 0.15);
	GL11.glTranslated(0, 1.63995, -5.0161);
	// The missile is drawn inside this rotation, so it tilts with the base.
	GL11.glRotated(-maz.getLBaseAng(), 1, 0, 0);
	render_B();
	if (maz.get_HaveMissile()) {
	    // Type 1 selects texture3; any other type selects texture2. The vehicle texture is rebound
	    // afterwards so later parts keep it.
	    if (maz.getMissileItem().data.func_74762_e("type") == 1) {
		renderEngine.func_110577_a(texture3);
	    }
	    else {
		renderEngine.func_110577_a(texture2);
	    }
	    GL11.glTranslated(0, 0.6792, 0.5);
	    GL11.glRotated(90, 1, 0, 0);
	    render_M();
	    GL11.glRotated(-90, 1, 0, 0);
	    GL11.glTranslated(0, -0.6792, -0.5);
	    renderEngine.func_110577_a(texture);
	}

	GL11.glRotated(maz.getLBaseAng(), 1, 0, 0);
	double radLBA = Math.toRadians(maz.getLBaseAng());
	// A point 0.2157 from the pivot turns with the base; the link is aimed from it. At base angle
	// 0: Y = -0.2157, Z = 0, and atan2(0.34415, 0.6421) gives about 28.2 degrees.
	double Z = Math.sin(radLBA) * 0.2157;
	double Y = -Math.cos(radLBA) * 0.2157;
	double ang7 = Math.atan2(Y + 0.55985, 0.6421 - Z);
	double a7 = Math.toDegrees(ang7);
	GL11.glTranslated(0, Y, Z);
	GL11.glRotated(a7, 1, 0, 0);
	render_Link();
	GL11.glRotated(-a7, 1, 0, 0);
	GL11.glTranslated(0, -Y, -Z);
	// This lift rotation is never undone, so both supports inherit it.
	GL11.glRotated(-maz.getLiftAng(), 1, 0, 0);
	render_L();
	GL11.glTranslated(-0.576, 0.7722, 5.0161);
	// The two supports sit 1.152 apart at x -0.576 and +0.576 and swing by opposite signs of the
	// support angle.
	GL11.glRotated(maz.getSupportAng(), 0, 0, 1);
	render_SR();
	GL11.glRotated(-maz.getSupportAng(), 0, 0, 1);
	GL11.glTranslated(1.152, 0, 0);
	GL11.glRotated(-maz.getSupportAng(), 0, 0, 1);
	render_SL();

	// Popping restores the matrix for whatever is drawn next.
	GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
	return texture;
    }
}
