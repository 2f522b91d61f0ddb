/*
 * Pairs the scrap furnace menu type with its screen during client setup, so the client builds that
 * screen whenever the server opens the menu for it.
 */
package net.ralmemex.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralmemex.client.gui.ScrapFurnaceGUIScreen;

/**
 * Client-only: ties each menu type to the screen the client shows for it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RalmeMexModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the registration onto the main thread, because client setup events run
		// in parallel across mods.
		event.enqueueWork(() -> MenuScreens.register(RalmeMexModMenus.SCRAP_FURNACE_GUI.get(), ScrapFurnaceGUIScreen::new));
	}
}
