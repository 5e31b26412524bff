/*
 * Signed eight-digit number field drawn from sprites and edited by pressing a digit slot and
 * dragging up or down. A press inside the button records the slot in column and sets f_Press.
 * While f_Press holds, each render calls func_146119_b, which turns vertical travel since my into
 * steps of that slot's power of ten, or into a sign flip on the sign slot. Release clears f_Press,
 * and f_minusM forces a minus sprite whatever dPos holds.
 */
package scud.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class S_Button_Pos extends GuiButton
{
	public static final int Green = 0, Gray = 1, White = 2, Black = 3, Red = 4;
	private static ResourceLocation texture = new ResourceLocation("scud:buttons.png");
	/**
	 * set_Pos stores any int, while drag steps clamp to plus or minus 99999999.
	 */
	private int dPos;
	/**
	 * True from a press inside the button until release; while true, render calls the drag
	 * handler.
	 */
	boolean f_Press;
	boolean f_minusM;
	/**
	 * my is the cursor y a drag is measured from, refreshed every frame while not pressed.
	 */
	int my, column;

	public S_Button_Pos(int id, int xPosition, int yPosition, String displayString)
    {
        super(id, xPosition, yPosition, 200, 20, displayString);
        // Fixed 93 x 29 size; func_146116_c divides the 93 into 93 / 9 = 10 pixel slots.
        this.field_146121_g = 29;
        this.field_146120_f = 93;
    }

	/**
	 * Resets the value to 0 but keeps the minus sprite, so the display reads minus then 0.
	 */
	public void set_Minus()
	{
		f_minusM = true;
		dPos = 0;
    }

	/**
	 * Stores p unclamped and drops any forced minus.
	 */
	public void set_Pos(int p)
	{
		dPos = p;
		f_minusM = false;
    }

	public int getPos() {return dPos;}

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
    	if (field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(texture);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            GL11.glPushMatrix();
            // All sprite coordinates below are at 0.65 scale, one pixel below the button origin.
            GL11.glTranslated(field_146128_h, field_146129_i + 1, 0);
            GL11.glScaled(0.65, 0.65, 1);
            boolean digitShown = false;
            int pos = dPos;
            // Sign slot: the first sprite for zero or positive, the other for negative or forced
            // minus; pos is then made positive for digit extraction.
            if(pos >= 0 && !f_minusM)
            	drawTexturedModalRect(2, 12, 88, 66.5, 18, 22);
            else
            {
            	// The non-negative sign reuses the blank digit sprite at (88, 66.5); only this
            	// minus sprite at 103.5 differs.
            	drawTexturedModalRect(2, 12, 103.5, 66.5, 18, 22);
            	pos *= -1;
            }
            int d;

            // Leading zeros use the blank sprite until the first nonzero digit sets digitShown.
            // Example: 1234 shows four blanks then 1 2 3 4.
            d = (pos / 10000000);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(17, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(17, 12, 88, 66.5, 18, 22);
            pos -= d * 10000000;

            d = (pos / 1000000);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(33, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(33, 12, 88, 66.5, 18, 22);
            pos -= d * 1000000;

            d = (pos / 100000);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(48, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(48, 12, 88, 66.5, 18, 22);
            pos -= d * 100000;

            d = (pos / 10000);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(63.25, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(63.25, 12, 88, 66.5, 18, 22);
            pos -= d * 10000;

            d = (pos / 1000);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(78.5 , 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(78.5, 12, 88, 66.5, 18, 22);
            pos -= d * 1000;

            d = (pos / 100);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(94, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(94, 12, 88, 66.5, 18, 22);
            pos -= d * 100;

            d = (pos / 10);
            if(digitShown || d != 0)
            {
            	digitShown = true;
            	drawTexturedModalRect(109, 12, 73 + getX(d), getY(d), 18, 22);
            }
            else drawTexturedModalRect(109, 12, 88, 66.5, 18, 22);
            pos -= d * 10;

            // The ones digit is always drawn, so a value of 0 shows seven blanks then 0.
            d = pos;
            drawTexturedModalRect(124, 12, 73 + getX(d), getY(d), 18, 22);
    		GL11.glScaled(1 / 0.65, 1 / 0.65, 1);
    		GL11.glTranslated(-field_146128_h, -field_146129_i - 1, 0);
            // Without a press, my follows the cursor, so a drag is measured from the y of the last
            // frame before the press.
            if(f_Press)
            	func_146119_b(mc, mouseX, mouseY);
            else my = mouseY;
            GL11.glPopMatrix();
        }
    }

	/**
	 * Digit n maps to a three-wide grid: x from n % 3 gives 0, 15 or 30.5, and y from n / 3 gives
	 * 0.5, 22.5, 45 or 66.5. For example, 7 gives (15, 45) and is drawn from u = 73 + 15 = 88,
	 * while values outside 0 to 9 give (0, 0).
	 */
	private double getX(int n)
	{
		switch(n)
		{
			case 0:
			case 3:
			case 6:
			case 9:
				return 0;
			case 1:
			case 4:
			case 7:
				return 15;
			case 2:
			case 5:
			case 8:
				return 30.5;
			default: return 0;
		}
	}
	private double getY(int n)
	{
		switch(n)
		{
			case 0:
			case 1:
			case 2: return 0.5;
			case 3:
			case 4:
			case 5: return 22.5;
			case 6:
			case 7:
			case 8: return 45;
			// 9 sits alone on the fourth row, at the same v as the blank and sign sprites.
			case 9: return 66.5;
			default: return 0;
		}
	}

	@Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
		// The parent decides the hit, and column and f_Press change only on a hit.
		boolean b = super.func_146116_c(mc, mouseX, mouseY);
		// Slots are 10 pixels wide: a press 5 pixels from the left edge gives (93 - 5) / 10 = 8,
		// the sign slot.
		if(b)
		{
			// digit column under the cursor, counted from the right
			column = (field_146128_h + field_146120_f - mouseX) / (field_146120_f / 9);
			f_Press = true;
		}
		return b;
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
    {
    	// Upward travel is positive: 25 pixels up gives -25 / 10 = -2, negated to +2. Truncation
    	// toward zero means under 10 pixels does nothing.
    	int d = -((mouseY - my) / 10);
    	if(d != 0)
    	{
    		// column 0 to 7 adjusts that power of ten within the eight digits shown, and the sign
    		// slot beyond flips the sign; the reference y resets only when a step is applied. A
    		// step clears a typed lone minus.
    		if(column <= 7)
    		{
    			my = mouseY;
    			// For column 2 and d = +2, this adds 200; the compound assignment casts the double
    			// sum back to int.
    			dPos += d * Math.pow(10, column);
    			dPos = Math.max(-99999999, Math.min(99999999, dPos));
    			f_minusM = false;
    		}
    		else if(d > 0 && dPos < 0 || d < 0 && dPos > 0)
    		{
    			// Up makes a negative value positive and down makes a positive value negative,
    			// while 0 never flips; my is not reset, so a second flip needs the opposite
    			// direction.
    			dPos *= -1;
    		}
    	}
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY)
    {
    	super.func_146118_a(mouseX, mouseY);
    	// Ending the press returns render to tracking my.
    	f_Press = false;
    }

    /**
     * Double coordinates keep fractional offsets such as 63.25 and 66.5. Corners go bottom-left,
     * bottom-right, top-right, top-left at depth field_73735_i.
     */
    public void drawTexturedModalRect(double x, double y, double u, double v, double width, double height)
    {
        // 0.00390625 is 1/256, so u and v are in texel units: u 88 becomes 0.34375.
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
