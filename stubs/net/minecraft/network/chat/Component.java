// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
	/** The en_us entries of the loaded mods; a key with no entry reads as the key. */
	Map<String, String> LANGUAGE = new HashMap<>();

	String getString();

	static Component translatable(String key, Object... args) {
		return () -> String.format(Locale.ROOT, LANGUAGE.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
	}
}
