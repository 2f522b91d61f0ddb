package net.ralmemex.world.inventory;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.ralmemex.init.RalmeMexModMenus;

/**
 * The scrap furnace menu: the player it is open for, and the furnace position sent as the menu's
 * extra data.
 */
public class ScrapFurnaceGUIMenu extends AbstractContainerMenu {
	/**
	 * Static, so one map is shared by every instance of this menu on this side.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public ScrapFurnaceGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalmeMexModMenus.SCRAP_FURNACE_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.f_19853_;
		// With no extra data, x, y and z stay 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}
}
