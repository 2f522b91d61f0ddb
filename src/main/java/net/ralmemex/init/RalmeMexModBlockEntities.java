package net.ralmemex.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralmemex.block.entity.ReforgingStationBlockEntity;

/**
 * Block entity types are registered after blocks, so the station block already exists when the
 * supplier runs.
 */
public class RalmeMexModBlockEntities {
	/**
	 * Shares the quality_equipment namespace with the other registers, so ids stay under one mod.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "quality_equipment");
	/**
	 * The supplier runs at registration, not at class load, so the station block must be
	 * registered first.
	 */
	public static final RegistryObject<BlockEntityType<ReforgingStationBlockEntity>> REFORGING_STATION = REGISTRY.register("reforging_station",
			() -> BlockEntityType.Builder.m_155273_(ReforgingStationBlockEntity::new, RalmeMexModBlocks.REFORGING_STATION.get()).m_58966_(null));
}
