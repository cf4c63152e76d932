// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction rotate(Direction d) { return d.getStepY() != 0 ? d : Direction.from2DDataValue(d.get2DDataValue() + ordinal()); }
}
