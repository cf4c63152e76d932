// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.*;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class EditBox {
	private String value = "";
	private int maxLength = 32;
	private Consumer<String> responder = text -> {};

	public EditBox(Object font, int x, int y, int width, int height, Component message) {}
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	public String getValue() { return value; }
	public void setHint(Component hint) {}
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
	/**
	 * Never focused and ignores keys, unlike Minecraft's box.
	 */
	public boolean isFocused() { return false; }
	public boolean keyPressed(int key, int scanCode, int modifiers) { return false; }

	public void setValue(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		responder.accept(value);
	}
}
