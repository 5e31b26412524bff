/*
 * Carries an entity id and an NBT tag for full launcher state sync. The tag is written before the
 * id, and fromBytes must read them in that same order.
 */
package scud.message;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

public class Message_MAZ543Full implements IMessage {

	public int id;
	
	public NBTTagCompound nbt;
	public Message_MAZ543Full(){

	}
	
	public Message_MAZ543Full(int id,NBTTagCompound nbt){
		this.id = id;
		this.nbt = nbt;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.nbt = ByteBufUtils.readTag(buf);
		this.id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, this.nbt);
		buf.writeInt(id);
	}

}
