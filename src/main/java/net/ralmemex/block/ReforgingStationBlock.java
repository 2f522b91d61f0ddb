package net.ralmemex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.ralmemex.block.entity.ReforgingStationBlockEntity;

/**
 * The reforging station: it faces one horizontal way, which turns the items drawn on top of it, and
 * holds its items in a block entity.
 */
public class ReforgingStationBlock extends Block implements EntityBlock {
	/**
	 * This reuses the shared horizontal facing property, so FACING can only be one of the four
	 * horizontal directions.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public ReforgingStationBlock() {
		super(Block.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be part of this block's state definition for any of its states to carry a
		// facing.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own block entity, built for that position and state.
		return new ReforgingStationBlockEntity(pos, state);
	}
}
