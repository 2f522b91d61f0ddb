// Stand-in for Forge's RegistryObject: a handle that holds its entry once the registry phase made it, and throws before.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
	private final ResourceLocation id;
	private T value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + id);
		return value;
	}

	@SuppressWarnings("unchecked")
	void bind(Object value) {
		this.value = (T) value;
	}
}
