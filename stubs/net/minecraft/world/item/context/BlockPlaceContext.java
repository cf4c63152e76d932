// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record BlockPlaceContext(Level getLevel, Player player, ItemStack getItemInHand, BlockHitResult hit) {
	/**
	 * No null check; Minecraft gives NORTH for null player.
	 */
	public Direction getHorizontalDirection() { return player.getDirection(); }

	public BlockPos getClickedPos() {
		BlockPos pos = hit.getBlockPos();
		return getLevel.getBlockState(pos).canBeReplaced() ? pos : pos.relative(hit.getDirection(), 1);
	}
}
