// Stand-in for FML's cpw.mods.fml.relauncher.IFMLLoadingPlugin: a coremod's entry, which names the
// class transformers to run on the game's classes.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
	String[] getASMTransformerClass();

	String getModContainerClass();

	String getSetupClass();

	void injectData(Map<String, Object> data);

	String getAccessTransformerClass();
}
