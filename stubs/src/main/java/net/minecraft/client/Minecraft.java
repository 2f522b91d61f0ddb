// Stand-in for Minecraft's client: the one instance, with its player, level, screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
	/**
	 * Exists once the class loads; Minecraft's own instance is null until its constructor runs.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final Options options = new Options();
	public final Font font = new Font();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	public LocalPlayer f_91074_;
	public ClientLevel level;
	/** The open screen, null when none. */
	public Screen screen;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	public ItemRenderer getItemRenderer() {
		return itemRenderer;
	}
}
