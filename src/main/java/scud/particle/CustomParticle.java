/*
 * Client-side entry point for spawning the mod's custom particles. It caches the game's effect
 * renderer, texture manager and settings when the class first loads. spawnParticle then filters
 * each request by the particle setting and by distance from the view entity, and adds a fire or
 * missile-fire particle to the effect renderer. Any failure is rethrown as a crash report naming
 * the particle type and its position.
 */
package scud.particle;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ReportedException;
import net.minecraft.world.World;

public class CustomParticle {

    private static EffectRenderer effectRenderer;
    private static EntityLivingBase renderViewEntity;
    private static TextureManager renderEngine;
    private static GameSettings gameSettings;

    static{
		// Runs on first use of the class, so the game instance and these fields must already exist
		// by then. Only renderViewEntity is read again later.
		Minecraft mc = Minecraft.func_71410_x();
		effectRenderer = mc.field_71452_i;
		renderViewEntity = mc.field_71451_h;
		renderEngine = mc.field_71446_o;
		gameSettings = mc.field_71474_y;
	}

    public static void spawnParticle(World world, ParticleType particleName, double x, double y, double z, double vX, double vY, double vZ,double PY){
        try
        {
            // With setting 1, about one request in three is raised to 2 and then skipped by the
            // check below. Settings above 1 spawn nothing.
            int particleSetting = gameSettings.field_74362_aa;
            if (particleSetting == 1 && world.field_73012_v.nextInt(3) == 0)
            {
                particleSetting = 2;
            }

			// Read again on every call, because the view entity can change after the class has
			// loaded.
			renderViewEntity = Minecraft.func_71410_x().field_71451_h;
			double dx = renderViewEntity.field_70165_t - x;
			double dy = renderViewEntity.field_70163_u - y;
			double dz = renderViewEntity.field_70161_v - z;
			double maxDistance = 150;

            // Compares squared distances to avoid a square root: 150² is 22500, so a particle 100
            // blocks away (10000) passes.
            if (dx * dx + dy * dy + dz * dz <= maxDistance * maxDistance && particleSetting <= 1)
            {
                // A type with no case adds nothing. PY is passed unchanged as the last constructor
                // argument.
                switch(particleName){
                case CPF:
                	effectRenderer.func_78873_a(new CustomParticleFire(renderEngine,world,  x, y, z, vX, vY, vZ,PY));
                	break;
                case CPMF:
                	effectRenderer.func_78873_a(new CustomParticleMissileFire(renderEngine,world,  x, y, z, vX, vY, vZ,PY));
                	break;
                }
            }
        }
        catch (Throwable throwable)
        {
            CrashReport crashReport = CrashReport.func_85055_a(throwable, "Exception while adding particle");
            CrashReportCategory crashReportCategory = crashReport.func_85058_a("Particle being added");
            // The position is supplied through a Callable, so it is formatted only when the crash
            // report is built.
            crashReportCategory.func_71507_a("Name", particleName);
            crashReportCategory.func_71500_a("Position", new Callable()
            {
                public Object call()
                {
                    return CrashReportCategory.func_85074_a(x, y, z);
                }
            });
            throw new ReportedException(crashReport);
        }
    }

}
