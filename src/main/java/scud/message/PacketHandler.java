/*
 * Owns the mod's one network channel and binds each of the three message types to its handler
 * twice: once for arrival on the server and once for arrival on the client.
 */
package scud.message;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class PacketHandler {
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("ScudMod");

	/**
	 * Must run before any message is sent. Discriminators 0 to 5 must be unique on the channel and
	 * match on both sides.
	 */
	public static void init(){
		INSTANCE.registerMessage(Handler_MAZ543.class, Message_MAZ543.class, 0, Side.SERVER);
		INSTANCE.registerMessage(Handler_MAZ543.class, Message_MAZ543.class, 1, Side.CLIENT);
		INSTANCE.registerMessage(Handler_Target.class, Message_Target.class, 2, Side.SERVER);
		INSTANCE.registerMessage(Handler_Target.class, Message_Target.class, 3, Side.CLIENT);
		INSTANCE.registerMessage(Handler_MAZ543Full.class, Message_MAZ543Full.class, 4, Side.SERVER);
		INSTANCE.registerMessage(Handler_MAZ543Full.class, Message_MAZ543Full.class, 5, Side.CLIENT);
	}

}
