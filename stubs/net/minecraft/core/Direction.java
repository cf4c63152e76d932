// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private static final List<Direction> HORIZONTAL = List.of(SOUTH, WEST, NORTH, EAST);
	private final int x, y, z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public int get2DDataValue() { return HORIZONTAL.indexOf(this); }
	/**
	 * -1 gives EAST here; Minecraft's absolute remainder gives WEST.
	 */
	public static Direction from2DDataValue(int value) { return HORIZONTAL.get(Math.floorMod(value, 4)); }
}
