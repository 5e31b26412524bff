package scud.message;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import scud.MAZ543_9P117.Entity_MAZ543;
import scud.ScudMod;

public class Handler_MAZ543 implements IMessageHandler<Message_MAZ543, IMessage> {


	@Override
	public IMessage onMessage(Message_MAZ543 message, MessageContext ctx) {

		Entity entity;

		// The server looks the entity up in the sending player's world, and a client looks it up
		// in its own loaded world.
		if (ctx.side == Side.SERVER){
			entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.entityID);
		}else{
			entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
		}

		// As for the panel it comes from, only a player within 8 blocks of the launcher works it.
		if(entity == null || ctx.side == Side.SERVER && ctx.getServerHandler().field_147369_b.func_70068_e(entity) > 64.0D){
			return null;
		}

		if(entity instanceof Entity_MAZ543){
			switch(message.type){
			case 0: //not use
				break;
			// This passes the raw byte (1 or -1 from the boolean constructor), while the other
			// cases use getMode().
			case 1: //set mode(addfuel or removefuel)
				((Entity_MAZ543)entity).setFuelCharge(message.mode);
				break;
			case 2: //not use
				break;
			case 3: //set cylinder mode;
				((Entity_MAZ543)entity).setCylinderMode(message.getMode());
				break;
			case 4: //not use
				break;
			case 5: //set launch pad mode
				((Entity_MAZ543)entity).setLaunchPadMode(message.getMode());
				break;
			case 6: //not use
				break;
			case 7: //set gear tightening;
				((Entity_MAZ543)entity).setRestraint(message.getMode());
				break;
			case 8: //not use
				break;
			case 9: //fire!
				((Entity_MAZ543)entity).Fire();
				break;
			case 10: //loadmissile
				((Entity_MAZ543)entity).set_HaveMissile(message.getMode());
				break;
			// The creative check is made again on the receiving side, so a client that sends type
			// 11 gets nothing from it unless the player is in creative mode.
			case 11: //fill fuel and the rest (creative mode only)
				EntityPlayer player;
				if(ctx.side == Side.SERVER){
					player = ctx.getServerHandler().field_147369_b;
				}else{
					player = ScudMod.proxy.getEntityPlayerInstance();
				}
				if(player.field_71075_bZ.field_75098_d){
					((Entity_MAZ543)entity).setFullFuelandOther();
				}
				break;
			default:
			}
		}

		// The server applies the change and then relays the same message to every client,
		// including the sender, so all copies of the entity agree.
		if(ctx.side == Side.SERVER){
			PacketHandler.INSTANCE.sendToAll(message);
		}

		return null;
	}

}
