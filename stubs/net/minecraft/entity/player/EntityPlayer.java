// Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer: inventory,
// capabilities, chat, and the screens FML opens for it.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** openContainer */
	public Container field_71070_bA;

	public EntityPlayer(World world) {
		super(world);
	}

	protected void func_70088_a() {}

	protected void func_70037_a(NBTTagCompound nbt) {}

	protected void func_70014_b(NBTTagCompound nbt) {}

	public ItemStack func_70694_bm() {
		return field_71071_by.func_70448_g();
	}

	/** addChatMessage: the one player's chat is the client's. */
	public void func_145747_a(IChatComponent chat) {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc != null) mc.field_71456_v.func_146158_b().func_146227_a(chat);
	}

	/** FML's openGui: a client world shows the handler's client element, a server world opens its container. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Object gui = world.field_72995_K ? handler.getClientGuiElement(id, this, world, x, y, z) : handler.getServerGuiElement(id, this, world, x, y, z);
		if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		else if (gui != null) field_71070_bA = (Container) gui;
	}
}
