// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	/**
	 * Returns nothing and plays no sound, unlike Minecraft's place.
	 */
	public void place(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		BlockState state = block.getStateForPlacement(context);
		if (state != null && context.getLevel().getBlockState(pos).canBeReplaced() && context.getLevel().setBlock(pos, state, 11))
			context.getItemInHand().shrink(1);
	}
}
