// Stand-in for Minecraft.
package net.minecraft.tags;

import java.util.*;

public record TagKey<T>(Set<T> values) {
}
