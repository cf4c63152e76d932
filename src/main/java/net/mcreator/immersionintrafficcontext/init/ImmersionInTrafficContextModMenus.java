/*
 * Registers the config GUI menu type and defines MenuAccessor, a per-menu map of GUI element
 * values keyed "type:name". Writing a value always stores it locally. On the client the write can
 * also refresh the open screen, and it sends the value to the server. There the message handler
 * stores it through the same method, where the side check stops any further sending.
 */
package net.mcreator.immersionintrafficcontext.init;

import java.util.Map;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.mcreator.immersionintrafficcontext.network.MenuStateUpdateMessage;
import net.mcreator.immersionintrafficcontext.world.inventory.TollBarrierConfigGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ImmersionInTrafficContextModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.MENU, ImmersionInTrafficContextMod.MODID);
	public static final DeferredHolder<MenuType<?>, MenuType<TollBarrierConfigGUIMenu>> TOLL_BARRIER_CONFIG_GUI = REGISTRY.register("toll_barrier_config_gui",
			() -> IMenuTypeExtension.create(TollBarrierConfigGUIMenu::new));

	// 界面控件的值按 "类型:名称" 存放，并同步到服务端。
	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// For example, elementType 0 with name "duration" is stored under "0:duration". A
			// later write to the same key replaces the earlier value.
			getMenuState().put(elementType + ":" + name, elementState);
			// The server handler calls this method with needClientUpdate false, and this return
			// ends the call after storing, so values never bounce back to the client.
			if (!player.level().isClientSide())
				return;
			// The side check above comes first, so Minecraft.getInstance, a client class, is only
			// reached on the client. A screen that does not implement ScreenAccessor is simply not
			// refreshed.
			if (needClientUpdate && Minecraft.getInstance().screen instanceof ImmersionInTrafficContextModScreens.ScreenAccessor accessor)
				accessor.updateMenuState(elementType, name, elementState);
			PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
		}

		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			// The unchecked cast moves any type mismatch to the caller's assignment, where it
			// throws ClassCastException. A key stored with a null value returns null, not the
			// default.
			return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
		}
	}
}
