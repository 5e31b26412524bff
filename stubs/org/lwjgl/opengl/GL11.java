// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: there is no window and no OpenGL context here, so
// nothing is drawn; each call is accepted and does nothing.
package org.lwjgl.opengl;

public final class GL11 {
	public static final int GL_BLEND = 3042, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;
	public static final int GL_ZERO = 0, GL_ONE = 1, GL_TEXTURE_2D = 3553;

	/**
	 * No matrix stack here, so an unmatched push or pop raises no error, unlike OpenGL.
	 */
	public static void glPushMatrix() {}

	public static void glPopMatrix() {}

	public static void glTranslated(double x, double y, double z) {}

	public static void glRotated(double angle, double x, double y, double z) {}

	public static void glRotatef(float angle, float x, float y, float z) {}

	public static void glScaled(double x, double y, double z) {}

	public static void glColor3d(double r, double g, double b) {}

	public static void glColor4d(double r, double g, double b, double a) {}

	public static void glColor4f(float r, float g, float b, float a) {}

	public static void glEnable(int cap) {}

	public static void glBlendFunc(int sfactor, int dfactor) {}

	public static void glBindTexture(int target, int texture) {}
}
