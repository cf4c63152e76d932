/*
 * Entry point that NeoForge constructs with the mod event bus. It attaches the block, block
 * entity, item and menu deferred registers to that bus, so their entries are created when
 * registration runs. It also adds a listener that declares the two client-to-server payloads with
 * their codecs and handlers.
 */
package net.mcreator.immersionintrafficcontext;

import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModBlockEntities;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModBlocks;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModItems;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModMenus;
import net.mcreator.immersionintrafficcontext.network.MenuStateUpdateMessage;
import net.mcreator.immersionintrafficcontext.network.TollBarrierConfigButtonMessage;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("immersion_in_traffic_context")
public class ImmersionInTrafficContextMod {
	public static final String MODID = "immersion_in_traffic_context";

	public ImmersionInTrafficContextMod(IEventBus modEventBus) {
		ImmersionInTrafficContextModBlocks.REGISTRY.register(modEventBus);
		ImmersionInTrafficContextModBlockEntities.REGISTRY.register(modEventBus);
		ImmersionInTrafficContextModItems.REGISTRY.register(modEventBus);
		ImmersionInTrafficContextModMenus.REGISTRY.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		// Client and server must register these payloads under the same version string, so
		// changing "1" changes the protocol a client needs in order to join.
		PayloadRegistrar registrar = event.registrar("1");
		// With playToServer, only the client sends these payloads and only the server handles
		// them.
		registrar.playToServer(TollBarrierConfigButtonMessage.TYPE, TollBarrierConfigButtonMessage.STREAM_CODEC, TollBarrierConfigButtonMessage::handleData);
		registrar.playToServer(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleData);
	}
}
