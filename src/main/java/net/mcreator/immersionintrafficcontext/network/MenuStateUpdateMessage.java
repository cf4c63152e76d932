/*
 * Payload that carries one GUI element's value from client to server. The codec writes the element
 * type, the name and the value as UTF strings, so the value must be a String. On the server, the
 * handler stores the value into the player's open menu through MenuAccessor.
 */
package net.mcreator.immersionintrafficcontext.network;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// 文本框（elementType 0）的内容同步到服务端的菜单。
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ImmersionInTrafficContextMod.MODID, "menu_state_update"));
	/**
	 * The write and read orders must match: int, then name, then value.
	 */
	public static final StreamCodec<FriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeInt(message.elementType).writeUtf(message.name).writeUtf((String) message.elementState),
			buffer -> new MenuStateUpdateMessage(buffer.readInt(), buffer.readUtf(), buffer.readUtf()));

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		// The work is queued so that the player's open menu is read on the game thread.
		context.enqueueWork(() -> {
			// If the player has closed the menu or opened another kind, the value is dropped. The
			// false flag, together with the side check in sendMenuStateUpdate, only stores the
			// value.
			if (context.player().containerMenu instanceof ImmersionInTrafficContextModMenus.MenuAccessor menu)
				menu.sendMenuStateUpdate(context.player(), message.elementType, message.name, message.elementState, false);
		});
	}
}
