// Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer: the server's directory,
// world and players.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class MinecraftServer {
	private final File dataDirectory;
	public World worldServer;
	public final List<EntityPlayerMP> players = new ArrayList<>();

	public MinecraftServer(File dataDirectory) {
		this.dataDirectory = dataDirectory;
	}

	/** getFile: a file in the server's directory. */
	public File func_71209_f(String name) {
		return new File(dataDirectory, name);
	}
}
