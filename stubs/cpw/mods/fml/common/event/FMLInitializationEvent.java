// Stand-in for FML's cpw.mods.fml.common.event.FMLInitializationEvent: the event after texture
// stitching; the mod reads nothing from it.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
