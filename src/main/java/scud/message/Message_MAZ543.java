/*
 * Carries a launcher command: an entity id, a command number that the handler switches on, and a
 * byte argument. It is written as two ints and a byte (9 bytes) and read back in the same order.
 */
package scud.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class Message_MAZ543 implements IMessage {
	int entityID;
	int type;
	byte mode;

	public Message_MAZ543(){
		//None-Arg Constructor is Needed!
	}
	
	public Message_MAZ543(int ID,int type){
		this.entityID = ID;
		this.type = type;
	}
	
	/**
	 * True becomes 1 and false becomes -1. A message built with two arguments keeps mode 0, which
	 * getMode also reads as false.
	 */
	public Message_MAZ543(int ID,int type,boolean mode){
		this.entityID = ID;
		this.type = type;
		if(mode){
			this.mode = 1;
		}else{
			this.mode = -1;
		}

	}

	public Message_MAZ543(int ID,int type,byte mode){
		this.entityID = ID;
		this.type = type;
		this.mode = mode;
	}

	public boolean getMode(){
		if(this.mode > 0){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		entityID = buf.readInt();
		type = buf.readInt();
		mode = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityID);
		buf.writeInt(type);
		buf.writeByte(mode);
	}

}
