// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public record StateDefinition<O, S>(List<S> getPossibleStates) {
	public S any() { return getPossibleStates.get(0); }

	public static class Builder<O, S> {
		private final List<Property<?>> properties = new ArrayList<>();

		/**
		 * Accepts the same property twice without a check, unlike Minecraft, which throws on a
		 * repeated property name.
		 */
		public Builder<O, S> add(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
			List<Map<Property<?>, Comparable<?>>> combinations = List.of(Map.of());
			for (Property<?> property : properties)
				combinations = combinations.stream().flatMap(values -> property.getPossibleValues().stream().map(value -> {
					Map<Property<?>, Comparable<?>> with = new LinkedHashMap<>(values);
					with.put(property, value);
					return with;
				})).toList();
			return new StateDefinition<>(combinations.stream().map(factory).toList());
		}
	}
}
