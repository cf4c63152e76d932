// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public class DataComponents {
	public static final Type<CustomData> CUSTOM_DATA = new Type<>();

	public static final class Type<T> {
	}
}
