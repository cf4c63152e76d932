// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final ModelManager modelManager = new ModelManager();
	private final ModelBlockRenderer blockRenderer = new ModelBlockRenderer();
	public Player player;
	public Level level;
	public AbstractContainerScreen<?> screen;

	public static Minecraft getInstance() { return INSTANCE; }
	public ModelManager getModelManager() { return modelManager; }
	public ModelBlockRenderer getBlockRenderer() { return blockRenderer; }

	public void setScreen(AbstractContainerScreen<?> screen) {
		this.screen = screen;
		// Always opens the screen at a fixed 427 by 240; Minecraft passes the window's scaled GUI
		// size.
		if (screen != null)
			screen.init(this, 427, 240);
	}
}
