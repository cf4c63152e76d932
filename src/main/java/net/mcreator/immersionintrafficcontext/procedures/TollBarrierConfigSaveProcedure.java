/*
 * Saves the toll barrier settings typed into the open config menu. It reads the duration, price
 * and length texts from the player's TollBarrierConfigGUIMenu state, parses each one, and falls
 * back to the block entity's current value when a text does not parse. It then stores the values,
 * rebuilds the arm segments for the new length, syncs the block entity to clients and reports the
 * stored values. It acts only on the server, only for a player with that menu open, and only at a
 * toll barrier block entity.
 */
package net.mcreator.immersionintrafficcontext.procedures;

import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.world.inventory.TollBarrierConfigGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TollBarrierConfigSaveProcedure {
	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (world.isClientSide() || !(entity instanceof Player))
			return;
		Player player = (Player) entity;
		BlockPos pos = BlockPos.containing(x, y, z);
		if (!(world.getBlockEntity(pos) instanceof TollBarrierBlockEntity blockEntity))
			return;
		if (!(player.containerMenu instanceof TollBarrierConfigGUIMenu menu))
			return;

		String durationText = menu.getMenuState(0, "duration", "");
		String priceText = menu.getMenuState(0, "price", "");
		String lengthText = menu.getMenuState(0, "length", "");

		// An empty field, the default from getMenuState, fails to parse and keeps the current
		// value.
		int seconds = parseInt(durationText, blockEntity.getOpenSeconds());
		double price = parseDouble(priceText, blockEntity.getPricePerBlock());
		double length = parseDouble(lengthText, blockEntity.getArmLength());

		blockEntity.setOpenSeconds(seconds);
		blockEntity.setPricePerBlock(price);
		blockEntity.setArmLength(length);
		// Reads the length back from the block entity so the segments match what it actually
		// stored.
		TollBarrierBlock.rebuildSegments(world, pos, blockEntity.getBlockState(), blockEntity.getArmLength());
		blockEntity.syncToClient();

		player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.config.saved", blockEntity.getOpenSeconds(), ETCTollLogic.money(blockEntity.getPricePerBlock()), ETCTollLogic.trim(blockEntity.getArmLength())), true);
	}

	private static int parseInt(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException exception) {
			return fallback;
		}
	}

	private static double parseDouble(String text, double fallback) {
		try {
			// Accepts a comma as the decimal mark, so "1,5" parses as 1.5; "NaN" and "Infinity"
			// parse but are rejected by the finiteness check.
			double value = Double.parseDouble(text.trim().replace(',', '.'));
			return Double.isFinite(value) ? value : fallback;
		} catch (NumberFormatException exception) {
			return fallback;
		}
	}
}
