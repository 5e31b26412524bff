// Stand-in for IC2's ic2.core.item.resources.ItemCell: the cell; damage 0 is empty, 1 holds biogas.
package ic2.core.item.resources;

import net.minecraft.item.Item;

public class ItemCell extends Item {
	public ItemCell() {
		func_77655_b("itemCellEmpty");
	}
}
