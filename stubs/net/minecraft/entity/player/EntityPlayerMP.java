// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayerMP: the server's player
// and its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

	public EntityPlayerMP(World world) {
		super(world);
	}
}
