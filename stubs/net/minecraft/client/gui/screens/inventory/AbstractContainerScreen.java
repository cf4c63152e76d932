// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected Minecraft minecraft;
	protected Object font;
	protected int width, height, leftPos, topPos, imageWidth = 176, imageHeight = 166;
	private final List<Object> children = new ArrayList<>();

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; }
	public List<Object> children() { return children; }
	public void resize(Minecraft minecraft, int width, int height) { init(minecraft, width, height); }
	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {}
	protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {}
	public boolean keyPressed(int key, int scanCode, int modifiers) { return false; }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		children.clear();
		init();
	}

	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	protected <W> W addWidget(W widget) {
		children.add(widget);
		return widget;
	}

	/**
	 * Adds only to children; Minecraft also adds it to the widgets it renders.
	 */
	protected <W> W addRenderableWidget(W widget) { return addWidget(widget); }

	/**
	 * Skips the widgets and slots that Minecraft's render also draws.
	 */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBg(guiGraphics, partialTick, mouseX, mouseY);
		renderLabels(guiGraphics, mouseX, mouseY);
	}
}
