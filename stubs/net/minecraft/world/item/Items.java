// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	/**
	 * Only eight vanilla items exist in this stub.
	 */
	public static final Item EMERALD = register("emerald"), DIAMOND = register("diamond"), NETHERITE_INGOT = register("netherite_ingot"), COAL = register("coal"),
			IRON_INGOT = register("iron_ingot"), GOLD_INGOT = register("gold_ingot"), COPPER_INGOT = register("copper_ingot"), OAK_LOG = register("oak_log");

	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
