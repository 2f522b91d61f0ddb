/*
 * Checks how the quality list in config/RalmeMex/qualities.json reaches clients and acts on
 * players. On login the server sends the list. Running client tasks then rebuilds
 * RalmeMexModVariables.qualities, and fills baublereforges and armorreforges with the entries that
 * have a bauble or an armor key. A message whose entry is not a JSON object disconnects that
 * client. On the server side, a curio carrying a Reforge name gains and loses that quality's
 * attribute modifiers.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;
import net.ralmemex.network.RalmeMexModVariables;
import net.ralmemex.procedures.SyncQualitiesProcedure;
import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

class QualitiesTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		// Written before start because, per TestHost.start, the config present at that point is
		// what the server reads. Swift has one bauble modifier, multiply_total 0.1 on movement
		// speed. Sturdy has only an empty armor section.
		TestHost.config("qualities", """
				[{"name": "Swift", "bauble": {"modifiers": [{"name": "Speed", "attribute": "minecraft:generic.movement_speed", "operation": "multiply_total", "value": 0.1}]}},
				 {"name": "Sturdy", "armor": {}}]""");
		host = TestHost.start();
	}

	static List<String> names(ArrayList<Object> qualities) {
		// Every entry must be a JsonObject with a string name, or the cast or getAsString fails.
		return qualities.stream().map(quality -> ((JsonObject) quality).get("name").getAsString()).toList();
	}

	@Test
	void loginSendsTheQualitiesAndTheClientRebuildsItsLists() {
		// Two logins give the same three lists, so a second login replaces the client's lists
		// rather than appending to them.
		for (int login = 0; login < 2; login++) {
			host.join("Syncer", false);
			// What the client held before is replaced by what the server sends.
			RalmeMexModVariables.qualities.add(new JsonObject());
			RalmeMexModVariables.baublereforges.clear();
			host.runClientTasks();
			assertEquals(List.of("Swift", "Sturdy"), names(RalmeMexModVariables.qualities));
			assertEquals(List.of("Swift"), names(RalmeMexModVariables.baublereforges));
			assertEquals(List.of("Sturdy"), names(RalmeMexModVariables.armorreforges));
		}
	}

	@Test
	void theIntegratedServersOwnClientLeavesTheListsItSharesAlone() {
		host.join("Owner");
		// The server is still going through its list, sending, when its own client handles the first message.
		Iterator<Object> sending = RalmeMexModVariables.qualities.iterator();
		sending.next();
		host.runClientTasks();
		// qualities is an ArrayList. If the client's handling had cleared or refilled it, this
		// next() would throw ConcurrentModificationException.
		sending.next();
		assertEquals(List.of("Swift", "Sturdy"), names(RalmeMexModVariables.qualities));
	}

	@Test
	void aQualityThatIsNotAJsonObjectDisconnectsTheClient() {
		ServerPlayer player = host.join("Victim", false);
		// "[1]" is an array whose entry is a number, not an object. The disconnect reason must
		// carry Gson's "Expected a com.google.gson.JsonObject" message.
		RalmeMexMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SyncQualitiesProcedure.QualityMessage("[1]", false));
		host.runClientTasks();
		assertFalse(host.connection().isConnected());
		assertTrue(host.connection().getDisconnectedReason().getString().contains("Expected a com.google.gson.JsonObject"));
	}

	@Test
	void curioReforgeAddsItsModifiersOnceAndTakesThemAway() {
		ServerPlayer player = host.join("Wearer");
		ItemStack ring = new ItemStack(new Item("ring"));
		ring.m_41784_().putString("Reforge", "Swift");
		// The ring with Reforge "Swift" goes into the first curio slot of the player's equipped
		// curios.
		CuriosApi.getCuriosHelper().getEquippedCurios(player).orElse(null).setStackInSlot(0, ring);
		AttributeInstance speed = player.getAttribute(Attributes.f_22279_);
		for (int tick = 0; tick < 4; tick++)
			host.tick();
		// After 4 ticks no modifier is present yet.
		assertEquals(speed.m_22115_(), speed.getValue(), 1e-9);
		for (int tick = 0; tick < 10; tick++)
			host.tick();
		// By tick 14 the value is base × 1.1, since multiply_total 0.1 scales the total by 1 +
		// 0.1.
		assertEquals(speed.m_22115_() * 1.1, speed.getValue(), 1e-9);
		// Sturdy has no bauble modifiers, so switching the name must remove Swift's modifier
		// within one tick.
		ring.m_41784_().putString("Reforge", "Sturdy");
		host.tick();
		assertEquals(speed.m_22115_(), speed.getValue(), 1e-9);
	}
}
