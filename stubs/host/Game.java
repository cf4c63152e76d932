// Stand-in for the game and NeoForge's loader: loads the mod as NeoForge 21.1 does and runs one single-player game in this process.
package host;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;

public final class Game {
	public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build(), GAME_BUS = BusBuilder.builder().build();
	private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU);
	/** The server side of the game; its client side is Minecraft.getInstance(). */
	public static Level level;
	public static ServerPlayer player;
	private static boolean loaded;

	/** Loads the mod and prints what it registered. */
	public static void main(String[] args) throws Exception {
		load();
		for (Registry<?> registry : REGISTRIES)
			registry.forEach((id, value) -> System.out.println(id.getNamespace().equals("minecraft") ? "" : "registered " + id + " (" + value.getClass().getSimpleName() + ")"));
		PayloadRegistrar.CHANNELS.keySet().forEach(type -> System.out.println("payload " + type.id()));
		RegisterMenuScreensEvent.SCREENS.keySet().forEach(type -> System.out.println("screen for menu " + BuiltInRegistries.MENU.getKey(type)));
		EntityRenderersEvent.RegisterRenderers.RENDERERS.keySet().forEach(type -> System.out.println("renderer for " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type)));
		Minecraft.getInstance().getModelManager().models.keySet().forEach(model -> System.out.println("model " + model.id()));
	}

	/** Once: constructs the @Mod classes with the mod bus, subscribes the client's @EventBusSubscriber classes and posts the loading events. */
	@SuppressWarnings("unchecked")
	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<? extends Class<?>> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).map(name -> {
				try {
					return Class.forName(name.replace('/', '.').replace(".class", ""), false, Game.class.getClassLoader());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}).toList();
		}
		for (Class<?> modClass : classes)
			if (modClass.isAnnotationPresent(Mod.class)) {
				modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS);
				try (InputStreamReader lang = new InputStreamReader(Game.class.getResourceAsStream("/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json"))) {
					Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
				}
			}
		// As NeoForge 21.1 does, listeners of mod bus events go to the mod bus and the rest to the game bus.
		for (Class<?> subscriber : classes)
			if (subscriber.isAnnotationPresent(EventBusSubscriber.class) && List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT))
				for (Method method : subscriber.getMethods())
					if (method.isAnnotationPresent(SubscribeEvent.class)) {
						Class<Event> type = (Class<Event>) method.getParameterTypes()[0];
						(IModBusEvent.class.isAssignableFrom(type) ? MOD_BUS : GAME_BUS).addListener(type, event -> {
							try {
								method.invoke(null, event);
							} catch (ReflectiveOperationException e) {
								throw new IllegalStateException(e);
							}
						});
					}
		for (Registry<?> registry : REGISTRIES)
			MOD_BUS.post(new RegisterEvent(registry));
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		MOD_BUS.post(new RegisterMenuScreensEvent());
		MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
		MOD_BUS.post(new ModelEvent.RegisterAdditional());
	}

	/** A new world: an overworld with a player on the server side, and its client side with the client's player. */
	public static void newWorld() {
		level = new Level(Level.OVERWORLD);
		player = new ServerPlayer(level);
		Minecraft client = Minecraft.getInstance();
		client.level = level.clientSide();
		client.player = new Player(client.level, player.getInventory());
		client.screen = null;
	}

	/** The player uses the item in its main hand on a face of the block at pos, on the client and then on the server. */
	public static ItemInteractionResult useItemOn(BlockPos pos, Direction face) {
		useItemOn(Minecraft.getInstance().player, new BlockHitResult(pos, face));
		return useItemOn(player, new BlockHitResult(pos, face));
	}

	private static ItemInteractionResult useItemOn(Player user, BlockHitResult hit) {
		ItemStack stack = user.getMainHandItem();
		ItemInteractionResult result = user.level().getBlockState(hit.getBlockPos()).useItemOn(stack, user.level(), user, InteractionHand.MAIN_HAND, hit);
		if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && !user.level().isClientSide() && stack.getItem() instanceof BlockItem blockItem)
			blockItem.place(new BlockPlaceContext(user.level(), user, stack, hit));
		return result;
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
