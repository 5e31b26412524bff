/*
 * Slotless Container backing DrivingGUI; func_75145_c accepts every player unconditionally.
 */
package scud.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class S_Container extends Container
{
	public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }
}
