/*
 * Checks that three network messages keep their fields after being written to a Netty buffer and
 * read back into a fresh instance. Every test goes through roundTrip, which writes the sent
 * message, reads the empty one from the same buffer and fails if any byte is left over, so a
 * reader that skips part of what the writer wrote is caught.
 */
package scud.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

/** Each message's bytes, there and back. */
public class MessagesTest {
	private static <T extends IMessage> T roundTrip(IMessage sent, T received) {
		ByteBuf buf = Unpooled.buffer();
		sent.toBytes(buf);
		received.fromBytes(buf);
		// Zero left means fromBytes consumed exactly what toBytes wrote; reading past the end
		// would throw from Netty instead.
		assertEquals("all bytes read", 0, buf.readableBytes());
		return received;
	}

	@Test
	public void maz543MessageKeepsIdTypeAndMode() {
		Message_MAZ543 on = roundTrip(new Message_MAZ543(7, 3, true), new Message_MAZ543());
		assertEquals(7, on.entityID);
		assertEquals(3, on.type);
		assertEquals(1, on.mode);
		assertTrue(on.getMode());
		Message_MAZ543 off = roundTrip(new Message_MAZ543(7, 3, false), new Message_MAZ543());
		// A false mode travels as -1, not 0.
		assertEquals(-1, off.mode);
		assertFalse(off.getMode());
		assertEquals(-6, roundTrip(new Message_MAZ543(7, 1, (byte) -6), new Message_MAZ543()).mode);
		assertFalse("no mode is off", roundTrip(new Message_MAZ543(7, 9), new Message_MAZ543()).getMode());
	}

	@Test
	public void targetMessageKeepsIdAndPosition() {
		// -300000 and Integer.MAX_VALUE would not survive if a coordinate were narrowed below a
		// full signed int.
		Message_Target target = roundTrip(new Message_Target(7, -300000, 64, 2147483647), new Message_Target());
		assertEquals(7, target.id);
		assertEquals(-300000, target.X);
		assertEquals(64, target.Y);
		assertEquals(2147483647, target.Z);
	}

	@Test
	public void fullMessageKeepsIdAndNbt() {
		NBTTagCompound nbt = new NBTTagCompound(), data = new NBTTagCompound();
		nbt.func_74780_a("Fuel", 450.5);
		nbt.func_74757_a("f_Fired", true);
		data.func_74768_a("type", 1);
		nbt.func_74782_a("MissileData", data);
		Message_MAZ543Full full = roundTrip(new Message_MAZ543Full(7, nbt), new Message_MAZ543Full());
		assertEquals(7, full.id);
		assertEquals(nbt.toString(), full.nbt.toString());
		assertEquals(1, full.nbt.func_74775_l("MissileData").func_74762_e("type"));
	}
}
