// Stand-in for Minecraft 1.7.10's net.minecraft.util.ReportedException: carries a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
	public ReportedException(CrashReport report) {
		super(report.toString(), report.cause);
	}
}
