/*
 * Registers the toll barrier's block entity type. The type is built with TollBarrierBlockEntity's
 * constructor and is valid only on the toll barrier block. Because the block holder is read inside
 * the supplier, the block must already be registered when this type is created.
 */
package net.mcreator.immersionintrafficcontext.init;

import java.util.Set;

import net.mcreator.immersionintrafficcontext.ImmersionInTrafficContextMod;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ImmersionInTrafficContextModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, ImmersionInTrafficContextMod.MODID);
	/**
	 * The third argument, the data-fixer type, is passed as null.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TollBarrierBlockEntity>> TOLL_BARRIER = REGISTRY.register("toll_barrier",
			() -> new BlockEntityType<>(TollBarrierBlockEntity::new, Set.of(ImmersionInTrafficContextModBlocks.TOLL_BARRIER.get()), null));
}
