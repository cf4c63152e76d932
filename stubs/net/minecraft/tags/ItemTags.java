// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.*;

import net.minecraft.world.item.*;

public class ItemTags {
	/**
	 * Only oak log.
	 */
	public static final TagKey<Item> LOGS = new TagKey<>(Set.of(Items.OAK_LOG));
}
