package scud.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Id 0 is the launcher's control panel, id 1 the driving screen; x carries the launcher's entity
 * id. The server side only holds a slotless container.
 */
public class S_Guihandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Both ids share one slotless container; any other id returns null and nothing opens.
		switch (ID) {
		case 0:
		case 1:
			return new S_Container();
		default:
			return null;
		}
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// x is passed through as the launcher's entity id; an unknown id returns null and no
		// screen opens.
		switch (ID) {
		case 0:
			return new MissileGUI(world, x, player);
		case 1:
			return new DrivingGUI(world, x);
		default:
			return null;
		}
	}
}
