// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	Object getBuffer(RenderType renderType);
}
