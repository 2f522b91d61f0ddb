// Stand-in for Minecraft's StateDefinition: the properties a block declares; any() is the state with each at its first value.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final S any;

	private StateDefinition(S any) {
		this.any = any;
	}

	public S m_61090_() {
		return any;
	}

	public static class Builder<O, S> {
		private final Map<Property<?>, Object> defaults = new HashMap<>();

		public Builder<O, S> m_61104_(Property<?>... properties) {
			for (Property<?> property : properties)
				defaults.put(property, property.values.get(0));
			return this;
		}

		public StateDefinition<O, S> create(Function<Map<Property<?>, Object>, S> factory) {
			return new StateDefinition<>(factory.apply(defaults));
		}
	}
}
