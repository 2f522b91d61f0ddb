/*
 * Registers the reforging station block in the quality_equipment namespace;
 * REFORGING_STATION.get() works only after REGISTRY is registered on the mod bus and block
 * registration has run.
 */
package net.ralmemex.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralmemex.block.ReforgingStationBlock;

public class RalmeMexModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "quality_equipment");
	/**
	 * The supplier builds the block when registration runs, not when this class loads.
	 */
	public static final RegistryObject<Block> REFORGING_STATION = REGISTRY.register("reforging_station", () -> new ReforgingStationBlock());
}
