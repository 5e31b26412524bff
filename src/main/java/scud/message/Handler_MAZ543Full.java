/*
 * Handles the full-state sync message for the launcher entity on both sides. On the server, the
 * entity with the message's id writes its NBT state into the message's tag, and the message is
 * then relayed to every client. On each client, the entity with that id loads the tag, so every
 * copy takes the server's state.
 */
package scud.message;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;

import scud.MAZ543_9P117.Entity_MAZ543;

public class Handler_MAZ543Full implements  IMessageHandler<Message_MAZ543Full, IMessage>{

	@Override
	public IMessage onMessage(Message_MAZ543Full message, MessageContext ctx) {
		if(ctx.side == Side.SERVER){
			Entity entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);

			if(entity == null){
				return null;
			}
			if(entity instanceof Entity_MAZ543){
				((Entity_MAZ543)entity).func_70109_d(message.nbt);
			}
			PacketHandler.INSTANCE.sendToAll(message);
		}else{
			WorldClient world = FMLClientHandler.instance().getWorldClient();
			// The client world is null when no world is loaded, and the message is then dropped.
			if(world != null){
				Entity entity = world.func_73045_a(message.id);
				if(entity == null){
					return null;
				}
				if(entity instanceof Entity_MAZ543){
					((Entity_MAZ543)entity).func_70020_e(message.nbt);
				}
			}
		}
		return null;
	}

}
