/*
 * Charges ETC tolls at toll barriers on the server. execute reads the barrier's open time and
 * price per block from its block entity, falling back to defaults, then branches on the card's
 * state: state 0 records an entry and raises the arm, and any other state is an exit. An exit
 * bills the straight-line distance from the entry barrier plus a time fee, deducts the total,
 * clears the trip and raises the arm. money and trim format numbers for these messages and are
 * reused by other procedures.
 */
package net.mcreator.immersionintrafficcontext.procedures;

import java.util.Locale;

import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.item.ETCData;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ETCTollLogic {
	public static final double DEFAULT_PRICE_PER_BLOCK = 0.02D;
	public static final double TIME_RATE_PER_SECOND = 0.001D;
	/**
	 * Time fees under this amount are waived; at 0.001 per second that means trips shorter than
	 * 1000 seconds (20000 ticks) pay no time fee.
	 */
	public static final double TIME_FEE_MINIMUM = 1.0D;

	public static void execute(Level world, Player player, ItemStack etc, BlockPos barrierPos) {
		if (world.isClientSide() || player == null)
			return;
		BlockState state = world.getBlockState(barrierPos);
		if (!(state.getBlock() instanceof TollBarrierBlock))
			return;
		int openSeconds = TollBarrierBlock.DEFAULT_OPEN_SECONDS;
		double pricePerBlock = DEFAULT_PRICE_PER_BLOCK;
		if (world.getBlockEntity(barrierPos) instanceof TollBarrierBlockEntity blockEntity) {
			openSeconds = blockEntity.getOpenSeconds();
			pricePerBlock = blockEntity.getPricePerBlock();
		}
		if (ETCData.getState(etc) == 0)
			enter(world, player, etc, barrierPos, openSeconds, pricePerBlock);
		else
			exit(world, player, etc, barrierPos, openSeconds, pricePerBlock);
	}

	private static void enter(Level world, Player player, ItemStack etc, BlockPos barrierPos, int openSeconds, double pricePerBlock) {
		TollBarrierBlock.raiseArm(world, barrierPos, openSeconds);
		ETCData.setTrip(etc, world.dimension().location().toString(), barrierPos.getX(), barrierPos.getY(), barrierPos.getZ(), world.getGameTime(), pricePerBlock);
		player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.etc.entered", barrierPos.getX() + " " + barrierPos.getY() + " " + barrierPos.getZ(), openSeconds), true);
	}

	private static void exit(Level world, Player player, ItemStack etc, BlockPos barrierPos, int openSeconds, double exitPricePerBlock) {
		if (!ETCData.hasTrip(etc)) {
			// State says a trip is open but no entry position is stored, so the card is reset to
			// state 0.
			ETCData.clearTrip(etc);
			player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.etc.norecord"), true);
			return;
		}
		int[] entry = ETCData.getTripPos(etc);
		BlockPos entryPos = new BlockPos(entry[0], entry[1], entry[2]);
		// Using the entry barrier again is refused, and the trip stays open.
		if (entryPos.equals(barrierPos)) {
			player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.etc.samebarrier"), true);
			return;
		}

		double distance = 0.0D;
		// Distance counts only within the entry dimension; a trip across dimensions is billed as
		// distance 0.
		if (ETCData.getTripDimension(etc).equals(world.dimension().location().toString())) {
			double dx = barrierPos.getX() - entryPos.getX();
			double dy = barrierPos.getY() - entryPos.getY();
			double dz = barrierPos.getZ() - entryPos.getZ();
			distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		}
		double pricePerBlock = ETCData.getTripPrice(etc);
		// The stored entry price wins; only a value of 0 or less falls back to this exit barrier's
		// price.
		if (pricePerBlock <= 0.0D)
			pricePerBlock = exitPricePerBlock;
		// Example: entry (0,64,0), exit (30,64,40) gives distance 50; at 0.02 per block that is
		// 1.00. After 600 seconds the time fee is 0.6, which is waived, so the total is 1.00.
		double distanceFee = ETCData.round(distance * pricePerBlock);
		// Clamped to 0 in case the current game time is below the stored entry time.
		long elapsedTicks = Math.max(0L, world.getGameTime() - ETCData.getTripTime(etc));
		double seconds = elapsedTicks / 20.0D;
		double timeFee = ETCData.round(seconds * TIME_RATE_PER_SECOND);
		if (timeFee < TIME_FEE_MINIMUM)
			timeFee = 0.0D;
		double total = ETCData.round(distanceFee + timeFee);

		double balance = ETCData.getBalance(etc);
		// Without enough balance nothing is charged, the trip stays open and the arm does not
		// rise; this message goes to chat, not the action bar.
		if (total > balance) {
			player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.etc.insufficient", money(total), money(balance)), false);
			return;
		}
		ETCData.setBalance(etc, balance - total);
		ETCData.clearTrip(etc);
		TollBarrierBlock.raiseArm(world, barrierPos, openSeconds);
		player.displayClientMessage(Component.translatable("message.immersion_in_traffic_context.etc.paid", money(total), trim(distance), trim(pricePerBlock), money(distanceFee), trim(seconds), money(timeFee), money(ETCData.getBalance(etc))), false);
	}

	public static String money(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	public static String trim(double value) {
		// Whole values print without decimals, for example 50.0 as "50", and others with two
		// decimals, for example 0.02 as "0.02".
		if (Math.abs(value - Math.rint(value)) < 0.0001D)
			return String.valueOf((long) Math.rint(value));
		return String.format(Locale.ROOT, "%.2f", value);
	}
}
