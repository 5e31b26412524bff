package scud.MAZ543_9P117;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import scud.ScudMod;

public class Item_MAZ543 extends Item {

    public Item_MAZ543() {
        // One launcher to a stack.
        field_77777_bU = 1;
        func_77655_b("MAZ543");
        func_77637_a(ScudMod.Scudtabs);
        // Icon name resolves to "scud:MAZ543".
        func_111206_d(ScudMod.MOD_ID + ":MAZ543");
    }

    /**
     * Places a launcher on top of the block used, on the server; the item is used up unless the
     * player is in creative.
     */
    @Override
    public boolean func_77648_a(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z,
                                int side, float hitX, float hitY, float hitZ) {
        // Spawning only on the server; the client learns of the launcher from the server, so
        // spawning it here too would leave a second copy.
        if (!world.field_72995_K) {
            // Centred on the used block's column and raised one block so it stands on top of that
            // block rather than inside it.
            world.func_72838_d(new Entity_MAZ543(world, x + 0.5D, y + 1.0D, z + 0.5D));
            if (!player.field_71075_bZ.field_75098_d) {
                itemstack.field_77994_a--;
            }
        }
        // True on both sides, so the click counts as handled even where nothing was spawned.
        return true;
    }
}
