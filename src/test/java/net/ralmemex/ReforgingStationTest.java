/*
 * Checks how reforging stations draw their stored items in the client's level. Stations are placed
 * facing east and filled through their item-handler capability. One frame is then drawn from a
 * camera at (0, 64, 0), and the item renderer's record is inspected in order.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.ralmemex.block.ReforgingStationBlock;
import net.ralmemex.init.RalmeMexModBlocks;
import standin.Host;

class ReforgingStationTest {
	static Host host;

	/** Places a station facing east in the client's level and puts the items in its slots. */
	static void station(BlockPos pos, ItemStack... items) {
		host.client.setBlockAndUpdate(pos, RalmeMexModBlocks.REFORGING_STATION.get().m_49966_().m_61124_(ReforgingStationBlock.FACING, Direction.EAST));
		// The capability is cast to IItemHandlerModifiable, so the station's handler must support
		// setStackInSlot. Items fill slots from 0 upward.
		IItemHandlerModifiable slots = (IItemHandlerModifiable) host.client.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
		for (int slot = 0; slot < items.length; slot++)
			slots.setStackInSlot(slot, items[slot]);
	}

	@Test
	void stationItemsAreDrawnOnItsTopFaceWhenNearTheCamera() throws Exception {
		host = TestHost.start();
		host.join("Viewer");
		ItemStack sword = new ItemStack(new SwordItem("iron_sword")), pickaxe = new ItemStack(new PickaxeItem("iron_pickaxe"));
		// Near station holding a sword and a pickaxe.
		station(new BlockPos(2, 64, 2), sword, pickaxe);
		// About 28 blocks away, with its first slot empty.
		station(new BlockPos(20, 64, 20), ItemStack.EMPTY, pickaxe);
		// 70 blocks away, with both items.
		station(new BlockPos(70, 64, 0), sword, pickaxe);

		host.frame(new Vec3(0, 64, 0));
		List<ItemRenderer.Rendered> drawn = host.minecraft.getItemRenderer().rendered;
		// Three items are drawn: both from the near station and only the pickaxe from the second,
		// whose empty slot is skipped. Nothing is drawn from the third, so the mod's cutoff lies
		// between about 28 and 70 blocks.
		assertEquals(3, drawn.size());
		assertSame(sword, drawn.get(0).stack());
		assertSame(pickaxe, drawn.get(1).stack());
		for (ItemRenderer.Rendered item : drawn.subList(0, 2)) {
			assertEquals(ItemDisplayContext.FIXED, item.context());
			// Positions are relative to the camera at (0, 64, 0). Here x and z between 2 and 3 lie
			// inside the station's block, and y 1.01 is just above its top face.
			assertEquals(1.01, item.position().y, 1e-5);
			assertTrue(item.position().x > 2 && item.position().x < 3 && item.position().z > 2 && item.position().z < 3);
		}
		// The third entry comes from the station at (20, 64, 20).
		assertSame(pickaxe, drawn.get(2).stack());
	}
}
