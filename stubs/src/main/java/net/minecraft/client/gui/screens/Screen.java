// Stand-in for Minecraft's Screen: set up by init, closed by Escape.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
	public Minecraft f_96541_;
	public Font f_96547_;
	public int width, height;

	/**
	 * The title is dropped; Minecraft's Screen stores it.
	 */
	protected Screen(Component title) {
	}

	/** The host's part: sets the client, font and size, then runs the screen's own init. */
	public void init(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.font;
		this.width = width;
		this.height = height;
		m_7856_();
	}

	public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
	}

	public void m_7333_(PoseStack pose) {
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			m_7379_();
			return true;
		}
		return false;
	}

	protected void m_7856_() {
	}

	public void m_7379_() {
		f_96541_.screen = null;
	}
}
