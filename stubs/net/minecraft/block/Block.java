// Stand-in for Minecraft 1.7.10's net.minecraft.block.Block: a block kind, solid or not.
package net.minecraft.block;

public class Block {
	/** Whether it stops entities and rays and counts for the height map. */
	public final boolean solid;

	/**
	 * The game's Block takes a Material, not a flag.
	 */
	public Block(boolean solid) {
		this.solid = solid;
	}
}
