package net.ralmemex.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The scrap furnace gauge steps: step N shows while the furnace holds at least N lava.
 */
public class Conlava1Procedure {
	public static boolean execute(LevelAccessor world, int x, int y, int z) {
		// The value is a double, so 0.5 lava shows no step. Steps 2 to 8 share lava() with their
		// own threshold.
		return lava(world, x, y, z) >= 1;
	}

	/**
	 * The "lava" number in the tile data of the block entity at the position, read as the screen
	 * reads "durability": a missing block entity reads as 0.
	 */
	static double lava(LevelAccessor world, int x, int y, int z) {
		BlockEntity blockEntity = world.m_7702_(new BlockPos(x, y, z));
		// The key is read as a double.
		if (blockEntity != null)
			return blockEntity.getTileData().m_128459_("lava");
		return 0;
	}
}
