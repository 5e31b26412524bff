// Stand-in for FML's cpw.mods.fml.common.asm.transformers.deobf.FMLDeobfuscatingRemapper: the
// game's classes here already carry the names the mod uses, as in a deobfuscated game, so each
// name maps to itself.
package cpw.mods.fml.common.asm.transformers.deobf;

public class FMLDeobfuscatingRemapper {
	public static final FMLDeobfuscatingRemapper INSTANCE = new FMLDeobfuscatingRemapper();

	public String mapMethodName(String owner, String name, String desc) {
		return name;
	}
}
