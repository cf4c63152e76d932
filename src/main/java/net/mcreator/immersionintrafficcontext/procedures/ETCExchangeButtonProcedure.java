/*
 * Server-side entry point for an exchange button: it ignores client calls, non-player entities and
 * an empty card stack, then passes the button index to ETCExchangeLogic.exchange.
 */
package net.mcreator.immersionintrafficcontext.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ETCExchangeButtonProcedure {
	public static void execute(Level world, int buttonIndex, Entity entity, ItemStack stack) {
		if (world.isClientSide() || !(entity instanceof Player))
			return;
		Player player = (Player) entity;
		if (stack.isEmpty())
			return;
		ETCExchangeLogic.exchange(player, stack, buttonIndex);
	}
}
