// Stand-in for Minecraft's Level: its entities, blocks, block entities by chunk, and scoreboard.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.scores.Scoreboard;

public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<Long, LevelChunk> chunks = new HashMap<>();
	private final Scoreboard scoreboard = new Scoreboard();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	@Override
	public boolean isClientSide() {
		return clientSide;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}

	/** Null where there is no block. */
	public BlockState getBlockState(BlockPos pos) {
		// Minecraft gives an air state for an empty position rather than null.
		return blocks.get(pos);
	}

	/** Places the block, and its block entity when the block has one. */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		// Neighbours are never notified and the result is always true, while Minecraft can return
		// false when nothing changes.
		blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock block)
			setBlockEntity(block.m_142194_(pos, state));
		return true;
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		BlockPos pos = blockEntity.getBlockPos();
		getChunk(pos.getX() >> 4, pos.getZ() >> 4).getBlockEntities().put(pos, blockEntity);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		LevelChunk chunk = chunks.get(key(pos.getX() >> 4, pos.getZ() >> 4));
		return chunk == null ? null : chunk.getBlockEntities().get(pos);
	}

	/** A chunk is there once something has been placed in it. */
	public boolean hasChunk(int x, int z) {
		return chunks.containsKey(key(x, z));
	}

	public LevelChunk getChunk(int x, int z) {
		return chunks.computeIfAbsent(key(x, z), key -> new LevelChunk());
	}

	private static long key(int chunkX, int chunkZ) {
		return ((long) chunkX << 32) | (chunkZ & 0xffffffffL);
	}

	/** Full daylight, no block light. */
	public int getBrightness(LightLayer layer, BlockPos pos) {
		return layer == LightLayer.SKY ? 15 : 0;
	}

	/** The first block along the line, or the block at its end when it passes through air. */
	public BlockHitResult m_45547_(ClipContext context) {
		BlockPos pos = null;
		for (int step = 0; step <= 100 && (pos == null || !blocks.containsKey(pos)); step++) {
			double t = step / 100.0;
			pos = BlockPos.containing(context.from.x + (context.to.x - context.from.x) * t, context.from.y + (context.to.y - context.from.y) * t,
					context.from.z + (context.to.z - context.from.z) * t);
		}
		return new BlockHitResult(pos);
	}
}
