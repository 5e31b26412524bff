// Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntity: the mod only tests for it;
// nothing in the flat world places one.
package net.minecraft.tileentity;

public class TileEntity {
}
