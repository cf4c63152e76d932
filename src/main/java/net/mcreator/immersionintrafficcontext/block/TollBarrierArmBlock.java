/*
 * Invisible arm segment blocks that a toll barrier pillar lays in a row in front of itself. Each
 * state records the arm's facing, the segment's offset from the pillar and whether the arm is
 * raised. Static helpers work out how many segments an arm length needs, build a segment state,
 * and test whether a state at a position belongs to a given pillar. Raised segments lose their
 * collision.
 */
package net.mcreator.immersionintrafficcontext.block;

import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

// 栏杆臂体方块：INDEX 为距立柱的格数减一，外观由 TollBarrierRenderer 绘制。
public class TollBarrierArmBlock extends Block {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
	/**
	 * The property's range 0 to 7 allows at most eight segments. An arm of length 7 needs seven of
	 * them, indices 0 to 6.
	 */
	public static final IntegerProperty INDEX = IntegerProperty.create("index", 0, 7);
	public static final BooleanProperty OPEN = BooleanProperty.create("open");

	public TollBarrierArmBlock() {
		// noOcclusion stops these blocks from hiding the faces of neighbouring blocks, which
		// matters because nothing is drawn in their place.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(3.15f, 29f).noOcclusion());
		registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(INDEX, 0).setValue(OPEN, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, INDEX, OPEN);
	}

	// 悬臂末端距立柱方块边缘 11.5 + 16 × 长度 像素。
	public static int segmentCount(double armLength) {
		return (int) Math.ceil((11.5 + 16.0 * armLength) / 16.0) - 1;
	}

	public static BlockState segmentState(Direction facing, int index, boolean open) {
		return ImmersionInTrafficContextModBlocks.TOLL_BARRIER_ARM.get().defaultBlockState().setValue(FACING, facing).setValue(INDEX, index).setValue(OPEN, open);
	}

	public static boolean isSegmentOf(BlockState state, BlockPos segmentPos, BlockPos pillarPos, Direction facing) {
		// Besides the type and facing checks, the segment must sit exactly INDEX + 1 steps from
		// the pillar. For example, INDEX 3 facing north from a pillar at z = 0 matches only z =
		// -4. Segments laid by a neighbouring pillar are therefore not claimed.
		return state.getBlock() instanceof TollBarrierArmBlock && state.getValue(FACING) == facing
				&& pillarPos.relative(facing, state.getValue(INDEX) + 1).equals(segmentPos);
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	// 落杆时挡住通行，抬杆后可穿过。
	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext ctx) {
		return state.getValue(OPEN) ? Shapes.empty() : Shapes.block();
	}
}
