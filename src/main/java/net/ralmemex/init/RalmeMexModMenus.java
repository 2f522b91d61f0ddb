/*
 * Registers the scrap furnace menu type, whose client-side copy is built by the
 * ScrapFurnaceGUIMenu constructor that reads extra data from the opening packet.
 */
package net.ralmemex.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralmemex.world.inventory.ScrapFurnaceGUIMenu;

public class RalmeMexModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "quality_equipment");
	/**
	 * IForgeMenuType.create hands that constructor a FriendlyByteBuf, and it reads a BlockPos from
	 * it, so whoever opens the menu must write the furnace position first.
	 */
	public static final RegistryObject<MenuType<ScrapFurnaceGUIMenu>> SCRAP_FURNACE_GUI = REGISTRY.register("scrap_furnace_gui", () -> IForgeMenuType.create(ScrapFurnaceGUIMenu::new));
}
