/*
 * Client-only subscriber that binds the config GUI menu type to TollBarrierConfigGUIScreen. It
 * also defines the interface that screens implement so MenuAccessor can push element values into
 * them.
 */
package net.mcreator.immersionintrafficcontext.init;

import net.mcreator.immersionintrafficcontext.client.gui.TollBarrierConfigGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ImmersionInTrafficContextModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(ImmersionInTrafficContextModMenus.TOLL_BARRIER_CONFIG_GUI.get(), TollBarrierConfigGUIScreen::new);
	}

	public interface ScreenAccessor {
		/**
		 * Called only on the client, and only when the sender asked for a client update.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
