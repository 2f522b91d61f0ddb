/*
 * Exercises per-player behaviour across server ticks. This covers effects chosen by the quality on
 * the main-hand tool, and armour and speed changes from Thick and Heavy tags on a worn helmet,
 * with amounts read from config/RalmeMex/reforgestats.json. It also covers the player-variables
 * capability whose update2 and successhammer fields the slot and Showonhammer procedures use. All
 * tests share one host started in start, but each joins a player under its own name. reforgestats
 * is rewritten after the host has started, so these tests rely on the mod reading it when a tag is
 * applied rather than only at load.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.ralmemex.init.RalmeMexModEnchantments;
import net.ralmemex.procedures.ShowonhammerProcedure;
import net.ralmemex.procedures.SlotDownProcedure;
import net.ralmemex.procedures.SlotUpProcedure;
import standin.Host;

class PlayerVariablesTest {
	static Host host;

	@BeforeAll
	static void start() throws Exception {
		host = TestHost.start();
	}

	/** The amplifier of the player's effect, or null without it. */
	static Integer amplifier(ServerPlayer player, MobEffect effect) {
		MobEffectInstance instance = player.getEffect(effect);
		// Returns null rather than 0 when the effect is absent, so a removed effect (checked with
		// assertNull) is distinguishable from amplifier 0.
		return instance == null ? null : instance.getAmplifier();
	}

	/**
	 * Replaces the main hand with a fresh pickaxe, plain when quality is null. It then runs one
	 * tick, so each assertion sees the state after the mod has handled the new item.
	 */
	static void tickHolding(ServerPlayer player, Enchantment quality) {
		ItemStack pickaxe = new ItemStack(new PickaxeItem("iron_pickaxe"));
		if (quality != null)
			pickaxe.m_41663_(quality, 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, pickaxe);
		host.tick();
	}

	@Test
	void mainHandQualitySetsHasteAndMiningFatigue() {
		ServerPlayer player = host.join("Miner");
		tickHolding(player, RalmeMexModEnchantments.QUALITY_BULKY.get());
		// BULKY gives f_19598_ amplifier 2 and f_19599_ amplifier 0.
		assertEquals(2, amplifier(player, MobEffects.f_19598_));
		assertEquals(0, amplifier(player, MobEffects.f_19599_));
		// Switching quality must replace the previous effects rather than add to them. After
		// BULKY, GRACEFUL leaves f_19598_ at 0 and f_19599_ gone. CLUMSY then gives 3 and 0.
		tickHolding(player, RalmeMexModEnchantments.QUALITY_GRACEFUL.get());
		assertEquals(0, amplifier(player, MobEffects.f_19598_));
		assertNull(amplifier(player, MobEffects.f_19599_));
		tickHolding(player, RalmeMexModEnchantments.QUALITY_CLUMSY.get());
		assertEquals(3, amplifier(player, MobEffects.f_19598_));
		assertEquals(0, amplifier(player, MobEffects.f_19599_));
		tickHolding(player, null);
		// With no quality, every active effect is removed, not just the ones the previous quality
		// set.
		assertTrue(player.getActiveEffects().isEmpty());
	}

	@Test
	void thickHelmetBonusIsAppliedOnceAndUndoneWhenTheTagGoes() throws Exception {
		// These config values give an armour bonus of +2 and a speed multiplier of 0.5 while Thick
		// is present.
		TestHost.config("reforgestats", "{\"Thick Positive Armor Stat\": 2, \"Thick Negative Speed Stat\": 0.5}");
		ServerPlayer player = host.join("Knight");
		// Base values are taken before the helmet is worn. All later checks compare against them
		// to within 1e-9.
		double armor = player.m_21051_(Attributes.f_22284_).m_22115_(), speed = player.m_21051_(Attributes.f_22279_).m_22115_();
		ItemStack helmet = new ItemStack(new ArmorItem("iron_helmet"));
		helmet.m_41784_().putBoolean("Thick", true);
		player.setItemSlot(EquipmentSlot.HEAD, helmet);
		// Two ticks with the tag give the same values, so the bonus is applied once, not once per
		// tick. Armour stays at base + 2 and speed at half. The value read for "Knight" under
		// "helm2" is 1 on both ticks, acting as a flag rather than a tick count.
		for (int tick = 0; tick < 2; tick++) {
			host.tick();
			assertEquals(armor + 2, player.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
			assertEquals(speed * 0.5, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
			assertEquals(1, player.m_36329_().m_83471_("Knight", player.m_36329_().m_83477_("helm2")).m_83400_());
		}
		// The tag is removed from the same worn stack. One tick must undo both changes exactly and
		// put the helm2 value back to 0.
		helmet.m_41784_().remove("Thick");
		host.tick();
		assertEquals(armor, player.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
		assertEquals(speed, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
		assertEquals(0, player.m_36329_().m_83471_("Knight", player.m_36329_().m_83477_("helm2")).m_83400_());

		// With reforgestats deleted (null) or holding only a space, putting Thick back must change
		// no armour and leave helm2 at 0.
		for (String stats : new String[] {null, " "}) {
			TestHost.config("reforgestats", stats);
			helmet.m_41784_().putBoolean("Thick", true);
			host.tick();
			assertEquals(armor, player.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
			assertEquals(0, player.m_36329_().m_83471_("Knight", player.m_36329_().m_83477_("helm2")).m_83400_());
		}
	}

	@Test
	void speedTagsTogetherAreEachUndoneAndComeBackAfterDeath() throws Exception {
		// Heavy adds a second speed multiplier of 0.5 alongside Thick's.
		TestHost.config("reforgestats", "{\"Thick Positive Armor Stat\": 2, \"Thick Negative Speed Stat\": 0.5, \"Heavy Negative Speed Stat\": 0.5}");
		ServerPlayer player = host.join("Squire");
		double armor = player.m_21051_(Attributes.f_22284_).m_22115_(), speed = player.m_21051_(Attributes.f_22279_).m_22115_();
		ItemStack helmet = new ItemStack(new ArmorItem("iron_helmet"));
		helmet.m_41784_().putBoolean("Thick", true);
		helmet.m_41784_().putBoolean("Heavy", true);
		player.setItemSlot(EquipmentSlot.HEAD, helmet);
		host.tick();
		// The two multipliers combine: 0.5 × 0.5 = 0.25 of base speed.
		assertEquals(speed * 0.25, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
		helmet.m_41784_().remove("Thick");
		helmet.m_41784_().remove("Heavy");
		// Removing both tags in the same tick must undo each one, returning speed exactly to base.
		host.tick();
		assertEquals(speed, player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);

		helmet.m_41784_().putBoolean("Thick", true);
		host.tick();
		// The respawned player starts without the helmet and at base armour, so the bonus does not
		// carry into the new attributes. Wearing the same helmet again applies +2 and ×0.5 afresh,
		// so the earlier applied state must not block it.
		ServerPlayer respawned = host.respawn();
		host.tick();
		assertEquals(armor, respawned.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
		respawned.setItemSlot(EquipmentSlot.HEAD, helmet);
		host.tick();
		assertEquals(armor + 2, respawned.m_21051_(Attributes.f_22284_).m_22115_(), 1e-9);
		assertEquals(speed * 0.5, respawned.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
	}

	@Test
	void slotProceduresSyncUpdate2AndShowonhammerReadsSuccesshammer() {
		ServerPlayer player = host.join("Smith");
		// The server copy of update2 becomes 1 at once. The client player's copy stays 0 until
		// runClientTasks runs the queued client work, so the value reaches the client by message.
		SlotUpProcedure.execute(player);
		assertEquals(1, TestHost.variables(player).update2);
		assertEquals(0, TestHost.variables(host.minecraft.f_91074_).update2);
		host.runClientTasks();
		assertEquals(1, TestHost.variables(host.minecraft.f_91074_).update2);
		// Reset to 0 so that SlotDown's own effect is visible. SlotDown also leaves update2 at 1.
		TestHost.variables(player).update2 = 0;
		SlotDownProcedure.execute(player);
		assertEquals(1, TestHost.variables(player).update2);

		// A null entity gives false instead of failing. A player gives true only once its
		// successhammer field is set.
		assertFalse(ShowonhammerProcedure.execute(null));
		assertFalse(ShowonhammerProcedure.execute(player));
		TestHost.variables(player).successhammer = true;
		assertTrue(ShowonhammerProcedure.execute(player));
	}
}
