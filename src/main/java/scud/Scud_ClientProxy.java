/*
 * Client-side proxy selected by ScudMod's @SidedProxy. It registers renderers for the MAZ543 and
 * the missile, but none for the seat. It returns the local player and the game directory from the
 * Minecraft singleton, reports isServer as false, and registers a FireParticleIIconManager on the
 * Forge event bus.
 */
package scud;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

import scud.MAZ543_9P117.Entity_MAZ543;
import scud.MAZ543_9P117.Render_MAZ543;
import scud.ScudB.Render_ScudB;
import scud.ScudB.ScudB;
import scud.particle.FireParticleIIconManager;

public class Scud_ClientProxy extends Scud_Proxy{
	@Override
	public void registerRenderer(){
		//レンダラーと場所の登録
		RenderingRegistry.registerEntityRenderingHandler(Entity_MAZ543.class, new Render_MAZ543());
		RenderingRegistry.registerEntityRenderingHandler(ScudB.class, new Render_ScudB());
	}
	@Override
	public EntityPlayer getEntityPlayerInstance() {
		//this returns instance of player for client only
		return Minecraft.func_71410_x().field_71439_g;
	}
	@Override
	public File getMinecraftDirectory(){
		return Minecraft.func_71410_x().field_71412_D;
	}

	@Override
	public boolean isServer(){
		return false;
	}

	@Override
	public void registerParticle(){
		MinecraftForge.EVENT_BUS.register(new FireParticleIIconManager());
	}
}
