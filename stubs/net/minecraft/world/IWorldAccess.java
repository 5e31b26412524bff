// Stand-in for Minecraft 1.7.10's net.minecraft.world.IWorldAccess: what a world tells its
// listeners (the renderer and the server's trackers in the game, the host here).
package net.minecraft.world;

import net.minecraft.entity.Entity;

public interface IWorldAccess {
	void markBlockForUpdate(int x, int y, int z);

	void playSound(String name, double x, double y, double z, float volume, float pitch);

	void onEntityCreate(Entity entity);

	void onEntityDestroy(Entity entity);

	void onExplosion(Explosion explosion);
}
