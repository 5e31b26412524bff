// Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator: gathers the vertices
// of a draw; with no window they go nowhere.
package net.minecraft.client.renderer;

public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	private boolean isDrawing;
	private int vertexCount;
	private float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;

	/** startDrawingQuads */
	public void func_78382_b() {
		if (isDrawing) throw new IllegalStateException("Already tesselating!");
		isDrawing = true;
		vertexCount = 0;
	}

	/** setColorRGBA_F: the colour of the vertices that follow. */
	public void func_78369_a(float r, float g, float b, float a) {
		red = r;
		green = g;
		blue = b;
		alpha = a;
	}

	/** addVertexWithUV */
	public void func_78374_a(double x, double y, double z, double u, double v) {
		vertexCount++;
	}

	/** draw: the number of vertices drawn. */
	public int func_78381_a() {
		if (!isDrawing) throw new IllegalStateException("Not tesselating!");
		isDrawing = false;
		return vertexCount;
	}
}
