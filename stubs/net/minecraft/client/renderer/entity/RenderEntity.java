// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderEntity: the mod's
// renderers replace all that it draws.
package net.minecraft.client.renderer.entity;

/**
 * The game's RenderEntity is concrete and draws a box.
 */
public abstract class RenderEntity extends Render {
}
