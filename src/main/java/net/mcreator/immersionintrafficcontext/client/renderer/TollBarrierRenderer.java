/*
 * Draws the movable arm of a toll barrier on the client as a separately registered model, swung
 * around a fixed pivot and stretched to the configured arm length. The two static subscribers
 * register the standalone arm model and bind this renderer to the toll barrier block entity type.
 * Each render call eases the block entity's stored animation progress toward the block's OPEN
 * state, writes it back, then rotates for the block's FACING and draws the arm. Because progress
 * is kept on the block entity, the animation carries over from one frame to the next.
 */
package net.mcreator.immersionintrafficcontext.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModBlockEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.model.data.ModelData;

@EventBusSubscriber(Dist.CLIENT)
public class TollBarrierRenderer implements BlockEntityRenderer<TollBarrierBlockEntity> {

	public static final ResourceLocation ARM_MODEL_ID = ResourceLocation.fromNamespaceAndPath("immersion_in_traffic_context", "block/toll_barrier_arm");
	public static final ModelResourceLocation ARM_MODEL = ModelResourceLocation.standalone(ARM_MODEL_ID);
	/**
	 * Pivot in block units, where the arm's hinge sits; the arm model is drawn with its origin at
	 * this point.
	 */
	private static final float PIVOT_X = 0.71875F;
	private static final float PIVOT_Y = 1.625F;
	private static final float PIVOT_Z = 0.5F;
	/**
	 * Angle in degrees reached at full progress, so progress 0.5 raises the arm by 45 degrees.
	 */
	private static final float MAX_ANGLE = 90.0F;

	public TollBarrierRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void render(TollBarrierBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		BlockState state = blockEntity.getBlockState();
		boolean open = state.getValue(TollBarrierBlock.OPEN);

		// Eases progress by 22% of the remaining gap per render call, which is per frame, not per
		// tick: opening from 0 gives 0.22, then 0.3916, and so on; within 0.002 of the target it
		// snaps to the target so it can settle exactly. A negative stored value is treated as 0.
		float target = open ? 1.0F : 0.0F;
		float progress = blockEntity.getAnimationProgress();
		if (progress < 0.0F)
			progress = 0.0F;
		progress += (target - progress) * 0.22F;
		if (Math.abs(target - progress) < 0.002F)
			progress = target;
		blockEntity.setAnimationProgress(progress);

		BakedModel model = Minecraft.getInstance().getModelManager().getModel(ARM_MODEL);
		// Skips drawing if the arm model was not registered or failed to load, rather than drawing
		// the missing-model placeholder.
		if (model == null || model == Minecraft.getInstance().getModelManager().getMissingModel())
			return;

		Direction facing = state.getValue(TollBarrierBlock.FACING);
		// EAST is the model's unrotated direction; the others turn in 90 degree steps, applied
		// negated below.
		float yRotation = switch (facing) {
			case SOUTH -> 90.0F;
			case WEST -> 180.0F;
			case NORTH -> 270.0F;
			default -> 0.0F;
		};

		poseStack.pushPose();
		// Rotates about the block centre so the arm stays inside its own block space for every
		// facing.
		poseStack.translate(0.5D, 0.0D, 0.5D);
		poseStack.mulPose(Axis.YP.rotationDegrees(-yRotation));
		poseStack.translate(-0.5D, 0.0D, -0.5D);

		// Pose operations apply to vertices in reverse order: the model is first stretched along
		// its local X, then swung about Z, then moved to the pivot, so it lengthens along the arm,
		// not along the world axis.
		poseStack.translate(PIVOT_X, PIVOT_Y, PIVOT_Z);
		// An arm length twice the default gives scale 2 and doubles the model's length.
		float scale = (float) (blockEntity.getArmLength() / TollBarrierBlock.DEFAULT_ARM_LENGTH);
		poseStack.mulPose(Axis.ZP.rotationDegrees(MAX_ANGLE * progress));
		poseStack.scale(scale, 1.0F, 1.0F);

		Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(poseStack.last(), bufferSource.getBuffer(RenderType.solid()), state, model, 1.0F, 1.0F, 1.0F, packedLight, packedOverlay, ModelData.EMPTY, RenderType.solid());

		poseStack.popPose();
	}

	@SubscribeEvent
	public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
		event.register(ARM_MODEL);
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(ImmersionInTrafficContextModBlockEntities.TOLL_BARRIER.get(), TollBarrierRenderer::new);
	}
}
