/*
 * JUnit tests that load the mod once into the host Game and give each test a fresh world with a
 * player. Each test then acts as a player would: placing barriers, counting arm segments, ticking
 * time, editing the wrench screen, paying tolls with an ETC card and rendering frames. Chat is
 * captured from System.out, so the assertions compare exact message text.
 */
package net.mcreator.immersionintrafficcontext;

import static net.mcreator.immersionintrafficcontext.block.TollBarrierBlock.FACING;
import static net.mcreator.immersionintrafficcontext.block.TollBarrierBlock.OPEN;
import static net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModItems.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Game;

import java.io.*;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.mcreator.immersionintrafficcontext.block.*;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.client.renderer.TollBarrierRenderer;
import net.mcreator.immersionintrafficcontext.init.*;
import net.mcreator.immersionintrafficcontext.item.ETCData;
import net.mcreator.immersionintrafficcontext.network.*;
import net.mcreator.immersionintrafficcontext.procedures.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

/** Each test plays in a new world of the stand-in host, which loads the mod as NeoForge does. */
class ImmersionInTrafficContextModTest {
	@BeforeEach
	void newWorld() throws Exception {
		// load returns at once after its first call, so registration happens once per JVM, while
		// newWorld replaces the level, both players and the screen for every test.
		Game.load();
		Game.newWorld();
	}

	static BlockPos barrier(int x, Direction facing) {
		BlockPos pos = new BlockPos(x, 64, 0);
		Game.level.setBlock(pos, ImmersionInTrafficContextModBlocks.TOLL_BARRIER.get().defaultBlockState().setValue(FACING, facing), 3);
		return pos;
	}

	static TollBarrierBlockEntity entity(BlockPos barrier) {
		return (TollBarrierBlockEntity) Game.level.getBlockEntity(barrier);
	}

	/** How many of the eight places north of the pillar hold its own arm segments. */
	static long segments(BlockPos pillar) {
		// Eight places cover the largest INDEX, 7. isSegmentOf counts only segments whose INDEX +
		// 1 equals their distance, so a neighbouring pillar's arm is not counted.
		return IntStream.rangeClosed(1, 8).mapToObj(i -> pillar.relative(NORTH, i)).filter(p -> TollBarrierArmBlock.isSegmentOf(Game.level.getBlockState(p), p, pillar, NORTH)).count();
	}

	static ItemStack hold(ItemStack stack) {
		// Game.useItemOn reads the main-hand item, which this test setup takes from slot 0.
		Game.player.getInventory().items.set(0, stack);
		return stack;
	}

	/** What the action printed, where the stand-in player's chat goes. */
	static String chat(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush puts each print into the buffer at once, and finally restores System.out even
		// if the action throws.
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	static String use(BlockPos pos) {
		return chat(() -> Game.useItemOn(pos, UP));
	}

	@Test
	void hostLoadsEveryRegisteredPart() {
		// A holder that was not registered throws.
		List.of(ImmersionInTrafficContextModBlocks.TOLL_BARRIER, ImmersionInTrafficContextModBlocks.TOLL_BARRIER_ARM, TOLL_BARRIER,
				WRENCH, ETC, ImmersionInTrafficContextModMenus.TOLL_BARRIER_CONFIG_GUI).forEach(Supplier::get);
		// The payload, screen, renderer and model checks show that each of the mod's registration
		// listeners ran.
		assertTrue(PayloadRegistrar.CHANNELS.keySet().containsAll(List.of(TollBarrierConfigButtonMessage.TYPE, MenuStateUpdateMessage.TYPE)));
		assertTrue(RegisterMenuScreensEvent.SCREENS.containsKey(ImmersionInTrafficContextModMenus.TOLL_BARRIER_CONFIG_GUI.get()));
		assertTrue(EntityRenderersEvent.RegisterRenderers.RENDERERS.containsKey(ImmersionInTrafficContextModBlockEntities.TOLL_BARRIER.get()));
		assertNotSame(Minecraft.getInstance().getModelManager().getMissingModel(), Minecraft.getInstance().getModelManager().getModel(TollBarrierRenderer.ARM_MODEL));
	}

	@Test
	void placedBarrierLaysItsArmOpensClosesAndIsBroken() {
		// A solid block at z = -2, north of the second barrier's spot, leaves that arm only z =
		// -1.
		Game.level.setBlock(new BlockPos(10, 64, -2), new Block(BlockBehaviour.Properties.of()).defaultBlockState(), 3);
		BlockPos pos = new BlockPos(0, 64, 0), blocked = new BlockPos(10, 64, 0);
		for (BlockPos at : List.of(pos, blocked)) {
			hold(new ItemStack(TOLL_BARRIER.get()));
			Game.useItemOn(at, UP);
		}
		// The player looks south, so the barrier faces north and lays its arm that way, up to the block in the way.
		assertEquals(NORTH, Game.level.getBlockState(pos).getValue(FACING));
		// The default length of 3.5 gives 4 segments; the blocked barrier stops at 1.
		assertEquals(List.of(4L, 1L), List.of(segments(pos), segments(blocked)));
		// Two seconds is 40 ticks. After 39 ticks the pillar and its farthest segment are still
		// open, and the 40th tick closes both.
		TollBarrierBlock.raiseArm(Game.level, pos, 2);
		Game.tick(39);
		assertTrue(open(pos) && Game.level.getBlockState(pos.relative(NORTH, 4)).getValue(TollBarrierArmBlock.OPEN));
		Game.tick(1);
		assertFalse(open(pos) || Game.level.getBlockState(pos.relative(NORTH, 4)).getValue(TollBarrierArmBlock.OPEN));
		Game.level.removeBlock(pos, false);
		assertEquals(List.of(0L, 1L), List.of(segments(pos), segments(blocked)));
	}

	@Test
	void armRules() {
		// For 1.0, ceil(27.5 / 16) - 1 = 1. For 1.28125 the length is exactly 32 px, so the result
		// is 1 with no rounding up. For 7.0, ceil(7.71875) - 1 = 7.
		assertEquals(List.of(1, 1, 4, 7), List.of(1.0, 1.28125, 3.5, 7.0).stream().map(TollBarrierArmBlock::segmentCount).toList());
		BlockPos pos = new BlockPos(0, 64, 0);
		assertFalse(TollBarrierArmBlock.segmentState(NORTH, 0, false).getCollisionShape(Game.level, pos).isEmpty());
		assertTrue(TollBarrierArmBlock.segmentState(NORTH, 0, true).getCollisionShape(Game.level, pos).isEmpty());
		// A closed arm's outline ends 52 px past the pillar's block whichever way it faces.
		TollBarrierBlock block = (TollBarrierBlock) ImmersionInTrafficContextModBlocks.TOLL_BARRIER.get();
		for (Direction facing : List.of(NORTH, SOUTH, WEST, EAST)) {
			// 3.25 blocks is 52 / 16. It is the largest overhang past 0 or past 1 on X or Z.
			VoxelShape shape = block.getShape(block.defaultBlockState().setValue(FACING, facing), Game.level, pos, null).bounds();
			assertEquals(3.25, Math.max(Math.max(-shape.minX(), -shape.minZ()), Math.max(shape.maxX(), shape.maxZ()) - 1), facing.toString());
		}
		// Raising an open barrier again starts its open time anew.
		barrier(0, NORTH);
		TollBarrierBlock.raiseArm(Game.level, pos, 10);
		Game.tick(50);
		TollBarrierBlock.raiseArm(Game.level, pos, 10);
		// The clock starts at tick 0, so the second raise at tick 50 sets openUntil to 50 + 10 ×
		// 20 = 250.
		assertEquals(250, entity(pos).getOpenUntil());
	}

	@Test
	void wrenchSettingsAreShownEditedSavedAndKept() {
		BlockPos pos = barrier(0, NORTH);
		hold(new ItemStack(WRENCH.get()));
		Game.useItemOn(pos, UP);
		List<Object> widgets = Minecraft.getInstance().screen.children();
		// The screen's children are taken in this order: duration, price, length, save.
		EditBox duration = (EditBox) widgets.get(0), price = (EditBox) widgets.get(1), length = (EditBox) widgets.get(2);
		Button save = (Button) widgets.get(3);
		assertEquals(List.of("10", "0.02", "3.5"), List.of(duration.getValue(), price.getValue(), length.getValue()));
		duration.setValue("20");
		price.setValue("0.05");
		length.setValue("5");
		assertEquals("Saved: open 20 s, 0.05 per block, arm 5 blocks", chat(save::onPress));
		// A length of 5 gives ceil(91.5 / 16) - 1 = 5 segments, laid when the settings are saved.
		assertEquals(5, segments(pos));
		price.setValue("abc");
		// An unparsable price leaves the stored price as it was, as the reload below still reads
		// 0.05.
		save.onPress();
		TollBarrierBlockEntity loaded = new TollBarrierBlockEntity(pos, entity(pos).getBlockState());
		// Loading a fresh block entity from the saved tag shows the settings survive a save and
		// reload.
		loaded.loadAdditional(entity(pos).saveWithFullMetadata(null), null);
		assertEquals(List.of(20, 0.05, 5.0), List.of(loaded.getOpenSeconds(), loaded.getPricePerBlock(), loaded.getArmLength()));

		// Saved values are clamped, and the arm is laid again longer or shorter.
		duration.setValue("0");
		price.setValue("5000");
		length.setValue("9");
		save.onPress();
		// The values are clamped to a 1 s minimum open time, a maximum price of 1000 and a maximum
		// length of 7.
		assertEquals(List.of(1, 1000.0, 7.0, 7L), List.of(entity(pos).getOpenSeconds(), entity(pos).getPricePerBlock(), entity(pos).getArmLength(), segments(pos)));
		length.setValue("1");
		save.onPress();
		assertEquals(1, segments(pos));
	}

	static ItemStack card() {
		return hold(new ItemStack(ETC.get()));
	}

	static boolean open(BlockPos barrier) {
		return Game.level.getBlockState(barrier).getValue(OPEN);
	}

	@Test
	void etcCardEntersAtOneBarrierAndPaysAtAnother() {
		ItemStack card = card();
		Game.player.getInventory().items.set(1, new ItemStack(Items.EMERALD));
		// The emerald turns into balance; the exit message below shows 60.00 before the toll.
		ETCExchangeButtonProcedure.execute(Game.level, 0, Game.player, card);
		assertTrue(Game.player.getInventory().items.get(1).isEmpty());
		BlockPos entry = barrier(0, NORTH), exit = barrier(100, NORTH);
		assertEquals("ETC entry at 0 64 0, barrier open for 10 s", use(entry));
		assertTrue(open(entry) && ETCData.hasTrip(card));
		Game.tick(100);
		// 100 ticks is 5 s. 100 blocks at 0.02 cost 2.00, so 60.00 leaves 58.00.
		assertEquals("ETC paid 2.00: 100 blocks x 0.02 = 2.00, 5 s time fee 0.00, balance 58.00", use(exit));
		assertTrue(open(exit) && !ETCData.hasTrip(card));
	}

	@Test
	void etcCardIsTurnedAwayWithoutTripAtItsEntryOrShortOfBalance() {
		ItemStack card = card();
		BlockPos entry = barrier(0, NORTH), exit = barrier(100, NORTH);
		ETCData.setState(card, 1);
		// A card in state 1 with no trip is refused and reset to state 0.
		assertEquals("ETC: no entry recorded", use(exit));
		assertEquals(0, ETCData.getState(card));
		use(entry);
		assertEquals("ETC: this is the entry barrier", use(entry));
		assertEquals("ETC: toll 2.00, balance only 0.00", use(exit));
		// A refused payment keeps the trip and leaves the exit closed.
		assertTrue(ETCData.hasTrip(card) && !open(exit));
	}

	@Test
	void etcFeeRules() {
		BlockPos exit = barrier(100, NORTH);
		ItemStack card = card();
		ETCData.setBalance(card, 100);
		// The entry's price is charged; 990 s come to a time fee of 0.99, under its minimum.
		ETCData.setTrip(card, "minecraft:overworld", 0, 64, 0, -19800, 0.05);
		// At tick 0, an entry time of -19800 means 990 s have passed. 100 blocks at the entry's
		// price of 0.05 cost 5.00.
		use(exit);
		assertEquals(95.0, ETCData.getBalance(card));
		// From another dimension there is no distance; 1000 s reach the time fee's minimum of 1.00.
		ETCData.setTrip(card, "minecraft:the_nether", 0, 64, 0, -20000, 0.05);
		use(exit);
		assertEquals(94.0, ETCData.getBalance(card));
		// A trip with no price takes the exit's.
		ETCData.setTrip(card, "minecraft:overworld", 0, 64, 0, 0, 0);
		use(exit);
		// 100 blocks at the exit's price of 0.02 cost 2.00: 94 - 2 = 92.
		assertEquals(92.0, ETCData.getBalance(card));
	}

	@Test
	void exchangeTakesOnlyAnItemThePlayerHas() {
		ItemStack card = card();
		assertEquals("No item.minecraft.diamond to exchange", chat(() -> ETCExchangeButtonProcedure.execute(Game.level, 1, Game.player, card)));
		Game.player.getInventory().offhand.set(0, new ItemStack(Items.OAK_LOG));
		// The search includes the offhand; one log adds 0.1.
		ETCExchangeButtonProcedure.execute(Game.level, 7, Game.player, card);
		assertTrue(Game.player.getOffhandItem().isEmpty());
		assertEquals(0.1, ETCData.getBalance(card));
	}

	@Test
	void trafficLightLevelForEachState() {
		BlockState state = TollBarrierArmBlock.segmentState(NORTH, 0, false);
		// The segment state only carries an integer property; values 0 to 3 give light levels 12,
		// 6, 15 and 0.
		assertEquals(List.of(12.0, 6.0, 15.0, 0.0), IntStream.range(0, 4)
				.mapToObj(i -> TrafficLightsLiangDuProcedure.getLightValue(state.setValue(TollBarrierArmBlock.INDEX, i), TollBarrierArmBlock.INDEX)).toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	void rendererSwingsTheArmAtItsLength() {
		BlockPos pos = barrier(0, EAST);
		TollBarrierBlockEntity barrier = entity(pos);
		barrier.setArmLength(7.0);
		BlockEntityRenderer<TollBarrierBlockEntity> renderer = ((BlockEntityRendererProvider<TollBarrierBlockEntity>) EntityRenderersEvent.RegisterRenderers.RENDERERS
				.get(barrier.getType())).create(new BlockEntityRendererProvider.Context());
		Runnable frame = () -> renderer.render(barrier, 0, new PoseStack(), type -> null, 0, 0);
		// The model runs 3.5 blocks along +X from the pivot at (0.71875, 1.625, 0.5); this arm is twice that.
		frame.run();
		assertEquals(new Vector3f(7.71875F, 1.625F, 0.5F), armEnd());
		TollBarrierBlock.raiseArm(Game.level, pos, 10);
		frame.run();
		// Progress advances per render call, not per tick: one frame gives 0.22.
		assertEquals(0.22F, barrier.getAnimationProgress(), 1e-6);
		for (int i = 0; i < 30; i++)
			frame.run();
		assertEquals(1.0F, barrier.getAnimationProgress());
		// Raised, the arm points up: 1.625 + 7 = 8.625.
		assertTrue(new Vector3f(0.71875F, 8.625F, 0.5F).equals(armEnd(), 1e-4F));
	}

	static Vector3f armEnd() {
		List<Matrix4f> poses = Minecraft.getInstance().getBlockRenderer().poses;
		// The last pose the host's block renderer recorded maps the model's end, 3.5 along X.
		return poses.get(poses.size() - 1).transformPosition(new Vector3f(3.5F, 0, 0));
	}
}
