// Stand-in for the nuke addon's scud.nuke.nuclear.Nuke_Data: the items in the warhead's two slots.
package scud.nuke.nuclear;

public class Nuke_Data {
	public final int insideSlotItemID, insideSlotItemStackSize, outsideSlotItemID, outsideSlotItemStackSize;

	public Nuke_Data(int insideSlotItemID, int insideSlotItemStackSize, int outsideSlotItemID, int outsideSlotItemStackSize) {
		this.insideSlotItemID = insideSlotItemID;
		this.insideSlotItemStackSize = insideSlotItemStackSize;
		this.outsideSlotItemID = outsideSlotItemID;
		this.outsideSlotItemStackSize = outsideSlotItemStackSize;
	}
}
