// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Item {
	public Item(Properties properties) {
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		// Keeps slashes, which Minecraft turns into dots.
		return "item." + id.getNamespace() + "." + id.getPath();
	}

	public static class Properties {
		public Properties stacksTo(int maxStackSize) { return this; }
	}
}
