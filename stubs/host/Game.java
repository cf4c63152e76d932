// Stand-in for the game and NeoForge's loader: loads the mod as NeoForge 21.1 does; one single-player game.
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
		REGISTRIES.forEach(registry -> registry.forEach((id, value) -> System.out.print(id.getNamespace().equals("minecraft") ? "" : value.getClass().getSimpleName() + " " + id + "\n")));
		System.out.println("payloads " + PayloadRegistrar.CHANNELS.keySet() + "\nscreens of " + RegisterMenuScreensEvent.SCREENS.keySet().stream().map(BuiltInRegistries.MENU::getKey).toList()
				+ "\nrenderers of " + EntityRenderersEvent.RegisterRenderers.RENDERERS.keySet().stream().map(BuiltInRegistries.BLOCK_ENTITY_TYPE::getKey).toList()
				+ "\nmodels " + Minecraft.getInstance().getModelManager().models.keySet());
	}

	/** Once: constructs the @Mod classes, subscribes the client's @EventBusSubscriber classes, posts the loading events. */
	@SuppressWarnings("unchecked")
	public static synchronized void load() throws Exception {
		if (loaded)
			return;
		loaded = true;
		Path root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList())
				classes.add(Class.forName(name.replace('/', '.').replace(".class", ""), false, Game.class.getClassLoader()));
		}
		for (Class<?> modClass : classes)
			if (modClass.isAnnotationPresent(Mod.class)) {
				modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS);
				try (Reader lang = new InputStreamReader(Game.class.getResourceAsStream("/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json"))) {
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
		REGISTRIES.forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
		List.of(new RegisterPayloadHandlersEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers(), new ModelEvent.RegisterAdditional()).forEach(MOD_BUS::post);
	}

	/** A new world: an overworld and a player, on the server side and on the client side. */
	public static void newWorld() {
		level = new Level(Level.OVERWORLD);
		player = new ServerPlayer(level);
		Minecraft client = Minecraft.getInstance();
		client.level = level.clientSide();
		client.player = new Player(client.level, player.getInventory());
		client.screen = null;
	}

	/** The player uses the item in its main hand on a face of the block at pos, on the client, then on the server. */
	public static void useItemOn(BlockPos pos, Direction face) {
		BlockHitResult hit = new BlockHitResult(pos, face);
		for (Player user : List.of(Minecraft.getInstance().player, player)) {
			ItemStack stack = user.getMainHandItem();
			if (user.level().getBlockState(pos).useItemOn(stack, user.level(), user, InteractionHand.MAIN_HAND, hit) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
					&& user == player && stack.getItem() instanceof BlockItem blockItem)
				blockItem.place(new BlockPlaceContext(user.level(), user, stack, hit));
		}
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
