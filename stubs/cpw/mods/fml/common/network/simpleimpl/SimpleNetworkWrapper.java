// Stand-in for FML's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: a message goes
// through its bytes into a new instance, handled by the handler registered for the receiving side.
// Client and server share this process, so a message arrives at once.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
	public final String channelName;
	/** Each side's handler of each message class. */
	public final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<>(Side.class);

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			// Discriminator unused here; FML puts it before the message's bytes.
			handlers.computeIfAbsent(side, s -> new HashMap<>()).put(message, handler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** From the client's player to the server, where that player is the sender. */
	public void sendToServer(IMessage message) {
		int id = Minecraft.func_71410_x().field_71439_g.func_145782_y();
		EntityPlayerMP sender = (EntityPlayerMP) FMLCommonHandler.instance().getMinecraftServerInstance().worldServer.func_73045_a(id);
		deliver(message, new MessageContext(sender.field_71135_a, Side.SERVER));
	}

	/** To every client; a dedicated server has none here. */
	public void sendToAll(IMessage message) {
		if (Minecraft.func_71410_x() != null) deliver(message, new MessageContext(null, Side.CLIENT));
	}

	private void deliver(IMessage message, MessageContext ctx) {
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		try {
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			// A returned reply is dropped; FML sends it back.
			handlers.get(ctx.side).get(message.getClass()).onMessage(received, ctx);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
