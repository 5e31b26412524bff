/*
 * Draws a missile entity from one OBJ model with one texture. The model is placed at the entity's
 * render position and turned by the entity's yaw and its pitch field. The constructor caches the
 * client texture manager. The draw method binds the texture, translates, rotates and renders
 * inside a pushed matrix, then pops it, leaving the GL matrix as it found it.
 */
package scud.ScudB;

import cpw.mods.fml.client.FMLClientHandler;

import net.minecraft.client.renderer.entity.RenderEntity;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class Render_ScudB extends RenderEntity  {

    public static final ResourceLocation texture = new ResourceLocation("scud",
            "Scud.png");
    private IModelCustom modelMissile =AdvancedModelLoader.loadModel( new ResourceLocation("scud","scud B.obj"));
    private TextureManager renderEngine;

    public Render_ScudB()
    {
        renderEngine = FMLClientHandler.instance().getClient().field_71446_o;
    }

    private void render_M()
    {
        modelMissile.renderAll();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z,float u, float partialticks) {
        GL11.glPushMatrix();
        renderEngine.func_110577_a(texture);
        GL11.glTranslated(x, y, z);
        // Called first, the yaw turns the model after the pitch below has tilted it.
        GL11.glRotated(-entity.field_70177_z, 0, 1, 0);
        // The +90 means pitch 0 tilts the model 90 degrees about X, while pitch 90 leaves it
        // untilted.
        GL11.glRotated(-entity.field_70125_A + 90, 1, 0, 0);
        render_M();
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return texture;
    }
}
