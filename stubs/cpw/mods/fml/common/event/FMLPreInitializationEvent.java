// Stand-in for FML's cpw.mods.fml.common.event.FMLPreInitializationEvent: the first lifecycle
// event; the mod reads nothing from it.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {
}
