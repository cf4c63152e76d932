// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("overworld"));
	private final ResourceKey<Level> dimension;
	private final Level server;
	private final Map<BlockPos, BlockState> blocks;
	private final Map<BlockPos, BlockEntity> blockEntities;
	private long gameTime;

	public Level(ResourceKey<Level> dimension) {
		this(dimension, null, new HashMap<>(), new LinkedHashMap<>());
	}

	private Level(ResourceKey<Level> dimension, Level server, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities) {
		this.dimension = dimension;
		this.server = server;
		this.blocks = blocks;
		this.blockEntities = blockEntities;
	}

	/**
	 * The client view shares the block and block entity maps with this level, unlike Minecraft,
	 * whose client keeps its own copy.
	 */
	public Level clientSide() { return new Level(dimension, this, blocks, blockEntities); }
	public boolean isClientSide() { return server != null; }
	public ResourceKey<Level> dimension() { return dimension; }
	public long getGameTime() { return server != null ? server.getGameTime() : gameTime; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean removeBlock(BlockPos pos, boolean moving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	/**
	 * Ignores flags, so no neighbour updates or client sync happen.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old.equals(state))
			return false;
		blocks.put(pos, state);
		old.onRemove(this, pos, state, false);
		if (!old.is(state.getBlock()))
			blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = blockEntities.computeIfAbsent(pos, p -> entityBlock.newBlockEntity(p, state));
			blockEntity.setLevel(this);
			blockEntity.setBlockState(state);
		}
		state.onPlace(this, pos, old, false);
		return true;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockPos pos = blockEntity.getBlockPos();
			BlockState state = getBlockState(pos);
			BlockEntityTicker ticker = blockEntities.get(pos) == blockEntity && state.getBlock() instanceof EntityBlock entityBlock
					? entityBlock.getTicker(this, state, (BlockEntityType) blockEntity.getType()) : null;
			if (ticker != null)
				ticker.tick(this, pos, state, blockEntity);
		}
	}
}
