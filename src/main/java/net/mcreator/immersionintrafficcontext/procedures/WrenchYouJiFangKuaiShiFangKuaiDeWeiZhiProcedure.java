/*
 * Holds a single execute method that takes no arguments and has an empty body.
 */
package net.mcreator.immersionintrafficcontext.procedures;

public class WrenchYouJiFangKuaiShiFangKuaiDeWeiZhiProcedure {
	public static void execute() {
	}
}
