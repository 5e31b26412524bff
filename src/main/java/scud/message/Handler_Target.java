/*
 * Applies a target-coordinate message to the launcher entity it names. The server looks up the id
 * in the sending player's world and drops the message if that player is out of range. Otherwise it
 * sets the target and relays the message to every client. Each client's handler sets the same
 * target on its own copy and does not relay the message again.
 */
package scud.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import scud.MAZ543_9P117.Entity_MAZ543;

public class Handler_Target implements IMessageHandler<Message_Target, IMessage> {

	@Override
	public IMessage onMessage(Message_Target message, MessageContext ctx) {

		Entity entity;

		if (ctx.side == Side.SERVER){
			entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
		}else{
			entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
		}

		// As for the panel it comes from, only a player within 8 blocks of the launcher aims it.
		if(entity != null && ctx.side == Side.SERVER && ctx.getServerHandler().field_147369_b.func_70068_e(entity) > 64.0D){
			return null;
		}

		if( entity instanceof Entity_MAZ543){
			((Entity_MAZ543)entity).setTarget(message.X, message.Y, message.Z);
		}

		// A null entity on the server still reaches this relay, because the range check above only
		// runs when an entity was found.
		if(ctx.side == Side.SERVER){
			PacketHandler.INSTANCE.sendToAll(message);
		}

		return null;
	}

}
