// Stand-in for Forge's event bus: calls each listener whose event type the posted event is, in the order they were registered.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
	private record Listener(Object target, Method method, Class<?> eventType) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	/** A class registers its static @SubscribeEvent methods, an object its instance ones. */
	public void register(Object target) {
		Class<?> type = target instanceof Class<?> c ? c : target.getClass();
		for (Method method : type.getDeclaredMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class) {
				method.setAccessible(true);
				listeners.add(new Listener(target, method, method.getParameterTypes()[0]));
			}
	}

	public boolean post(Event event) {
		for (Listener listener : List.copyOf(listeners))
			if (listener.eventType.isInstance(event))
				try {
					listener.method.invoke(listener.target, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
		// Always false because nothing can be cancelled here, while Forge returns whether the
		// event was cancelled.
		return false;
	}
}
