// Stand-in for the nuke addon's scud.nuke.ScudB.ScudB_Nuke: a ScudB that carries a Nuke_Data.
package scud.nuke.ScudB;

import net.minecraft.world.World;

import scud.ScudB.ScudB;
import scud.nuke.nuclear.Nuke_Data;

public class ScudB_Nuke extends ScudB {
	public Nuke_Data nukeData;

	public ScudB_Nuke(World world) {
		super(world);
	}

	public ScudB_Nuke(World world, double x, double y, double z, double yaw, double tX, double tY, double tZ, Nuke_Data nukeData) {
		super(world, x, y, z, yaw, tX, tY, tZ);
		this.nukeData = nukeData;
	}
}
