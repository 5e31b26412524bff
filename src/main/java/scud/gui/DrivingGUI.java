/*
 * Container screen tied to an Entity_MAZ543 found by id; its background layer draws only the
 * literal "text" at 100, 100.
 */
package scud.gui;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import scud.MAZ543_9P117.Entity_MAZ543;

public class DrivingGUI extends GuiContainer
{
    private Entity_MAZ543 maz543;

    public DrivingGUI(World world, int entityID)
    {
        super(new S_Container());
        Entity entity = world.func_73045_a(entityID);
        // maz543 stays null when func_73045_a returns null or an entity of another type.
        if(entity instanceof Entity_MAZ543)
            this.maz543 = (Entity_MAZ543) entity;
    }

    @Override
    protected void func_146976_a(float partialticks, int x, int y) {
        FontRenderer fontr = this.field_146289_q;
        func_73731_b(fontr, "text", 100, 100, 0);
    }
}
