// Stand-in for Forge's net.minecraftforge.common.util.ForgeDirection: the mod names no side but
// UNKNOWN.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	UNKNOWN
}
