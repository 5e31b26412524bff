// Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer: the server's directory
// and world.
package net.minecraft.server;

import java.io.File;

import net.minecraft.world.World;

public class MinecraftServer {
	private final File dataDirectory;
	public World worldServer;

	public MinecraftServer(File dataDirectory) {
		this.dataDirectory = dataDirectory;
	}

	/** getFile: a file in the server's directory. */
	public File func_71209_f(String name) {
		return new File(dataDirectory, name);
	}
}
