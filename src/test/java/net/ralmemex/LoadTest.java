/*
 * Starts the game and checks what loading the mod's classes registers: exactly 72 enchantments in
 * the quality_equipment namespace, attributes for the hitboxreach entity, the reforging station
 * block and its block entity type, and the scrap furnace menu type. It then checks that the client
 * has a HitboxreachRenderer for the entity and opens a ScrapFurnaceGUIScreen for the menu.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralmemex.block.ReforgingStationBlock;
import net.ralmemex.client.gui.ScrapFurnaceGUIScreen;
import net.ralmemex.client.renderer.HitboxreachRenderer;
import net.ralmemex.world.inventory.ScrapFurnaceGUIMenu;
import standin.Host;

class LoadTest {
	@Test
	void loadingRegistersTheModsEntriesAndClientParts() throws Exception {
		Host host = TestHost.start();
		// Only keys in the mod's namespace are counted, so other enchantments do not affect the
		// result. Adding or removing a quality enchantment changes this 72.
		assertEquals(72, ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(key -> key.getNamespace().equals("quality_equipment")).count());
		EntityType<?> hitbox = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("quality_equipment:hitboxreach"));
		// host.attributes is keyed by entity type. A non-null entry means attributes were
		// registered for the hitbox type.
		assertNotNull(host.attributes.get(hitbox));
		assertInstanceOf(ReforgingStationBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("quality_equipment:reforging_station")));
		assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("quality_equipment:reforging_station")));
		@SuppressWarnings("unchecked")
		MenuType<ScrapFurnaceGUIMenu> furnace = (MenuType<ScrapFurnaceGUIMenu>) ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("quality_equipment:scrap_furnace_gui"));

		assertInstanceOf(HitboxreachRenderer.class, host.renderers.get(hitbox));
		// A player must join before a menu can be opened. The buffer carries only the block
		// position as the menu's extra data.
		host.join("Loader");
		assertInstanceOf(ScrapFurnaceGUIScreen.class, host.openMenu(furnace, new FriendlyByteBuf().writeBlockPos(new BlockPos(0, 64, 0))));
	}
}
