// Stand-in for Minecraft 1.7.10's net.minecraft.world.chunk.Chunk: a loaded 16x16 column.
package net.minecraft.world.chunk;

public class Chunk {
	public final int xPosition, zPosition;

	public Chunk(int x, int z) {
		xPosition = x;
		zPosition = z;
	}
}
