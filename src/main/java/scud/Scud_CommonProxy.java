/*
 * Server-side proxy: reports isServer as true and takes the game directory from the running server
 * instance.
 */
package scud;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.File;

public class Scud_CommonProxy extends Scud_Proxy{
	@Override
	public File getMinecraftDirectory(){
		return FMLCommonHandler.instance().getMinecraftServerInstance().func_71209_f("");
	}

	@Override
	public boolean isServer(){
		return true;
	}
}
