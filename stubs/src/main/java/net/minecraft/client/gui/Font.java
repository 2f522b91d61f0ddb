// Stand-in for Minecraft's Font: records the strings drawn instead of drawing them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	/** Every string drawn, in order. */
	public final List<String> drawn = new ArrayList<>();

	public void m_92883_(PoseStack pose, String text, float x, float y, int colour) {
		drawn.add(text);
	}
}
