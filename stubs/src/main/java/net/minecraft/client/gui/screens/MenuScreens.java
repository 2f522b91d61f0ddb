// Stand-in for Minecraft's MenuScreens: which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		SCREENS.put(type, constructor);
	}

	/** The host's part: the screen registered for the menu's type, for that menu. */
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> Screen create(MenuType<M> type, M menu, Inventory inventory, Component title) {
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
		// Throws here; Minecraft only logs a warning and opens no screen.
		if (constructor == null)
			throw new IllegalStateException("No screen registered for menu type " + type);
		return constructor.create(menu, inventory, title);
	}

	public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
		U create(M menu, Inventory inventory, Component title);
	}
}
