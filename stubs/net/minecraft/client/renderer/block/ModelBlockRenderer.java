// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.client.model.data.*;
import org.joml.*;

public class ModelBlockRenderer {
	public final List<Matrix4f> poses = new ArrayList<>();

	public ModelBlockRenderer getModelRenderer() { return this; }

	public void renderModel(PoseStack.Pose pose, Object buffer, BlockState state, BakedModel model, float red, float green, float blue, int packedLight, int packedOverlay,
			ModelData modelData, RenderType renderType) {
		// Records a copy of the pose matrix and draws nothing, unlike Minecraft.
		poses.add(new Matrix4f(pose.pose()));
	}
}
