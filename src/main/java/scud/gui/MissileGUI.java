/*
 * Draws and drives the control panel for one Entity_MAZ543 vehicle, which the constructor finds by
 * entity id. On each frame the background pass reads the vehicle's state, recolours the fixed set
 * of buttons through setModeAuto, and draws the fuel readout and the product tank. Button clicks,
 * typed coordinates and a ten-key sequence become Message_MAZ543 or Message_Target packets sent to
 * the server. Buttons are looked up by their position in the button list, so the add order in
 * func_73866_w_ is shared by setModeAuto, the key handler and the render pass. Drawing and mouse
 * input both use an origin at the screen centre.
 */
package scud.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import scud.MAZ543_9P117.Entity_MAZ543;
import scud.message.Message_MAZ543;
import scud.message.Message_Target;
import scud.message.PacketHandler;

public class MissileGUI
  extends GuiContainer
{
  /**
   * Bar and Circle are shape codes passed as the fifth S_Button argument. Green through Red are
   * colour codes, passed as the sixth argument and to setMode.
   */
  public static final int Bar = 0;
  public static final int Circle = 3;
  public static final int Pos = 4;
  public static final int Hide = 5;
  public static final int Green = 0;
  public static final int Gray = 1;
  public static final int White = 2;
  public static final int Black = 3;
  public static final int Red = 4;
  /**
   * Stays null when the id does not resolve to an Entity_MAZ543, so every action and most drawing
   * first check it.
   */
  private Entity_MAZ543 maz543;
  /**
   * 0 means no coordinate field is being edited; 1 to 3 select the X, Y or Z field, and 9 +
   * keyMode is that field's position in the button list.
   */
  private byte keyMode = 0;
  /**
   * Counts how many keys of the ten-key sequence have matched so far, from 0 to 10.
   */
  private int codeStep = 0;
  /**
   * Current texture band of the fluid animation, cycling from 1 to 32.
   */
  private int fluidAnimation = 1;
  /**
   * Raw screen mouse position, stored by func_73863_a before each frame so the foreground pass can
   * hit-test the tank tooltip.
   */
  private float mouseX;
  private float mouseY;
  private EntityPlayer player;
  private static ResourceLocation Texture_Gui = new ResourceLocation("scud:gui.png");
  private static ResourceLocation T_Button = new ResourceLocation("scud:buttons.png");
  private static ResourceLocation T_Seg = new ResourceLocation("scud:SegNum.png");

  public MissileGUI(World world, int entityID, EntityPlayer player)
  {
    super(new S_Container());
    // Fetches the entity with this id from the client world; any other entity type leaves maz543
    // null.
    Entity entity = world.func_73045_a(entityID);
    if ((entity instanceof Entity_MAZ543)) {
      this.maz543 = ((Entity_MAZ543)entity);
    }
    this.player = player;
  }

  public void func_73866_w_()
  {
    // Buttons are added in id order, so list position is id - 1: Inject, Remove and Stop at 0 to
    // 2, the three pairs at 3 to 8, Fire at 9, the coordinate fields at 10 to 12, Too Far at 13
    // and Too Close at 14.
    this.field_146292_n.add(new S_Button(1, -143, -56, "Inject", Bar, White));
    this.field_146292_n.add(new S_Button(2, -143, -34, "Remove", Bar, Red));
    this.field_146292_n.add(new S_Button(3, -143, -3, "Stop", Bar, Black));

    this.field_146292_n.add(new S_Button(4, -142, 53, "Expand", Bar, White));
    this.field_146292_n.add(new S_Button(5, -142, 75, "Store", Bar, Red));
    this.field_146292_n.add(new S_Button(6, -76, 53, "Stand up", Bar, White));
    this.field_146292_n.add(new S_Button(7, -76, 75, "Lay down", Bar, Red));
    this.field_146292_n.add(new S_Button(8, -7, 53, "Release", Bar, White));
    this.field_146292_n.add(new S_Button(9, -7, 75, "Capture", Bar, Red));

    this.field_146292_n.add(new S_Button(10, 115, 58, "Fire", Circle, Black));

    // The fields are rebuilt on every init and kept both in sbp and in the button list, and later
    // code uses both views.
    this.sbp[0] = new S_Button_Pos(11, 15, -64, "");
    this.sbp[1] = new S_Button_Pos(12, 15, -33, "");
    this.sbp[2] = new S_Button_Pos(13, 15, -2, "");
    this.field_146292_n.add(this.sbp[0]);
    this.field_146292_n.add(this.sbp[1]);
    this.field_146292_n.add(this.sbp[2]);

    this.field_146292_n.add(new S_Button(14, 113, -17, " Too Far", Bar, Red));

    this.field_146292_n.add(new S_Button(15, 113, 4, "Too Close", Bar, Red));

    if (this.maz543 != null) {
      // An all-zero target is replaced by one 40000 along x from the vehicle, and then the three
      // fields show the entity's target.
      if ((this.maz543.getTargetY() == 0) && (this.maz543.getTargetX() == 0) && (this.maz543.getTargetZ() == 0)) {
        this.maz543.setTarget(this.maz543.field_70165_t + 40000.0D, this.maz543.field_70163_u, this.maz543.field_70161_v);
      }
      ((S_Button_Pos)this.field_146292_n.get(10)).set_Pos(this.maz543.getTargetX());
      ((S_Button_Pos)this.field_146292_n.get(11)).set_Pos(this.maz543.getTargetY());
      ((S_Button_Pos)this.field_146292_n.get(12)).set_Pos(this.maz543.getTargetZ());
    }
  }

  private S_Button_Pos[] sbp = new S_Button_Pos[3];

  /**
   * Ids 1 to 10 become packets. Ids 11 to 13 only select a field for typing and clear the buffer,
   * and the field keeps its shown value until a key arrives.
   */
  protected void func_146284_a(GuiButton button)
  {
    if (this.maz543 != null) {
      switch (button.field_146127_k) {
      case 1:
        // Inject and Remove send type 1 with +1 and -1, or with +6 and -6 when the player is in
        // creative mode. Stop sends 0.
        if (!this.player.field_71075_bZ.field_75098_d) send(1, 1); else
          send(1, 6);
        break;
      case 2:
        if (!this.player.field_71075_bZ.field_75098_d) send(1, -1); else
          send(1, -6);
        break;
      case 3:
        send(1, 0);
        break;
      case 4:
        send(3, true);
        break;
      case 5:
        send(3, false);
        break;
      case 6:
        send(5, true);
        break;
      case 7:
        send(5, false);
        break;
      case 8:
        send(7, true);
        break;
      case 9:
        send(7, false);
        break;
      case 10:
        // Sends the shown coordinates before the type 9 request, so the target message goes out
        // first.
        send();
        send(9, false);
        break;
      case 11:
        this.keyMode = 1;
        this.sb.setLength(0);
        break;
      case 12:
        this.keyMode = 2;
        this.sb.setLength(0);
        break;
      case 13:
        this.keyMode = 3;
        this.sb.setLength(0);
      }
    }
  }

  protected void func_73864_a(int x, int y, int button) {
    // Makes the click relative to the screen centre before the superclass hit-tests buttons. On an
    // 854x480 screen, a click at (427, 240) becomes (0, 0).
    x -= this.field_146294_l / 2;
    y -= this.field_146295_m / 2;
    super.func_73864_a(x, y, button);
  }

  /**
   * Characters typed into the selected field, at most eight including a leading minus.
   */
  private StringBuilder sb = new StringBuilder();

  protected void func_73869_a(char typedChar, int keyCode)
  {
    if (this.keyMode != 0) {
      // Each key still reaches the superclass while a field is being edited, so keys such as
      // Escape keep their normal effect.
      super.func_73869_a(typedChar, keyCode);
      // Either minus key (codes 74 and 12) starts a negative number, but only when the buffer is
      // empty or holds the "0" placeholder.
      if ((keyCode == 74) || (keyCode == 12)) {
        if (this.sb.toString().equals("0")) this.sb.setLength(0);
        if (this.sb.length() == 0) {
          this.sb.append(typedChar);
          ((S_Button_Pos)this.field_146292_n.get(9 + this.keyMode)).set_Minus();
        }
      }
      if (Character.isDigit(typedChar)) {
        if (this.sb.toString().equals("0")) this.sb.setLength(0);
        // Digits are appended while the buffer has fewer than eight characters, and the parsed
        // value is shown in the field. Typing 1, 2, 3 shows 123. A value beyond the int range is
        // reparsed as a long and clamped to Integer.MAX_VALUE or MIN_VALUE.
        if (this.sb.length() < 8) {
          int pos = 0;
          this.sb.append(typedChar);
          try {
            pos = Integer.valueOf(this.sb.toString()).intValue();
          } catch (Exception e) {
            if ((e instanceof NumberFormatException)) {
              Long data = Long.valueOf(this.sb.toString());
              if (data.longValue() > 0L) pos = Integer.MAX_VALUE; else if (data.longValue() < 0L) pos = Integer.MIN_VALUE;
            }
          }
          ((S_Button_Pos)this.field_146292_n.get(9 + this.keyMode)).set_Pos(pos);
        }
      } else if (keyCode == 28) {
        // On Enter, a lone "-" commits as 0. All three field values are then sent as the target
        // and editing ends.
        if (this.sb.toString().equals("-")) ((S_Button_Pos)this.field_146292_n.get(9 + this.keyMode)).set_Pos(0);
        send();
        this.sb.setLength(0);
        this.keyMode = 0;
      } else if (keyCode == 14) {
        // Backspace never leaves the buffer empty; it refills with "0", so later digits replace
        // that placeholder. The field shows what is left: a lone "-" as the minus sign.
        if (this.sb.length() > 0) this.sb.setLength(this.sb.length() - 1);
        if (this.sb.toString().equals("")) this.sb.append(0);
        if (this.sb.toString().equals("-")) ((S_Button_Pos)this.field_146292_n.get(9 + this.keyMode)).set_Minus();
        else ((S_Button_Pos)this.field_146292_n.get(9 + this.keyMode)).set_Pos(Integer.valueOf(this.sb.toString()).intValue());
      }
    }
    else {
      // With no field selected, keys feed the sequence detector. A wrong key resets the count to 0
      // without being retested, so Up, Up, Up fails at the third key and ends at step 0.
      int stepBefore = this.codeStep;
      // In LWJGL key codes, the expected order is Up, Up, Down, Down, Left, Right, Left, Right, B,
      // A.
      switch (this.codeStep) {
      case 1:
      case 0:
        if (keyCode == 200) this.codeStep += 1; else
          this.codeStep = 0;
        break;
      case 3:
      case 2:
        if (keyCode == 208) this.codeStep += 1; else
          this.codeStep = 0;
        break;
      case 6:
      case 4:
        if (keyCode == 203) this.codeStep += 1; else
          this.codeStep = 0;
        break;
      case 7:
      case 5:
        if (keyCode == 205) this.codeStep += 1; else
          this.codeStep = 0;
        break;
      case 8:
        if (keyCode == 48) this.codeStep += 1; else
          this.codeStep = 0;
        break;
      case 9:
        if (keyCode == 30) this.codeStep += 1; else
          this.codeStep = 0;
      }

      // A key that advances the sequence is not passed on. A key that resets it, or arrives at
      // step 0 without matching, still reaches the superclass.
      if (stepBefore >= this.codeStep) super.func_73869_a(typedChar, keyCode);
      // After all ten keys, the count resets and the vehicle gets a type 11 message.
      if (this.codeStep >= 10) {
        this.codeStep = 0;
        if (this.maz543 != null) send(11, true);
      }
    }
  }

  /**
   * On a left-button release, the code checks whether any coordinate field was pressed before the
   * superclass handles the release. If one was, the entity's target is set from all three fields
   * and sent.
   */
  protected void func_146286_b(int x, int y, int button) { if (button == 0) {
      boolean f = false;
      for (int i = 0; i < 3; i++) {
        if (this.sbp[i].f_Press) { f = true; break; }
      }
      super.func_146286_b(x, y, button);
      if (f && this.maz543 != null) {
        this.maz543.setTarget(this.sbp[0].getPos(), this.sbp[1].getPos(), this.sbp[2].getPos());
        send();
      }
      return;
    }
    super.func_146286_b(x, y, button);
  }

  /**
   * Every Message_MAZ543 carries the vehicle's entity id. This variant narrows mode to a byte,
   * which holds the values -6 to 6 passed here unchanged.
   */
  private void send(int type, int mode)
  {
    PacketHandler.INSTANCE.sendToServer(new Message_MAZ543(this.maz543.func_145782_y(), type, (byte)mode));
  }

  private void send(int type, boolean mode) {
    PacketHandler.INSTANCE.sendToServer(new Message_MAZ543(this.maz543.func_145782_y(), type, mode));
  }

  /**
   * Takes the target from the three on-screen fields, not from the entity's stored target.
   */
  private void send() {
    PacketHandler.INSTANCE.sendToServer(new Message_Target(this.maz543.func_145782_y(), this.sbp[0].getPos(), this.sbp[1].getPos(), this.sbp[2].getPos()));
  }

  /**
   * num picks the group: 0 is positions 0 to 2, 1 to 7 is the pair at num and num + 1 (called with
   * 3, 5 and 7), and 8 or more is the single button at num (Fire at 9). A mode with no case leaves
   * the colours unchanged.
   */
  public void setModeAuto(int num, int mode) {
    if (num == 0) {
      switch (mode) {
      case 0:
        ((S_Button)this.field_146292_n.get(0)).setMode(White);
        ((S_Button)this.field_146292_n.get(1)).setMode(Red);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
        break;
      case 1:
        ((S_Button)this.field_146292_n.get(0)).setMode(Black);
        ((S_Button)this.field_146292_n.get(1)).setMode(Red);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
        break;
      case 2:
        ((S_Button)this.field_146292_n.get(0)).setMode(Gray);
        ((S_Button)this.field_146292_n.get(1)).setMode(Black);
        ((S_Button)this.field_146292_n.get(2)).setMode(White);
        break;
      case 3:
        ((S_Button)this.field_146292_n.get(0)).setMode(Black);
        ((S_Button)this.field_146292_n.get(1)).setMode(Gray);
        ((S_Button)this.field_146292_n.get(2)).setMode(White);
        break;
      case 4:
        ((S_Button)this.field_146292_n.get(0)).setMode(Green);
        ((S_Button)this.field_146292_n.get(1)).setMode(Black);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
        break;
      case 5:
        ((S_Button)this.field_146292_n.get(0)).setMode(Green);
        ((S_Button)this.field_146292_n.get(1)).setMode(White);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
        break;
      case 6:
        ((S_Button)this.field_146292_n.get(0)).setMode(Black);
        ((S_Button)this.field_146292_n.get(1)).setMode(Black);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
        break;
      case 7:
        ((S_Button)this.field_146292_n.get(0)).setMode(White);
        ((S_Button)this.field_146292_n.get(1)).setMode(White);
        ((S_Button)this.field_146292_n.get(2)).setMode(Black);
      }
    }
    else if (num < 8) {
      // The pair patterns match the first two buttons of the num 0 patterns for modes 0 to 6.
      switch (mode) {
      case 0:
        ((S_Button)this.field_146292_n.get(num)).setMode(White);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Red);
        break;
      case 1:
        ((S_Button)this.field_146292_n.get(num)).setMode(Black);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Red);
        break;
      case 2:
        ((S_Button)this.field_146292_n.get(num)).setMode(Gray);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Black);
        break;
      case 3:
        ((S_Button)this.field_146292_n.get(num)).setMode(Black);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Gray);
        break;
      case 4:
        ((S_Button)this.field_146292_n.get(num)).setMode(Green);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Black);
        break;
      case 5:
        ((S_Button)this.field_146292_n.get(num)).setMode(Green);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(White);
        break;
      case 6:
        ((S_Button)this.field_146292_n.get(num)).setMode(Black);
        ((S_Button)this.field_146292_n.get(num + 1)).setMode(Black);
      }
    }
    else
      switch (mode) {
      // A single button is Black for mode 0 and Red for mode 1.
      case 0:
        ((S_Button)this.field_146292_n.get(num)).setMode(Black);
        break;
      case 1:
        ((S_Button)this.field_146292_n.get(num)).setMode(Red);
      }
  }

  protected void func_146976_a(float partialTicks, int x, int y)
  {
    GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
    // The 1.3 scale and a shift of width/2.6 - 127 put the panel's left edge at 1.3 * (w/2.6 -
    // 127) = w/2 - 165.1 screen pixels. The 255x170 texture is therefore roughly centred.
    GL11.glScaled(1.3D, 1.3D, 1.0D);
    GL11.glTranslated(this.field_146294_l / 2.6D - 127.0D, this.field_146295_m / 2.6D - 85.0D, 0.0D);

    this.field_146297_k.func_110434_K().func_110577_a(Texture_Gui);
    func_73729_b(0, 0, 0, 0, 255, 170);

    // The fuel readout is drawn only while a missile is loaded.
    if ((this.maz543 != null) && (this.maz543.get_HaveMissile()))
    {
      GL11.glTranslated(65.0D, 45.0D, 0.0D);
      GL11.glScaled(0.5D, 0.5D, 1.0D);
      this.field_146297_k.func_110434_K().func_110577_a(T_Button);
      // One bar is drawn per 100 units passed, up to nine bars, each higher up the column. Fuel
      // 350 draws the bars for >0, >100, >200 and >300, four in all.
      double d = this.maz543.getFuel();

      if (d > 0.0D) {
        drawTexturedModalRect(16.0D, 97.0D, 0.0D, 118.0D, 23.5D, 4.4D);
        if (d > 100.0D) {
          drawTexturedModalRect(16.0D, 89.0D, 0.0D, 118.0D, 23.5D, 4.4D);
          if (d > 200.0D) {
            drawTexturedModalRect(16.0D, 80.0D, 0.0D, 118.0D, 23.5D, 4.4D);
            if (d > 300.0D) {
              drawTexturedModalRect(16.0D, 71.0D, 0.0D, 118.0D, 23.5D, 4.4D);
              if (d > 400.0D) {
                drawTexturedModalRect(16.0D, 62.0D, 0.0D, 118.0D, 23.5D, 4.4D);
                if (d > 500.0D) {
                  drawTexturedModalRect(16.0D, 54.0D, 0.0D, 118.0D, 23.5D, 4.4D);
                  if (d > 600.0D) {
                    drawTexturedModalRect(16.0D, 45.0D, 0.0D, 118.0D, 23.5D, 4.4D);
                    if (d > 700.0D) {
                      drawTexturedModalRect(16.0D, 37.0D, 0.0D, 118.0D, 23.5D, 4.4D);
                      if (d > 800.0D) {
                        drawTexturedModalRect(16.0D, 29.0D, 0.0D, 118.0D, 23.5D, 4.4D);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }

      // Undoes the 0.5 scale so the digits and the percent sign are placed in panel units.
      GL11.glScaled(2.0D, 2.0D, 1.0D);
      GL11.glColor3d(1.0D, 1.0D, 1.0D);
      GL11.glTranslated(28.0D, 17.0D, 0.0D);
      // The percent readout divides by 9, so 900 reads as 100. The hundreds digit shows only at
      // exactly 900; the tens is (int)(d/90), the units (int)(d/9) and the tenths (int)(d/0.9),
      // each taken mod 10 by draw_segNum. For d = 450 these are 5, 50 and 500, shown as 50.0%.
      if (d == 900.0D) draw_segNum(1, 0.2D);
      GL11.glTranslated(5.0D, 0.0D, 0.0D);
      if ((int)(d / 90.0D) > 0) draw_segNum((int)(d / 90.0D), 0.2D);
      GL11.glTranslated(5.0D, 0.0D, 0.0D);
      draw_segNum((int)(d / 9.0D), 0.2D);
      GL11.glTranslated(5.0D, 0.0D, 0.0D);
      draw_com(0.2D);
      GL11.glTranslated(2.0D, 0.0D, 0.0D);
      draw_segNum((int)(d / 0.9D), 0.2D);
      this.field_146289_q.func_85187_a("%", 6, -1, 0, false);
      // These shifts cancel the earlier moves: x is 65 + 45 - 45 - 65 = 0 and y is 45 + 17 - 9 -
      // 53 = 0, so the next translation starts from the panel origin.
      GL11.glTranslated(-45.0D, -9.0D, 0.0D);
      GL11.glTranslated(-65.0D, -53.0D, 0.0D);
    }

    // Moving by the panel's half size and scaling by 0.77 puts the origin exactly at the screen
    // centre, at a net scale of 1.3 * 0.77 = 1.001. The buttons use centre-relative positions for
    // this reason.
    GL11.glTranslated(127.0D, 85.0D, 0.0D);
    GL11.glScaled(0.77D, 0.77D, 1.0D);
    // Colours are recomputed from the vehicle's state on every frame, so they follow server
    // updates without any message handling here.
    if (this.maz543 != null)
    {
      if (this.maz543.get_HaveMissile()) {
        if (this.maz543.is_FuelFull()) {
          if ((this.maz543.isLaunchPad_Stand()) && (this.maz543.isCloseSupport())) setModeAuto(0, 5); else
            setModeAuto(0, 4);
        }
        else if (this.maz543.is_FuelMin()) {
          if ((this.maz543.isLaunchPad_Stand()) && (this.maz543.isCloseSupport())) setModeAuto(0, 0); else
            setModeAuto(0, 1);
        }
        else {
          // Between empty and full, the sign of getFuelCharge picks the pattern: positive gives
          // mode 2, negative gives mode 3 and zero gives mode 7.
          byte fc = this.maz543.getFuelCharge();
          if (fc > 0) setModeAuto(0, 2); else
            if (fc < 0) setModeAuto(0, 3); else
              setModeAuto(0, 7);
        }
      }
      else {
        setModeAuto(0, 6);
      }

      // For the Expand/Store pair, a cylinder length of 0.5 or more gives mode 4 or 5 and exactly
      // zero gives 0 or 1, both chosen by isLaunchPad_Store. Anything in between gives 2 or 3 by
      // getCylinderMode.
      double d = this.maz543.getCylinderLong();
      if (d >= 0.5D) {
        if (this.maz543.isLaunchPad_Store()) setModeAuto(3, 5); else
          setModeAuto(3, 4);
      }
      else if (d == 0.0D) {
        if (this.maz543.isLaunchPad_Store()) setModeAuto(3, 0); else
          setModeAuto(3, 1);
      }
      else if (this.maz543.getCylinderMode()) setModeAuto(3, 2); else {
        setModeAuto(3, 3);
      }

      d = this.maz543.getLBaseAng();
      double d2 = this.maz543.getLiftAng();
      // For the Stand up/Lay down pair, after firing with the base at 90 the mode follows
      // isLift_Store. When upright at 90/90, it uses mode 5 only for a loaded missile with close
      // support that is not charging, or when unloaded with the lift angle at or below 0.
      if ((this.maz543.is_Fired()) && (d == 90.0D)) {
        if (this.maz543.isLift_Store()) setModeAuto(5, 5); else
          setModeAuto(5, 4);
      }
      else if ((d == 90.0D) && (d2 == 90.0D)) {
        if (((this.maz543.get_HaveMissile()) && (this.maz543.isCloseSupport()) && (!this.maz543.is_FuelCharging())) || ((!this.maz543.get_HaveMissile()) && (this.maz543.getLiftAng() <= 0.0D)))
          setModeAuto(5, 5); else
          setModeAuto(5, 4);
      }
      else if ((d == 0.0D) && (d2 == 0.0D)) {
        if ((this.maz543.isCylinder_Ex()) && (this.maz543.get_HaveMissile())) setModeAuto(5, 0); else
          setModeAuto(5, 1);
      }
      else if (this.maz543.getLaunchPadMode()) setModeAuto(5, 2); else {
        setModeAuto(5, 3);
      }

      // The Release/Capture pair uses the support angle: 0 or 1 at 0, 4 or 5 at 45, and 2 or 3 by
      // is_Restraint in between.
      d = this.maz543.getSupportAng();
      if (d == 0.0D) {
        if ((this.maz543.isLaunchPad_Stand()) && (this.maz543.is_FuelFull()))
          setModeAuto(7, 0); else
          setModeAuto(7, 1);
      }
      else if (d == 45.0D) {
        if (this.maz543.is_Fired()) {
          if (this.maz543.isLift_Store()) setModeAuto(7, 5); else
            setModeAuto(7, 4);
        }
        else setModeAuto(7, 5);
      }
      else if (this.maz543.is_Restraint()) setModeAuto(7, 2); else {
        setModeAuto(7, 3);
      }

      // Fire is Red only when not fired, the pad is not stored, close support is off and fuel is
      // full.
      if (this.maz543.is_Fired()) setModeAuto(9, 0);
      else if ((this.maz543.isLaunchPad_Store()) || (this.maz543.isCloseSupport()) || (!this.maz543.is_FuelFull())) setModeAuto(9, 0); else
        setModeAuto(9, 1);
      // A range warning overrides that: Fire turns Black and the matching Too Far or Too Close
      // label turns Red.
      if (this.maz543.isTooFar()) {
        ((S_Button)this.field_146292_n.get(9)).setMode(Black);
        ((S_Button)this.field_146292_n.get(13)).setMode(Red);
        ((S_Button)this.field_146292_n.get(14)).setMode(Black);
      } else if (this.maz543.isTooClose()) {
        ((S_Button)this.field_146292_n.get(9)).setMode(Black);
        ((S_Button)this.field_146292_n.get(13)).setMode(Black);
        ((S_Button)this.field_146292_n.get(14)).setMode(Red);
      } else {
        ((S_Button)this.field_146292_n.get(13)).setMode(Black);
        ((S_Button)this.field_146292_n.get(14)).setMode(Black);
      }
    }

    // Without a vehicle the tank and its frame are not drawn.
    if (this.maz543 == null) return;
    GL11.glPushMatrix();
    GL11.glTranslated(60.0D, 55.0D, 0.0D);
    // Fill fraction of the tank. With 500 of 1000, the fluid quad spans y 20 to 40 of the 40-pixel
    // box, so it fills from the bottom.
    double fluidRate = (double)this.maz543.productTank.getFluidAmount() / this.maz543.productTank.getCapacity();

    Tessellator tessellator = Tessellator.field_78398_a;

    GL11.glColor3d(255.0D, 255.0D, 255.0D);

    if (this.maz543.getFluidIcon() != null) {
      String iconName = this.maz543.getFluidIcon().func_94215_i();
      // "domain:name" becomes "domain:textures/blocks/name.png". With no colon, indexOf gives -1
      // and the path has no domain prefix.
      iconName = iconName.substring(0, iconName.indexOf(":") + 1) + "textures/blocks/" + iconName.substring(iconName.indexOf(":") + 1) + ".png";
      this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(iconName));
    } else {
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, 1539);
    }
    // Each frame shows one 1/32-high band of the fluid texture. Frame 1 maps v from 0 to 0.03125,
    // and frame 32 ends at 1.
    double v = (this.fluidAnimation - 1) / 32.0D;
    double v1 = this.fluidAnimation / 32.0D;

    tessellator.func_78382_b();
    tessellator.func_78374_a(0.0D, 40.0D - 40.0D * fluidRate, 0.0D, 0.0D, v);
    tessellator.func_78374_a(0.0D, 40.0D, 0.0D, 0.0D, v1);
    tessellator.func_78374_a(40.0D, 40.0D, 0.0D, 1.0D, v1);
    tessellator.func_78374_a(40.0D, 40.0D - 40.0D * fluidRate, 0.0D, 1.0D, v);
    tessellator.func_78381_a();

    // Advances once per background draw, so the animation speed follows the frame rate.
    if (this.fluidAnimation >= 32) this.fluidAnimation = 1;
    else this.fluidAnimation += 1;
    // Draws a frame from the button sheet over the fluid, in the same 40x40 box.
    this.field_146297_k.func_110434_K().func_110577_a(T_Button);
    tessellator.func_78382_b();
    tessellator.func_78374_a(0.0D, 0.0D, 0.0D, 0.4865D, 0.0D);
    tessellator.func_78374_a(0.0D, 40.0D, 0.0D, 0.4865D, 0.2417D);
    tessellator.func_78374_a(40.0D, 40.0D, 0.0D, 0.7253D, 0.2417D);
    tessellator.func_78374_a(40.0D, 0.0D, 0.0D, 0.7253D, 0.0D);
    tessellator.func_78381_a();
    GL11.glPopMatrix();
  }

  protected void func_146979_b(int x, int y)
  {
    int k = this.field_146294_l / 2;
    int l = this.field_146295_m / 2;
    // The tooltip box is 47 by 42 screen pixels, starting at (w/2.6 + 105, h/2.6 + 80), and is
    // tested against the raw mouse position.
    if ((this.maz543 != null) && (this.mouseX > this.field_146294_l / 2.6D + 105.0D) && (this.mouseX < this.field_146294_l / 2.6D + 105.0D + 47.0D) && (this.mouseY > this.field_146295_m / 2.6D + 80.0D) && (this.mouseY < this.field_146295_m / 2.6D + 80.0D + 42.0D))
    {
      List list = new ArrayList();
      if (this.maz543.productTank.isEmpty())
        list.add(StatCollector.func_74838_a("gui.maz543.fluid.empty"));
      else
        list.add(this.maz543.productTank.getFluid().getLocalizedName() + " <" + this.maz543.productTank.getFluid().amount + "mB>");
      // The draw position is given relative to the screen centre, the same origin used for clicks.
      drawHoveringText(list, (int)this.mouseX - k, (int)this.mouseY - l, this.field_146297_k.field_71466_p);
    }
  }

  public void func_73863_a(int x, int y, float partialTicks) {
    // Stored before the superclass runs, because the superclass draws the foreground that reads
    // these values.
    this.mouseX = x;
    this.mouseY = y;

    super.func_73863_a(x, y, partialTicks);
  }

  /**
   * Draws one 25x40 digit cell, with digit n at u = 25n, then undoes the scale so the caller's
   * translations stay in panel units.
   */
  private void draw_segNum(int num, double scale) {
    // Lets callers pass a whole quotient: 500 draws 0.
    num %= 10;
    GL11.glScaled(scale, scale, 1.0D);
    this.field_146297_k.func_110434_K().func_110577_a(T_Seg);
    func_73729_b(0, 0, num * 25, 0, 25, 40);
    GL11.glScaled(1.0D / scale, 1.0D / scale, 1.0D);
  }

  /**
   * Draws the 10-pixel-wide cell at u 248 of the digit sheet, placed between the units and tenths
   * digits, then undoes the scale.
   */
  private void draw_com(double scale) {
    GL11.glScaled(scale, scale, 1.0D);
    this.field_146297_k.func_110434_K().func_110577_a(T_Seg);
    func_73729_b(0, 0, 248, 0, 10, 40);
    GL11.glScaled(1.0D / scale, 1.0D / scale, 1.0D);
  }

  /**
   * Double-precision textured quad for fractional sizes such as the 23.5x4.4 fuel bar. Pixel
   * coordinates become 0 to 1 texture coordinates, so u 0 to 23.5 maps to 0 to 0.0918.
   */
  public void drawTexturedModalRect(double x, double y, double u, double v, double width, double height)
  {
    // 1/256: the sheet is treated as 256 pixels square.
    float f = 0.00390625F;
    Tessellator tessellator = Tessellator.field_78398_a;
    tessellator.func_78382_b();
    tessellator.func_78374_a(x, y + height, this.field_73735_i, (float)u * f, (float)(v + height) * f);
    tessellator.func_78374_a(x + width, y + height, this.field_73735_i, (float)(u + width) * f, (float)(v + height) * f);
    tessellator.func_78374_a(x + width, y, this.field_73735_i, (float)(u + width) * f, (float)v * f);
    tessellator.func_78374_a(x, y, this.field_73735_i, (float)u * f, (float)v * f);
    tessellator.func_78381_a();
  }
}
