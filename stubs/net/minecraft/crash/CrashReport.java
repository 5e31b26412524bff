// Stand-in for Minecraft 1.7.10's net.minecraft.crash.CrashReport: a description, its cause and
// categories of details.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
	private final String description;
	public final Throwable cause;
	private final List<CrashReportCategory> categories = new ArrayList<>();

	private CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	/** makeCrashReport */
	public static CrashReport func_85055_a(Throwable cause, String description) {
		// A new report every time here, unlike the game, which reuses the report a
		// ReportedException cause already carries.
		return new CrashReport(description, cause);
	}

	/** makeCategory */
	public CrashReportCategory func_85058_a(String name) {
		CrashReportCategory category = new CrashReportCategory(name);
		categories.add(category);
		return category;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(description).append(": ").append(cause);
		for (CrashReportCategory category : categories) sb.append('\n').append(category);
		return sb.toString();
	}
}
