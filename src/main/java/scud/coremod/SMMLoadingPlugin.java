package scud.coremod;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/**
 * The coremod's entry, named by FMLCorePlugin in the jar's manifest; it hands SMMClassTransformer
 * to FML.
 */
public class SMMLoadingPlugin implements IFMLLoadingPlugin
{
    @Override
    public String[] getASMTransformerClass()
    {
        // FML loads the transformer by this fully qualified name, so moving or renaming that class
        // must change the string.
        return new String[] {"scud.coremod.SMMClassTransformer"};
    }

    @Override
    public String getModContainerClass()
    {
        // Null here and in the two getters below means no mod container, setup class or access
        // transformer is supplied.
        return null;
    }

    @Override
    public String getSetupClass()
    {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data)
    {
    }

    @Override
    public String getAccessTransformerClass()
    {
        return null;
    }
}
