/*
 * Deferred register for the mod's two blocks, the barrier pillar and its arm segment. Each holder
 * resolves to its block once NeoForge runs block registration.
 */
package net.mcreator.immersionintrafficcontext.init;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.mcreator.immersionintrafficcontext.block.TollBarrierArmBlock;
import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ImmersionInTrafficContextModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK, ImmersionInTrafficContextMod.MODID);
	public static final DeferredHolder<Block, Block> TOLL_BARRIER = REGISTRY.register("toll_barrier", TollBarrierBlock::new);
	/**
	 * TollBarrierArmBlock.segmentState calls get() on this holder, so segment states can only be
	 * built after registration has run.
	 */
	public static final DeferredHolder<Block, Block> TOLL_BARRIER_ARM = REGISTRY.register("toll_barrier_arm", TollBarrierArmBlock::new);
}
