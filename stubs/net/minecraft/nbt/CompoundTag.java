// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
	/**
	 * Copies only the top level, while Minecraft's copy is deep, so nested values stay shared
	 * here.
	 */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.putAll(this);
		return copy;
	}

	public boolean contains(String key) { return containsKey(key); }
	public int getInt(String key) { return get(key) instanceof Integer v ? v : 0; }
	public long getLong(String key) { return get(key) instanceof Long v ? v : 0L; }
	public double getDouble(String key) { return get(key) instanceof Double v ? v : 0.0; }
	public String getString(String key) { return get(key) instanceof String v ? v : ""; }
	public void putInt(String key, int value) { put(key, value); }
	public void putLong(String key, long value) { put(key, value); }
	public void putDouble(String key, double value) { put(key, value); }
	public void putString(String key, String value) { put(key, value); }
}
