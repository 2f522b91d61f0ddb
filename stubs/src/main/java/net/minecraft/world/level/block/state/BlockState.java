// Stand-in for Minecraft's BlockState: a block with a value for each property it declares; other properties are refused.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Object> values;

	public BlockState(Block block, Map<Property<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	/**
	 * Each call builds a new object, so equal states are not ==, unlike Minecraft, which returns
	 * one shared instance per set of values.
	 */
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		getValue(property);
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
}
