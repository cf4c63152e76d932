// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

/**
 * The constructor ignores all three arguments, unlike Minecraft, which keeps the factory and the
 * set of valid blocks.
 */
public class BlockEntityType<T extends BlockEntity> {
	public BlockEntityType(BiFunction<BlockPos, BlockState, ? extends T> factory, Set<Block> validBlocks, Object dataType) {
	}
}
