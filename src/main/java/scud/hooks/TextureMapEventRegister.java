/*
 * Posts a RegisterIconsEvent for a texture map on the Forge bus, with the map's type number and
 * the map.
 */
package scud.hooks;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.common.MinecraftForge;

public class TextureMapEventRegister {

	public static void fireRegisterIconsEvent(TextureMap register) {
		MinecraftForge.EVENT_BUS.post(new RegisterIconsEvent(register.func_130086_a(),
				register));
	}

}
