/*
 * Forge event that can be cancelled, carrying a texture map's type number and its icon register so
 * listeners can add icons. registerIcon passes a texture name to the register's func_94245_a.
 */
package scud.hooks;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

@Cancelable
public class RegisterIconsEvent extends Event {

	public int textureType;
	public IIconRegister register;

	public RegisterIconsEvent(int textureType, IIconRegister register) {
		this.textureType = textureType;
		this.register = register;
	}

	public IIcon registerIcon(String textureName) {
		return this.register.func_94245_a(textureName);
	}
}
