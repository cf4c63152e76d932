// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
	private final Inventory inventory;
	public AbstractContainerMenu containerMenu;

	public Player(Level level, Inventory shared) {
		super(level);
		this.inventory = new Inventory(this, shared);
	}

	public Inventory getInventory() { return inventory; }
	public ItemStack getMainHandItem() { return inventory.items.get(inventory.selected); }
	public ItemStack getOffhandItem() { return inventory.offhand.get(0); }
	/**
	 * Prints to standard output instead of showing the message in game.
	 */
	public void displayClientMessage(Component message, boolean actionBar) { System.out.println(message.getString()); }
	public void closeContainer() { containerMenu = null; }
}
