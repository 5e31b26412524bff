// Stand-in for Minecraft 1.7.10's net.minecraft.crash.CrashReportCategory: named details of a
// crash report.
package net.minecraft.crash;

import java.util.concurrent.Callable;

public class CrashReportCategory {
	private final StringBuilder text;

	CrashReportCategory(String name) {
		text = new StringBuilder("-- ").append(name).append(" --");
	}

	/** addCrashSection */
	public void func_71507_a(String name, Object value) {
		text.append("\n\t").append(name).append(": ").append(value);
	}

	/** addCrashSectionCallable: the value is asked for now; a failure is written in its place. */
	public void func_71500_a(String name, Callable<?> callable) {
		Object value;
		try {
			value = callable.call();
		} catch (Throwable t) {
			value = "~~ERROR~~ " + t;
		}
		func_71507_a(name, value);
	}

	/** getLocationInfo: the block a position lies in. */
	public static String func_85074_a(double x, double y, double z) {
		// Minecraft adds chunk and region details; this gives the point and block only.
		return String.format("World: (%.2f,%.2f,%.2f), Block: (%d,%d,%d)", x, y, z,
				(int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public String toString() { return text.toString(); }
}
