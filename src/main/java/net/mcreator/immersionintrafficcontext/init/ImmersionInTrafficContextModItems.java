/*
 * Registers three items: the barrier's block item, plus the wrench and the ETC card as plain items
 * that stack only to one. Because the wrench and card are plain Item instances, what happens when
 * they are used is decided by the code that checks for them, such as the barrier block.
 */
package net.mcreator.immersionintrafficcontext.init;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ImmersionInTrafficContextModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(BuiltInRegistries.ITEM, ImmersionInTrafficContextMod.MODID);
	public static final DeferredHolder<Item, Item> TOLL_BARRIER = REGISTRY.register("toll_barrier", () -> new BlockItem(ImmersionInTrafficContextModBlocks.TOLL_BARRIER.get(), new Item.Properties()));
	/**
	 * A stack size of 1 keeps each card's own data on its own stack; ETCData reads and writes the
	 * balance and trip on the ItemStack.
	 */
	public static final DeferredHolder<Item, Item> WRENCH = REGISTRY.register("wrench", () -> new Item(new Item.Properties().stacksTo(1)));
	public static final DeferredHolder<Item, Item> ETC = REGISTRY.register("etc", () -> new Item(new Item.Properties().stacksTo(1)));
}
