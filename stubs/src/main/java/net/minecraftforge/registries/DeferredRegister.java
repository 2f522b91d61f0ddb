// Stand-in for Forge's DeferredRegister: entries whose suppliers run in the registry phase of their registry, once it is on a mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
	private final Map<String, RegistryObject<?>> objects = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
		// A repeated name replaces the earlier entry, whose handle never binds; Forge throws on
		// duplicates.
		suppliers.put(name, supplier);
		objects.put(name, object);
		return object;
	}

	public void register(IEventBus bus) {
		bus.register(this);
	}

	@SubscribeEvent
	public void addEntries(RegisterEvent event) {
		if (event.getRegistry() == registry)
			suppliers.forEach((name, supplier) -> {
				T value = supplier.get();
				registry.register(new ResourceLocation(modid, name), value);
				objects.get(name).bind(value);
			});
	}
}
