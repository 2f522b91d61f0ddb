/*
 * Keeps the reforging station's item store and hands it out through the capability lookup. The
 * store is wrapped once in a lazy optional that every query shares.
 */
package net.ralmemex.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.ralmemex.init.RalmeMexModBlockEntities;

/**
 * Holds the reforging station's two item slots, offered from every side as the item handler
 * capability.
 */
public class ReforgingStationBlockEntity extends BlockEntity {
	private final ItemStackHandler inventory = new ItemStackHandler(2);
	/**
	 * Built once for each block entity, so every caller gets the same wrapper over the same
	 * inventory, whose slots are numbered 0 and 1.
	 */
	private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

	public ReforgingStationBlockEntity(BlockPos position, BlockState state) {
		super(RalmeMexModBlockEntities.REFORGING_STATION.get(), position, state);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// Any other capability falls through to the superclass, with the side passed on unchanged.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return handler.cast();
		return super.getCapability(capability, facing);
	}
}
