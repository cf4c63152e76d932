// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
	public boolean is(Block block) { return getBlock == block; }
	public boolean canBeReplaced() { return ((BlockBehaviour) getBlock).properties.replaceable; }
	public BlockState rotate(Rotation rotation) { return getBlock.rotate(this, rotation); }
	/**
	 * Passes a null context, where Minecraft passes an empty collision context.
	 */
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getBlock.getCollisionShape(this, level, pos, null); }
	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moving) { getBlock.onPlace(this, level, pos, oldState, moving); }
	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { getBlock.onRemove(this, level, pos, newState, moving); }

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException(property + " is not a property of " + getBlock);
		return (T) values.get(property);
	}

	/**
	 * Builds a fresh state on each call, equal only by value; Minecraft returns one of the block's
	 * pre-built states, so == comparisons hold there.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		getValue(property);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
}
