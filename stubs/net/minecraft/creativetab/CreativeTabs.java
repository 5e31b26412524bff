// Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs: the tabs of the creative
// inventory, in the order made.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.StatCollector;

public abstract class CreativeTabs {
	public static final List<CreativeTabs> creativeTabArray = new ArrayList<>();
	private final String tabLabel;

	public CreativeTabs(String label) {
		tabLabel = label;
		creativeTabArray.add(this);
	}

	/** getTabIconItem */
	public abstract Item func_78016_d();

	/** getTranslatedTabLabel */
	public String func_78024_c() {
		return StatCollector.func_74838_a("itemGroup." + tabLabel);
	}
}
