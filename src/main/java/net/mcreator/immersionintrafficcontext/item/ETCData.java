/*
 * Keeps an ETC card's balance, trip state and entry record in the item stack's custom data
 * component. Each accessor copies the tag out of the stack, reads or edits it, and setters write
 * the whole tag back, so other custom data keys survive. STATE 0 means no open trip and 1 means
 * the card entered at a barrier; setTrip and clearTrip switch it together with the entry keys.
 * Absent keys read as 0, 0L, 0.0 or an empty string, so a blank card has balance 0 and state 0.
 */
package net.mcreator.immersionintrafficcontext.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class ETCData {
	public static final String BALANCE = "etc_balance";
	public static final String STATE = "etc_state";
	public static final String ENTRY_X = "etc_entry_x";
	public static final String ENTRY_Y = "etc_entry_y";
	public static final String ENTRY_Z = "etc_entry_z";
	public static final String ENTRY_DIM = "etc_entry_dim";
	public static final String ENTRY_TIME = "etc_entry_time";
	public static final String ENTRY_PRICE = "etc_entry_price";

	private ETCData() {
	}

	/**
	 * Returns a copy; changes reach the stack only after store is called with it.
	 */
	private static CompoundTag tag(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private static void store(ItemStack stack, CompoundTag tag) {
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	public static double getBalance(ItemStack stack) {
		return tag(stack).getDouble(BALANCE);
	}

	public static void setBalance(ItemStack stack, double value) {
		CompoundTag tag = tag(stack);
		// Rounds to cents and never stores a negative balance: 2.456 becomes 2.46, and -3 becomes
		// 0.
		tag.putDouble(BALANCE, Math.max(0.0D, round(value)));
		store(stack, tag);
	}

	public static void addBalance(ItemStack stack, double value) {
		// Goes through setBalance, so the sum is rounded and clamped the same way.
		setBalance(stack, getBalance(stack) + value);
	}

	public static int getState(ItemStack stack) {
		return tag(stack).getInt(STATE);
	}

	public static void setState(ItemStack stack, int state) {
		CompoundTag tag = tag(stack);
		tag.putInt(STATE, state);
		store(stack, tag);
	}

	public static void clearTrip(ItemStack stack) {
		CompoundTag tag = tag(stack);
		tag.remove(ENTRY_X);
		tag.remove(ENTRY_Y);
		tag.remove(ENTRY_Z);
		tag.remove(ENTRY_DIM);
		tag.remove(ENTRY_TIME);
		tag.remove(ENTRY_PRICE);
		// Resets state to 0 along with the entry keys, so the next barrier use counts as an entry.
		tag.putInt(STATE, 0);
		store(stack, tag);
	}

	public static boolean hasTrip(ItemStack stack) {
		CompoundTag tag = tag(stack);
		// Checks only the position keys; dimension, time and price fall back to defaults if
		// absent.
		return tag.contains(ENTRY_X) && tag.contains(ENTRY_Y) && tag.contains(ENTRY_Z);
	}

	public static void setTrip(ItemStack stack, String dimension, int x, int y, int z, long gameTime, double pricePerBlock) {
		CompoundTag tag = tag(stack);
		tag.putInt(STATE, 1);
		tag.putString(ENTRY_DIM, dimension);
		tag.putInt(ENTRY_X, x);
		tag.putInt(ENTRY_Y, y);
		tag.putInt(ENTRY_Z, z);
		tag.putLong(ENTRY_TIME, gameTime);
		// Stores the entry barrier's price so the exit charge uses the rate in force on entry.
		tag.putDouble(ENTRY_PRICE, pricePerBlock);
		store(stack, tag);
	}

	public static int[] getTripPos(ItemStack stack) {
		CompoundTag tag = tag(stack);
		return new int[]{tag.getInt(ENTRY_X), tag.getInt(ENTRY_Y), tag.getInt(ENTRY_Z)};
	}

	public static String getTripDimension(ItemStack stack) {
		return tag(stack).getString(ENTRY_DIM);
	}

	public static long getTripTime(ItemStack stack) {
		return tag(stack).getLong(ENTRY_TIME);
	}

	public static double getTripPrice(ItemStack stack) {
		return tag(stack).getDouble(ENTRY_PRICE);
	}

	public static double round(double value) {
		return Math.round(value * 100.0D) / 100.0D;
	}
}
