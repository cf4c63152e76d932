// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import host.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
	/**
	 * Delivers in process at once to the registered handler, with Game.player as the sender,
	 * instead of sending over the network.
	 */
	public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.CHANNELS.get(payload.type()).deliver(payload, Game.player); }
}
