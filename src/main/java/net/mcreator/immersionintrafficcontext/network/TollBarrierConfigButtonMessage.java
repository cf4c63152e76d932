/*
 * Payload that the config GUI's buttons send to the server: the button id and the barrier's block
 * position as four ints. On the server, the handler queues its work onto the game thread. Only
 * button 0 does anything: it runs TollBarrierConfigSaveProcedure for the sending player at that
 * position, and any other id is ignored.
 */
package net.mcreator.immersionintrafficcontext.network;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.mcreator.immersionintrafficcontext.procedures.TollBarrierConfigSaveProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TollBarrierConfigButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<TollBarrierConfigButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ImmersionInTrafficContextMod.MODID, "toll_barrier_config_buttons"));
	/**
	 * The four ints are read back in the order they are written: id, x, y, z.
	 */
	public static final StreamCodec<FriendlyByteBuf, TollBarrierConfigButtonMessage> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z),
			buffer -> new TollBarrierConfigButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TollBarrierConfigButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final TollBarrierConfigButtonMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			// Button 0 is the save button; the procedure receives the player's level and the raw
			// coordinates.
			if (message.buttonID == 0)
				TollBarrierConfigSaveProcedure.execute(context.player().level(), message.x, message.y, message.z, context.player());
		});
	}
}
