// Stand-in for Minecraft 1.7.10's net.minecraft.world.chunk.IChunkProvider.
package net.minecraft.world.chunk;

public interface IChunkProvider {
	/** loadChunk */
	Chunk func_73158_c(int x, int z);
}
