// Stand-in for Minecraft's GuiComponent: records each blit of the bound texture instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
	/** Every blit: the texture, then the screen rectangle x, y, width, height. */
	public static final List<String> BLITS = new ArrayList<>();

	public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		BLITS.add(RenderSystem.texture + " " + x + " " + y + " " + width + " " + height);
	}
}
