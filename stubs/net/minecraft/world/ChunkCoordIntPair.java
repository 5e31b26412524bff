// Stand-in for Minecraft 1.7.10's net.minecraft.world.ChunkCoordIntPair: a chunk's x and z.
package net.minecraft.world;

public class ChunkCoordIntPair {
	public final int field_77276_a, field_77275_b;

	public ChunkCoordIntPair(int x, int z) {
		field_77276_a = x;
		field_77275_b = z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) o).field_77276_a == field_77276_a && ((ChunkCoordIntPair) o).field_77275_b == field_77275_b;
	}

	@Override
	public int hashCode() {
		// A different hash formula than the game's.
		return 31 * field_77276_a + field_77275_b;
	}
}
