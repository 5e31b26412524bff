// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound: named, typed values; a
// missing key reads as 0, false, "" or an empty compound. Written and read in the type ids of NBT
// (1 byte, 3 int, 5 float, 6 double, 8 string, 10 compound).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	private <T> T get(String key, Class<T> type, T missing) {
		Object value = tags.get(key);
		// A value stored as another number type reads as the missing value: a byte 5 asked for
		// with func_74762_e gives 0 here, while the game converts any numeric tag and gives 5.
		return type.isInstance(value) ? type.cast(value) : missing;
	}

	/** setBoolean: kept as a byte, as the game does. */
	public void func_74757_a(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

	public void func_74774_a(String key, byte value) { tags.put(key, value); }

	public void func_74768_a(String key, int value) { tags.put(key, value); }

	public void func_74776_a(String key, float value) { tags.put(key, value); }

	public void func_74780_a(String key, double value) { tags.put(key, value); }

	public void func_74778_a(String key, String value) { tags.put(key, value); }

	public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

	public byte func_74771_c(String key) { return get(key, Byte.class, (byte) 0); }

	public int func_74762_e(String key) { return get(key, Integer.class, 0); }

	public float func_74760_g(String key) { return get(key, Float.class, 0F); }

	public double func_74769_h(String key) { return get(key, Double.class, 0D); }

	public String func_74779_i(String key) { return get(key, String.class, ""); }

	public NBTTagCompound func_74775_l(String key) { return get(key, NBTTagCompound.class, new NBTTagCompound()); }

	/** hasKey */
	public boolean func_74764_b(String key) { return tags.containsKey(key); }

	/** hasNoTags */
	public boolean func_82582_d() { return tags.isEmpty(); }

	/** copy: nested compounds are copied too. */
	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		tags.forEach((key, value) -> copy.tags.put(key, value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value));
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			Object v = e.getValue();
			// Only these six types exist here; the game also writes short, long, list and array
			// tags.
			int type = v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Float ? 5 : v instanceof Double ? 6 : v instanceof String ? 8 : 10;
			out.writeByte(type);
			out.writeUTF(e.getKey());
			switch (type) {
				case 1: out.writeByte((Byte) v); break;
				case 3: out.writeInt((Integer) v); break;
				case 5: out.writeFloat((Float) v); break;
				case 6: out.writeDouble((Double) v); break;
				case 8: out.writeUTF((String) v); break;
				default: ((NBTTagCompound) v).write(out);
			}
		}
		out.writeByte(0);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		NBTTagCompound nbt = new NBTTagCompound();
		for (int type; (type = in.readByte()) != 0; ) {
			String key = in.readUTF();
			switch (type) {
				case 1: nbt.tags.put(key, in.readByte()); break;
				case 3: nbt.tags.put(key, in.readInt()); break;
				case 5: nbt.tags.put(key, in.readFloat()); break;
				case 6: nbt.tags.put(key, in.readDouble()); break;
				case 8: nbt.tags.put(key, in.readUTF()); break;
				// Nesting has no limit here, unlike the game, which stops reading past a depth of
				// 512.
				case 10: nbt.tags.put(key, read(in)); break;
				default: throw new IOException("Unknown NBT type " + type);
			}
		}
		return nbt;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		tags.forEach((key, v) -> {
			if (sb.length() > 1) sb.append(',');
			sb.append(key).append(':');
			if (v instanceof String) sb.append('"').append(v).append('"');
			else sb.append(v).append(v instanceof Byte ? "b" : v instanceof Float ? "f" : v instanceof Double ? "d" : "");
		});
		return sb.append('}').toString();
	}
}
