/*
 * Keeps one shared list of four fire icons, which is filled when a RegisterIconsEvent with
 * textureType 0 arrives, and hands the icons out to particles by index.
 */
package scud.particle;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;

import scud.hooks.RegisterIconsEvent;

@SideOnly(Side.CLIENT)
public class FireParticleIIconManager
{
	private static List<IIcon> textures;

	@SubscribeEvent
	public void onRegisterIconsEvent(RegisterIconsEvent event) {
		if (event.textureType != 0){
			return;
		}
		textures = new ArrayList<>();
		textures.add(event.registerIcon("scud:fire0"));
		textures.add(event.registerIcon("scud:fire1"));
		textures.add(event.registerIcon("scud:fire2"));
		textures.add(event.registerIcon("scud:fire3"));
	}

	@SideOnly(Side.CLIENT)
	public static IIcon getCustomIcon(int type)
	{
		// The index must be 0 to 3, and the event must have run first, since textures stays null
		// until then.
		return textures.get(type);
	}
}
