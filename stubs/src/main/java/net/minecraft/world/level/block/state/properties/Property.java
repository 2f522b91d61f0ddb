// Stand-in for Minecraft's Property: a named block state property and its values, the first being the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
	private final String name;
	public final List<T> values;

	@SafeVarargs
	protected Property(String name, T... values) {
		this.name = name;
		this.values = List.of(values);
	}

	@Override
	public String toString() {
		return name;
	}
}
