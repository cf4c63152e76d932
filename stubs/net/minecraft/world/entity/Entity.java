// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class Entity {
	private final Level level;

	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public Direction getDirection() { return Direction.SOUTH; } // the stand-in's entities never turn: yaw 0 faces south
}
