/*
 * Client screen for editing a toll barrier's open time, price per block and arm length. Three text
 * fields are filled from the menu's getters. Each edit is sent to the menu through
 * sendMenuStateUpdate under the keys "duration", "price" and "length". updateMenuState writes
 * incoming values back into the fields, with a flag that stops them being sent again. The Save
 * button sends a TollBarrierConfigButtonMessage with button id 0 and the block coordinates, which
 * the constructor copies from the menu along with the world and player.
 */
package net.mcreator.immersionintrafficcontext.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModScreens;
import net.mcreator.immersionintrafficcontext.network.TollBarrierConfigButtonMessage;
import net.mcreator.immersionintrafficcontext.world.inventory.TollBarrierConfigGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TollBarrierConfigGUIScreen extends AbstractContainerScreen<TollBarrierConfigGUIMenu>
		implements ImmersionInTrafficContextModScreens.ScreenAccessor {

	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing into a field. The responders check it so that
	 * pushed values are not sent back as if typed, which would loop.
	 */
	private boolean menuStateUpdateActive = false;

	private EditBox durationField;
	private EditBox priceField;
	private EditBox lengthField;

	private static final String LANG = "gui.immersion_in_traffic_context.toll_barrier_config_gui.";
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("immersion_in_traffic_context:textures/screens/toll_barrier_config_gui.png");

	public TollBarrierConfigGUIScreen(TollBarrierConfigGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Equal to the background texture's size; renderBg uses these as both the drawn size and
		// the texture size.
		this.imageWidth = 176;
		this.imageHeight = 156;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Only element type 0 with a String state is handled; other types and unknown names are
		// ignored.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("duration")) durationField.setValue(stringState);
			else if (name.equals("price")) priceField.setValue(stringState);
			else if (name.equals("length")) lengthField.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The fields were added with addWidget, not addRenderableWidget, so super.render does not
		// draw them. They are drawn here, after the background and before tooltips.
		durationField.render(guiGraphics, mouseX, mouseY, partialTicks);
		priceField.render(guiGraphics, mouseX, mouseY, partialTicks);
		lengthField.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel's corner, because renderLabels draws in the screen's
		// translated space.
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_title"), 8, 7, -12566464, false);
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_duration"), 8, 32, -12566464, false);
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_price"), 8, 66, -12566464, false);
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_length"), 8, 100, -12566464, false);
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_hint"), 76, 42, -8355712, false);
		guiGraphics.drawString(this.font, Component.translatable(LANG + "label_length_hint"), 76, 110, -8355712, false);
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Key code 256 is Escape in GLFW. It is checked before the fields so that Escape still
		// closes the screen while a field has focus.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// The focused field's result is returned directly, so super.keyPressed, including the
		// inventory key that would close the screen, is skipped while typing.
		if (durationField.isFocused()) return durationField.keyPressed(key, scanCode, modifiers);
		if (priceField.isFocused()) return priceField.keyPressed(key, scanCode, modifiers);
		if (lengthField.isFocused()) return lengthField.keyPressed(key, scanCode, modifiers);
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize rebuilds the screen through init, which makes new fields from the menu's
		// values. The typed text is kept first and put back after, so unsaved edits survive a
		// resize; the restore also re-sends each value through the responders.
		String durationValue = durationField.getValue();
		String priceValue = priceField.getValue();
		String lengthValue = lengthField.getValue();
		super.resize(minecraft, width, height);
		durationField.setValue(durationValue);
		priceField.setValue(priceValue);
		lengthField.setValue(lengthValue);
	}

	@Override
	public void init() {
		super.init();

		// 放行时长
		durationField = new EditBox(this.font, this.leftPos + 8, this.topPos + 42, 62, 18,
				Component.translatable(LANG + "label_duration"));
		durationField.setMaxLength(6);
		// Price uses two decimals and length one, both in Locale.ROOT so the separator is always a
		// dot. For example, 0.02 shows as "0.02", never "0,02".
		durationField.setValue(String.valueOf(this.menu.getOpenSeconds()));
		durationField.setHint(Component.translatable(LANG + "label_duration"));
		// The responder is attached after setValue, so filling the field does not send anything;
		// the explicit sends below do that once.
		durationField.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "duration", content, false);
		});
		this.addWidget(durationField);

		// 每格价格
		priceField = new EditBox(this.font, this.leftPos + 8, this.topPos + 76, 62, 18,
				Component.translatable(LANG + "label_price"));
		priceField.setMaxLength(6);
		priceField.setValue(String.format(Locale.ROOT, "%.2f",
				this.menu.getPricePerBlock()));
		priceField.setHint(Component.translatable(LANG + "label_price"));
		priceField.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "price", content, false);
		});
		this.addWidget(priceField);

		// 杆长
		lengthField = new EditBox(this.font, this.leftPos + 8, this.topPos + 110, 62, 18,
				Component.translatable(LANG + "label_length"));
		lengthField.setMaxLength(6);
		lengthField.setValue(String.format(Locale.ROOT, "%.1f",
				this.menu.getArmLength()));
		lengthField.setHint(Component.translatable(LANG + "label_length"));
		lengthField.setResponder(content -> {
			if (!menuStateUpdateActive)
				this.menu.sendMenuStateUpdate(entity, 0, "length", content, false);
		});
		this.addWidget(lengthField);

		// 打开时同步一次初始值
		this.menu.sendMenuStateUpdate(entity, 0, "duration", durationField.getValue(), false);
		this.menu.sendMenuStateUpdate(entity, 0, "price", priceField.getValue(), false);
		this.menu.sendMenuStateUpdate(entity, 0, "length", lengthField.getValue(), false);

		// The message carries only button id 0 and the position. The field values reach the server
		// separately, through the menu state updates above.
		this.addRenderableWidget(Button.builder(Component.translatable(LANG + "button_save"),
				e -> PacketDistributor.sendToServer(new TollBarrierConfigButtonMessage(0, x, y, z)))
				.bounds(this.leftPos + 8, this.topPos + 132, 160, 20).build());
	}
}
