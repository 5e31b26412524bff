// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockBush: a plant, not solid.
package net.minecraft.block;

public class BlockBush extends Block {
	public BlockBush() {
		super(false);
	}
}
