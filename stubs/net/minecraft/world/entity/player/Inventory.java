// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
	public final Player player;
	public final List<ItemStack> items, offhand;
	public int selected;

	/**
	 * Passing another inventory shares its item lists.
	 */
	public Inventory(Player player, Inventory shared) {
		this.player = player;
		this.items = shared != null ? shared.items : new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
		this.offhand = shared != null ? shared.offhand : new ArrayList<>(List.of(ItemStack.EMPTY));
	}

	public void setChanged() {
	}
}
