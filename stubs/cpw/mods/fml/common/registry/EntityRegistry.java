// Stand-in for FML's cpw.mods.fml.common.registry.EntityRegistry: the mods' entity classes by
// name, "modid.name".
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
	public static final Map<String, Class<? extends Entity>> entities = new LinkedHashMap<>();

	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		// The id, tracking range and update arguments are dropped here; FML keeps them.
		entities.put(Loader.modIdOf(mod) + "." + entityName, entityClass);
	}
}
