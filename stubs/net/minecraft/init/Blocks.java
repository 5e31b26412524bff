// Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks: the few vanilla blocks that the flat
// world, Forge's ore names and the session need, registered as minecraft:<name>.
package net.minecraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;

public class Blocks {
	public static final Block air = register(new Block(false), "air");
	public static final Block stone = register(new Block(true), "stone");
	public static final Block glass = register(new Block(true), "glass");
	public static final Block iron_block = register(new Block(true), "iron_block");
	public static final Block tallgrass = register(new BlockBush(), "tallgrass");

	private static Block register(Block block, String name) {
		GameRegistry.registerBlock(block, name);
		return block;
	}
}
