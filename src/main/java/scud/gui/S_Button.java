/*
 * Textured button whose type picks the shape: Circle uses a distance hover test and a round
 * sprite, Hide is sized but draws nothing, and Bar or any other value takes the rectangular path.
 * The mode picks the sprite row and label colour, and through setMode the field_146124_l flag.
 * Each render recomputes field_146123_n from the cursor and brackets its matrix changes in a push
 * and pop.
 */
package scud.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class S_Button extends GuiButton
{
	/**
	 * Only Circle and Hide get their own size and drawing; Bar and any other value fall to the bar
	 * branches.
	 */
	public static final int Bar = 0, Circle = 3, Hide = 5;
	/**
	 * Modes index the bar sprite rows in rendering and decide field_146124_l in setMode.
	 */
	public static final int Green = 0, Gray = 1, White = 2, Black = 3, Red = 4;
	private static ResourceLocation texture = new ResourceLocation("scud:buttons.png");
	int type;
	int mode;

	public S_Button(int id, int xPosition, int yPosition, String displayString, int type, int mode)
    {
        super(id, xPosition, yPosition, 200, 20, displayString);
        this.type = type;
        // setMode must come after type is assigned, because it branches on type.
        setMode(mode);
        if(type == Circle)
        {
        	// The render treats field_146120_f as the hover radius, so 34 here is both width and
        	// radius.
        	field_146121_g = 34;
            field_146120_f = 34;
        }
        else if(type == Hide)
        {
        	field_146120_f = 20;
        	field_146121_g = 20;
        }
        else
        {
            // A 71 x 25 sprite at 0.65 scale is about 46.15 x 16.25, which this 46 x 16 size
            // follows.
            field_146120_f = 46;
            field_146121_g = 16;
        }
    }

    public void setMode(int n)
    {
    	mode = n;
    	if(type == Circle)
    	{
    		// For Circle, only Red sets field_146124_l, and every other mode clears it.
    		if(mode == Red)
    			field_146124_l = true;
    		else
    			field_146124_l = false;
    	}
        else
        {
        	switch (mode)
			{
				case Green:
				case Gray:
				case Black:
				case Red:
					field_146124_l = false;
					break;
				// White and Hide set field_146124_l and run into the empty default; modes outside
				// 0 to 5 leave it unchanged.
				case White:
				case Hide:
					field_146124_l = true;
				default:
			}
        }
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
    	if (field_146125_m)
        {
    		GL11.glPushMatrix();
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(texture);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Packed RGB 0xFFFFFF; only a bar in White mode switches the label to 0.
            int textColor = 16777215;

            if(type == Circle)
            {
            	int dx = (mouseX - field_146128_h);
            	int dy = (mouseY - field_146129_i);
            	// Distance test from (field_146128_h, field_146129_i): with field_146120_f 34,
            	// offsets 20 and 20 give 800 <= 1156, so the button is hovered.
            	field_146123_n = (dx * dx + dy * dy <= field_146120_f * field_146120_f );
            	GL11.glEnable(GL11.GL_BLEND);
                OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glTranslated(field_146128_h, field_146129_i, 0);

            	switch(mode)
            	{
            		case Red:
            			// Only Red draws a sprite; the inverse scale right after it returns to
            			// unit scale so the label is not shrunk.
            			GL11.glScaled(0.65, 0.65, 1);
            			func_73729_b(0, 0, 73, 89, 44, 43);
            			GL11.glScaled(1 / 0.65, 1 / 0.65, 1);
            		break;
            		default:
            	}
            	// Label y for field_146121_g 34 is (34 - 10.4) / 2 - 2 = 9.8, cast to 9.
            	fontrenderer.func_78276_b(this.field_146126_j, (field_146120_f - fontrenderer.func_78256_a(this.field_146126_j)) / 2 - 1, (int)((field_146121_g - 26 * 0.4) / 2 - 2), textColor);
            	GL11.glTranslated(-field_146128_h, -field_146129_i, 0);
            }
            else if(type != Hide)
            {
            	// Half-open rectangle test: the right and bottom edges themselves do not count as
            	// hovered.
            	field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
            	// v picks a sprite row about 25 units tall; Black leaves v at 0 but skips the
            	// sprite below.
            	int v = 0;
            	switch(mode)
            	{
            		case Green:
            			v = 0;
            		break;
            		case Gray:
            			v = 25;
            		break;
            		case White:
            			v = 51;
            			textColor = 0;
            		break;
            		case Red:
            			v = 76;
            		break;
            		default:
            	}
            	GL11.glTranslated(field_146128_h, field_146129_i, 0);
            	GL11.glScaled(0.65, 0.65, 1);
            	if(mode != Black)
            		func_73729_b(0, 0, 0, v, 71, 25);
            	// 0.65 times 2 times 1/1.3 is exactly 1, so the label is drawn at unit scale while
            	// the translation stays.
            	GL11.glScaled(2, 2, 1);
            	GL11.glScaled(1 / 1.3, 1 / 1.3, 1);
            	GL11.glEnable(GL11.GL_BLEND);
            	OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            	// With field_146121_g 16 the label sits at y (16 - 8) / 2 = 4.
            	fontrenderer.func_78276_b(this.field_146126_j, (field_146120_f - fontrenderer.func_78256_a(this.field_146126_j)) / 2, (field_146121_g - 8) / 2, textColor);
            	GL11.glTranslated(-field_146128_h, -field_146129_i, 0);
            }
            GL11.glPopMatrix();
        }
    }

}
