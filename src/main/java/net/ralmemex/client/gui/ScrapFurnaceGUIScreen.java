/*
 * Draws a fixed-size container screen for the block at the menu's x, y, z. The screen shows a
 * background, fixed icons, a lava gauge whose overlays are chosen by eight Conlava procedures, and
 * a line of text with the block entity's stored "durability" number out of 50. The constructor
 * copies the world, position and player from the menu. On every draw, the gauge checks and the
 * durability lookup read that position again; nothing is cached. m_6305_ calls m_7333_, then the
 * superclass, then m_7025_, in that order.
 */
package net.ralmemex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ralmemex.procedures.Conlava1Procedure;
import net.ralmemex.procedures.Conlava2Procedure;
import net.ralmemex.procedures.Conlava3Procedure;
import net.ralmemex.procedures.Conlava4Procedure;
import net.ralmemex.procedures.Conlava5Procedure;
import net.ralmemex.procedures.Conlava6Procedure;
import net.ralmemex.procedures.Conlava7Procedure;
import net.ralmemex.procedures.Conlava8Procedure;
import net.ralmemex.world.inventory.ScrapFurnaceGUIMenu;

public class ScrapFurnaceGUIScreen extends AbstractContainerScreen<ScrapFurnaceGUIMenu> {
	/**
	 * Points at the menu's static guistate map itself, not a copy, so the menu and every screen
	 * instance share its contents.
	 */
	private final static HashMap<String, Object> guistate = ScrapFurnaceGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ScrapFurnaceGUIScreen(ScrapFurnaceGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background draw uses f_97726_ and f_97727_ as both its drawn size and its texture
		// size, so changing 176 or 166 also resizes that image.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("quality_equipment:textures/scrap_furnace_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/bucket.png"));
		this.m_93133_(ms, this.f_97735_ + 44, this.f_97736_ + 47, 0, 0, 16, 16, 16, 16);
		RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/lavaholder.png"));
		this.m_93133_(ms, this.f_97735_ + 12, this.f_97736_ + 32, 0, 0, 18, 34, 18, 34);
		// The eight checks are separate ifs, not an else-if chain, so several can pass at once.
		// Each one that passes draws at the same 16 by 32 spot, one pixel inside the 18 by 34
		// holder, and the later image (lavafull last) is drawn over the earlier ones.
		if(Conlava1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/one.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/two.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/three.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/four.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/five.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/six.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava7Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/seven.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		if(Conlava8Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/lavafull.png"));
			this.m_93133_(ms, this.f_97735_ + 13, this.f_97736_ + 33, 0, 0, 16, 32, 16, 32);
		}
		RenderSystem.m_157456_(0, new ResourceLocation("quality_equipment:textures/arrowgui.png"));
		this.m_93133_(ms, this.f_97735_ + 82, this.f_97736_ + 34, 0, 0, 32, 16, 32, 16);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is handled here and never reaches the superclass: it calls m_6915_ on
		// f_96541_.f_91074_ and returns true. Any other key is passed to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// All three strings use the same colour value and fixed positions, with no f_97735_ or
		// f_97736_ offset added.
		this.f_96547_.m_92883_(poseStack, "Scrap Furnace", 53, 7, -12829636);
		// The anonymous object finds the block entity at the screen's x, y, z and reads the double
		// stored under "durability" in its getTileData() tag, or gives 0 if there is no block
		// entity. The (int) cast drops the fraction, so 37.8 shows as "Durability Scrapped: 37 /
		// 50". The 50 is fixed text and is not read from the block.
		this.f_96547_.m_92883_(poseStack,"Durability Scrapped: " + (int) new Object(){
			public double getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return 0;
			}
		}
				.getValue(new BlockPos(x, y, z), "durability") + " / 50",8, 70, -12829636);
		this.f_96547_.m_92883_(poseStack, "Lava", 9, 21, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// This override passes false to m_90926_, reaching it through Minecraft.m_91087_().
		// m_7856_ passes true to the same method through f_96541_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
