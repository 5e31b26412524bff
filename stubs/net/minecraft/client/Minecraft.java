// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft: the client's one instance, its
// 854x480 window, renderers, world, player and open screen.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
	private static Minecraft theMinecraft;
	/** mcDataDir */
	public final File field_71412_D;
	/** displayWidth and displayHeight */
	public final int field_71443_c = 854, field_71440_d = 480;
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final EffectRenderer field_71452_i = new EffectRenderer();
	public final GuiIngame field_71456_v = new GuiIngame();
	public WorldClient field_71441_e;
	public EntityPlayer field_71439_g;
	/** renderViewEntity */
	public EntityLivingBase field_71451_h;
	/** currentScreen */
	public GuiScreen field_71462_r;

	public Minecraft(File dataDir) {
		field_71412_D = dataDir;
		theMinecraft = this;
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	/** displayGuiScreen: closes the open screen and sets up the new one at the scaled size; null leaves none open. */
	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null) field_71462_r.func_146281_b();
		// Null leaves none open; the game instead opens its main menu when no world, or the death
		// screen when dead.
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
		}
	}
}
