// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase: a value that NBT can hold.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase func_74737_b();
}
