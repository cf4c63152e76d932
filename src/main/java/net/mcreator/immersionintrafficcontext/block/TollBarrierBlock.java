/*
 * Implements a toll barrier made of a post block that owns a row of separate arm blocks laid out
 * in front of it along FACING. Placing the post builds that row and removing it clears it.
 * raiseArm sets OPEN on the post and on every arm block it owns, then stores a closing game time
 * in the block entity, which receives a server tick through getTicker. The outline shape grows
 * with the arm length held by the block entity, and falls back to a cache built for the default
 * length. A wrench opens the configuration menu for this position, and an ETC card is passed to
 * the toll logic.
 */
package net.mcreator.immersionintrafficcontext.block;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModItems;
import net.mcreator.immersionintrafficcontext.procedures.ETCTollLogic;
import net.mcreator.immersionintrafficcontext.world.inventory.TollBarrierConfigGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

// 收费站栏杆机：立柱 + 沿朝向铺设的 TollBarrierArmBlock 臂体方块。
public class TollBarrierBlock extends Block implements EntityBlock {

	/**
	 * Reuses the standard horizontal facing property, so the arm can only point north, south, east
	 * or west.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * True while the barrier is raised; the outline then shrinks to the post alone.
	 */
	public static final BooleanProperty OPEN = BooleanProperty.create("open");

	public static final int DEFAULT_OPEN_SECONDS = 10;

	// 悬臂长度（格）的默认值与可调范围。
	public static final double DEFAULT_ARM_LENGTH = 3.5;
	/**
	 * Together with MAX_ARM_LENGTH this gives the arm length range in blocks; only the default is
	 * read inside this class.
	 */
	public static final double MIN_ARM_LENGTH = 1.0;
	public static final double MAX_ARM_LENGTH = 7.0;

	/**
	 * Built once when the block is created, for every state, always using DEFAULT_ARM_LENGTH.
	 * Non-default lengths are computed on demand in getShape.
	 */
	private final Map<BlockState, VoxelShape> shapes = this.makeShapes();

	public TollBarrierBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3.15f, 29f).requiresCorrectToolForDrops()
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> false).instrument(NoteBlockInstrument.IRON_XYLOPHONE));
		// A freshly registered barrier points north and is lowered.
		registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false));
	}

	private Map<BlockState, VoxelShape> makeShapes() {
		return this.getShapeForEachState(bs -> shapeFor(bs.getValue(FACING), bs.getValue(OPEN), DEFAULT_ARM_LENGTH));
	}

	// 立柱形状；落杆时再并上沿朝向展开的横杆及其末端杆头，长度随 armLength 变化。
	private static VoxelShape shapeFor(Direction face, boolean open, double armLength) {
		// In pixels the post is 8 wide, 7 deep and 29 tall, so it reaches past the top of its own
		// block.
		VoxelShape pillar = box(4.5, 0, 4.5, 12.5, 29, 11.5);
		if (open)
			return pillar;
		// This is the far end of the arm in pixels along the facing axis. For the default 3.5 it
		// is 11.5 + 56 = 67.5, which rounds to 68. For the maximum 7.0 it is 11.5 + 112 = 123.5,
		// which rounds to 124.
		int far = (int) Math.round(11.5 + 16.0 * armLength);
		VoxelShape arm;
		switch (face) {
			case SOUTH :
				// A thin rod runs from the block centre to far, and a thicker 2-pixel cap sits at
				// its tip.
				arm = Shapes.or(box(7.25, 25.25, 8, 8.75, 26.75, far), box(7, 25, far - 2, 9, 27, far));
				break;
			case WEST :
				// West mirrors the east extent about the block edge: 16 - 68 = -52.
				arm = Shapes.or(box(16 - far, 25.25, 7.25, 16 - 11.5, 26.75, 8.75), box(16 - far, 25, 7, 16 - (far - 2), 27, 9));
				break;
			case NORTH :
				// North flips the south extent about the block edge, so with far = 68 the rod
				// spans z = -52 to 8.
				arm = Shapes.or(box(7.25, 25.25, 16 - far, 8.75, 26.75, 8), box(7, 25, 16 - far, 9, 27, 16 - (far - 2)));
				break;
			case EAST :
			default :
				arm = Shapes.or(box(11.5, 25.25, 7.25, far, 26.75, 8.75), box(far - 2, 25, 7, far, 27, 9));
				break;
		}
		return Shapes.or(pillar, arm);
	}

	// 悬臂长度取自方块实体；默认长度直接用预先计算的形状缓存。
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter w, BlockPos pos, CollisionContext context) {
		double arm = DEFAULT_ARM_LENGTH;
		if (w.getBlockEntity(pos) instanceof TollBarrierBlockEntity be)
			arm = be.getArmLength();
		// The 1.0E-3 tolerance lets a stored length that is close to 3.5 still use the cache,
		// which avoids rebuilding the union shape on every query.
		if (Math.abs(arm - DEFAULT_ARM_LENGTH) < 1.0E-3)
			return shapes.get(state);
		return shapeFor(state.getValue(FACING), state.getValue(OPEN), arm);
	}

	// 碰撞箱只含立柱，悬臂不参与碰撞。
	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
		return Shapes.box(4.5 / 16.0, 0, 4.5 / 16.0, 12.5 / 16.0, 29.0 / 16.0, 11.5 / 16.0);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, OPEN);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Facing is set opposite to the placer's view, so the arm extends back toward the player
		// who placed the post.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(OPEN, false);
	}

	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as a rotation of the current facing, which keeps FACING on one of the
		// four horizontal values.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	// 抬起栏杆（已抬起则不重复抬），并把停留时间设为从当前时刻起 openSeconds 秒（至少 1 秒）。
	public static void raiseArm(Level world, BlockPos pos, int openSeconds) {
		if (world.isClientSide())
			return;
		BlockState state = world.getBlockState(pos);
		if (!(state.getBlock() instanceof TollBarrierBlock))
			return;
		// Values of zero or below become 1 second. At 20 ticks per second, 10 seconds gives a
		// deadline 200 ticks ahead.
		int sec = Math.max(1, openSeconds);
		// If the barrier is already open, only the deadline is moved, so raising it again extends
		// the open time without rewriting any blocks.
		if (!state.getValue(OPEN)) {
			BlockState opened = state.setValue(OPEN, true);
			// Flag 3 notifies neighbours and sends the change to clients. Because the block itself
			// is unchanged, onPlace does not rebuild the segments here.
			world.setBlock(pos, opened, 3);
			setArmOpen(world, pos, opened, true);
		}
		if (world.getBlockEntity(pos) instanceof TollBarrierBlockEntity be)
			be.setOpenUntil(world.getGameTime() + (long) sec * 20L);
	}

	// 按悬臂长度重建臂体方块，遇到不可替换的方块即停止铺设。
	public static void rebuildSegments(Level world, BlockPos pos, BlockState state, double armLength) {
		if (world.isClientSide() || !(state.getBlock() instanceof TollBarrierBlock))
			return;
		// Old segments are cleared first, so changing the length or facing leaves no stray arm
		// blocks behind.
		clearSegments(world, pos, state.getValue(FACING));
		Direction facing = state.getValue(FACING);
		boolean open = state.getValue(OPEN);
		int count = TollBarrierArmBlock.segmentCount(armLength);
		for (int i = 0; i < count; i++) {
			BlockPos sp = pos.relative(facing, i + 1);
			BlockState old = world.getBlockState(sp);
			// The first obstacle ends the row, so no segment is ever placed beyond a solid block.
			// Segments already placed before it stay in place.
			if (!old.canBeReplaced())
				break;
			world.setBlock(sp, TollBarrierArmBlock.segmentState(facing, i, open), 3);
		}
	}

	// 清除立柱前方 8 格内属于本栏杆的臂体方块，逐格校验归属，不误删其他方块。
	public static void clearSegments(Level world, BlockPos pos, Direction facing) {
		if (world.isClientSide())
			return;
		// Eight positions are checked whatever the arm length, which covers the longest arm the
		// row can hold.
		for (int i = 0; i <= 7; i++) {
			BlockPos sp = pos.relative(facing, i + 1);
			if (TollBarrierArmBlock.isSegmentOf(world.getBlockState(sp), sp, pos, facing))
				world.removeBlock(sp, false);
		}
	}

	public static void setArmOpen(Level world, BlockPos pos, BlockState state, boolean open) {
		if (world.isClientSide())
			return;
		Direction facing = state.getValue(FACING);
		for (int i = 0; i <= 7; i++) {
			BlockPos sp = pos.relative(facing, i + 1);
			BlockState s = world.getBlockState(sp);
			// Positions not owned by this post are skipped, but the scan carries on, so a gap does
			// not hide later segments.
			if (!TollBarrierArmBlock.isSegmentOf(s, sp, pos, facing))
				continue;
			// Only segments whose state differs are rewritten, which avoids needless block
			// updates.
			if (s.getValue(TollBarrierArmBlock.OPEN) != open)
				world.setBlock(sp, s.setValue(TollBarrierArmBlock.OPEN, open), 3);
		}
	}

	@Override
	protected void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// The check on block type means an OPEN change made through setBlock does not trigger a
		// rebuild. A new post with no block entity yet uses the default length.
		if (oldState.getBlock() != blockstate.getBlock())
			rebuildSegments(world, pos, blockstate,
					world.getBlockEntity(pos) instanceof TollBarrierBlockEntity be ? be.getArmLength() : DEFAULT_ARM_LENGTH);
	}

	@Override
	protected void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moving) {
		// Segments are cleared only when the post is replaced by another block, not when just its
		// state changes.
		if (!state.is(newState.getBlock()))
			clearSegments(world, pos, state.getValue(FACING));
		super.onRemove(state, world, pos, newState, moving);
	}

	@Override
	public ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The menu is opened only on the server, with the position written into the buffer so the
		// menu knows which barrier to configure. Both sides report SUCCESS, so the item's own use
		// does not run.
		if (stack.getItem() == ImmersionInTrafficContextModItems.WRENCH.get()) {
			if (entity instanceof ServerPlayer player && !world.isClientSide()) {
				player.openMenu(new MenuProvider() {
					@Override
					public Component getDisplayName() {
						return Component.translatable("block.immersion_in_traffic_context.toll_barrier");
					}

					@Override
					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						return new TollBarrierConfigGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
					}
				}, pos);
			}
			return ItemInteractionResult.SUCCESS;
		}
		// ETC 卡的计费只在服务端进行。
		if (stack.getItem() == ImmersionInTrafficContextModItems.ETC.get()) {
			// This call runs on both sides; it receives the world so that the logic can check for
			// itself which side it is on.
			ETCTollLogic.execute(world, entity, stack, pos);
			return ItemInteractionResult.SUCCESS;
		}
		return super.useItemOn(stack, state, world, pos, entity, hand, hit);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new TollBarrierBlockEntity(pos, state);
	}

	// 只在服务端挂 tick，交给方块实体处理。
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		if (level.isClientSide())
			return null;
		// The instanceof check guards against the ticker being handed a block entity of another
		// type.
		return (lvl, p, st, be) -> {
			if (be instanceof TollBarrierBlockEntity toll)
				TollBarrierBlockEntity.serverTick(lvl, p, st, toll);
		};
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.triggerEvent(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.getBlockEntity(pos);
		// Block events are forwarded to the block entity, and the event counts as handled only if
		// one exists and accepts it.
		return blockEntity != null && blockEntity.triggerEvent(eventID, eventParam);
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		// A menu is returned only when the block entity itself implements MenuProvider; otherwise
		// the result is null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

}
