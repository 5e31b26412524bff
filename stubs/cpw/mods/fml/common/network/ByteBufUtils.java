// Stand-in for FML's cpw.mods.fml.common.network.ByteBufUtils: an NBT compound on the wire, after
// a byte that tells whether there is one.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		// FML writes a length, then compressed NBT.
		to.writeBoolean(tag != null);
		try {
			if (tag != null) tag.write(new ByteBufOutputStream(to));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		try {
			return from.readBoolean() ? NBTTagCompound.read(new ByteBufInputStream(from)) : null;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
