/*
 * Carries an entity id and integer target X, Y and Z as four ints (16 bytes), read back in the
 * order they are written.
 */
package scud.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

public class Message_Target implements IMessage {

	int id;
	int X;
	int Y;
	int Z;

	public Message_Target(){

	}

	public Message_Target(int entityID,int x,int y,int z){
		this.id = entityID;
		this.X = x;
		this.Y = y;
		this.Z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		X = buf.readInt();
		Y = buf.readInt();
		Z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(X);
		buf.writeInt(Y);
		buf.writeInt(Z);
	}

}
