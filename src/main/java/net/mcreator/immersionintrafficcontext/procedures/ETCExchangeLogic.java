/*
 * Turns one item from the player's inventory into ETC card balance. ITEM_KEYS, PRICES and the
 * switch cases in matches and icon share the same index order, so adding an entry means extending
 * all four together. exchange validates the index, consumes a single matching item, credits the
 * card through ETCData and reports the result on the action bar.
 */
package net.mcreator.immersionintrafficcontext.procedures;

import net.mcreator.immersionintrafficcontext.item.ETCData;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ETCExchangeLogic {
	public static final String[] ITEM_KEYS = {"emerald", "diamond", "netherite_ingot", "coal", "iron_ingot", "gold_ingot", "copper_ingot", "log"};
	/**
	 * Balance credited per single item, at the same index as ITEM_KEYS.
	 */
	public static final double[] PRICES = {60.0D, 55.0D, 230.0D, 0.50D, 22.0D, 50.0D, 17.0D, 0.10D};

	public static int count() {
		return ITEM_KEYS.length;
	}

	public static boolean matches(int index, ItemStack stack) {
		if (stack.isEmpty())
			return false;
		return switch (index) {
			case 0 -> stack.is(Items.EMERALD);
			case 1 -> stack.is(Items.DIAMOND);
			case 2 -> stack.is(Items.NETHERITE_INGOT);
			case 3 -> stack.is(Items.COAL);
			case 4 -> stack.is(Items.IRON_INGOT);
			case 5 -> stack.is(Items.GOLD_INGOT);
			case 6 -> stack.is(Items.COPPER_INGOT);
			// Index 7 accepts any log in the logs tag, while icon shows oak logs for it.
			case 7 -> stack.is(ItemTags.LOGS);
			default -> false;
		};
	}

	public static ItemStack icon(int index) {
		Item item = switch (index) {
			case 0 -> Items.EMERALD;
			case 1 -> Items.DIAMOND;
			case 2 -> Items.NETHERITE_INGOT;
			case 3 -> Items.COAL;
			case 4 -> Items.IRON_INGOT;
			case 5 -> Items.GOLD_INGOT;
			case 6 -> Items.COPPER_INGOT;
			// Any index outside 0 to 6 gets the oak log icon, including 7.
			default -> Items.OAK_LOG;
		};
		return new ItemStack(item);
	}

	public static boolean exchange(Player player, ItemStack etc, int index) {
		if (index < 0 || index >= count())
			return false;
		// Main inventory slots are searched in order and only the first matching stack loses one
		// item; the offhand is tried only when none match.
		for (int i = 0; i < player.getInventory().items.size(); i++) {
			ItemStack candidate = player.getInventory().items.get(i);
			if (matches(index, candidate)) {
				candidate.shrink(1);
				player.getInventory().setChanged();
				// Example: trading one diamond onto a balance of 10 adds 55.0 and reports 65.00.
				ETCData.addBalance(etc, PRICES[index]);
				notify(player, Component.translatable("message.immersion_in_traffic_context.etc.exchanged", icon(index).getHoverName(), ETCTollLogic.money(PRICES[index]), ETCTollLogic.money(ETCData.getBalance(etc))));
				return true;
			}
		}
		ItemStack offhand = player.getOffhandItem();
		if (matches(index, offhand)) {
			offhand.shrink(1);
			player.getInventory().setChanged();
			ETCData.addBalance(etc, PRICES[index]);
			notify(player, Component.translatable("message.immersion_in_traffic_context.etc.exchanged", icon(index).getHoverName(), ETCTollLogic.money(PRICES[index]), ETCTollLogic.money(ETCData.getBalance(etc))));
			return true;
		}
		notify(player, Component.translatable("message.immersion_in_traffic_context.etc.noitem", icon(index).getHoverName()));
		return false;
	}

	private static void notify(Player player, Component message) {
		// The true flag sends the text to the action bar instead of chat.
		player.displayClientMessage(message, true);
	}
}
