/*
 * Checks the scrap furnace screen. The lava and durability values stored on the block entity at
 * the menu's position decide which textures and labels a frame draws, and Escape closes the
 * screen.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.ralmemex.client.gui.ScrapFurnaceGUIScreen;
import net.ralmemex.init.RalmeMexModMenus;
import standin.Host;

class ScrapFurnaceTest {
	static Host host;

	/** Opens the furnace screen for the position and draws a frame; returns the textures bound. */
	static List<String> drawFurnaceAt(BlockPos pos) {
		// The position travels in the menu's buffer, and the screen's drawing follows the block
		// entity at that position.
		Screen screen = host.openMenu(RalmeMexModMenus.SCRAP_FURNACE_GUI.get(), new FriendlyByteBuf().writeBlockPos(pos));
		assertInstanceOf(ScrapFurnaceGUIScreen.class, screen);
		// BOUND and font.drawn are shared and only grow, so both are cleared before each frame to
		// return just that frame's work.
		RenderSystem.BOUND.clear();
		host.minecraft.font.drawn.clear();
		host.frame(new Vec3(0, 64, 0));
		return RenderSystem.BOUND.stream().map(ResourceLocation::getPath).toList();
	}

	@Test
	void screenDrawsTheLavaGaugeAndLabelsAndEscapeClosesIt() throws Exception {
		host = TestHost.start();
		host.join("Smelter");
		BlockEntity furnace = new BlockEntity(null, new BlockPos(5, 64, 5), null);
		furnace.getTileData().putDouble("lava", 3);
		furnace.getTileData().putDouble("durability", 12);
		host.client.setBlockEntity(furnace);

		// With lava 3, one, two and three are bound between lavaholder and arrowgui. At (9, 64,
		// 9), where no block entity was set, none are bound.
		assertEquals(List.of("textures/scrap_furnace_gui.png", "textures/bucket.png", "textures/lavaholder.png", "textures/one.png", "textures/two.png", "textures/three.png", "textures/arrowgui.png"),
				drawFurnaceAt(new BlockPos(5, 64, 5)));
		// The stored double 12 is shown as "12", out of 50.
		assertEquals(List.of("Scrap Furnace", "Durability Scrapped: 12 / 50", "Lava"), host.minecraft.font.drawn);
		// Opening the screen turns key repeat on for it.
		assertTrue(host.minecraft.f_91068_.sendRepeatsToGui);

		assertEquals(List.of("textures/scrap_furnace_gui.png", "textures/bucket.png", "textures/lavaholder.png", "textures/arrowgui.png"), drawFurnaceAt(new BlockPos(9, 64, 9)));
		// Without a block entity, the durability label reads 0.
		assertEquals("Durability Scrapped: 0 / 50", host.minecraft.font.drawn.get(1));

		// 256 is GLFW's Escape key. It is handled (true) and leaves no screen open.
		assertTrue(host.minecraft.screen.m_7933_(256, 0, 0));
		assertNull(host.minecraft.screen);
	}
}
