// Stand-in for the Scud mod's nuke addon (modid "scudAddonNuke"), an optional mod the Scud mod finds
// by reflection: its missile item and entity, with no blast of their own.
package scud.nuke;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import scud.nuke.ScudB.Item_Scud_Nuke;
import scud.nuke.ScudB.ScudB_Nuke;

@Mod(modid = "scudAddonNuke", name = "Scud nuke addon (stand-in)")
public class ScudNukeAddon {
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		GameRegistry.registerItem(new Item_Scud_Nuke(), "Item_Scud_Nuke");
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		EntityRegistry.registerModEntity(ScudB_Nuke.class, "ScudB_Nuke", 1, this, 30000000, 1, true);
	}
}
