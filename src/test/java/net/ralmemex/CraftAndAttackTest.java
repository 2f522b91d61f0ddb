/*
 * Drives a host server with one joined player through crafting and combat. The config files
 * written through TestHost decide whether crafting rolls a quality and which one passes, and each
 * crafted stack's enchantments are read back as id and level text. A second test hits a fresh
 * target with an 8 point attack and compares its remaining health for each sword quality.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralmemex.init.RalmeMexModEnchantments;
import standin.Host;

class CraftAndAttackTest {
	static Host host;
	static ServerPlayer player;

	@BeforeAll
	static void start() throws Exception {
		host = TestHost.start();
		player = host.join("Crafter");
	}

	/** Writes the chance file with every key the shipped one has at 0, but those given. */
	static void chances(Map<String, Double> given) throws Exception {
		JsonObject chances = JsonParser.parseString(Files.readString(Path.of("config/RalmeMex/reforgechance.json"))).getAsJsonObject();
		// Keys absent from the shipped file are ignored, so a misspelt name leaves every chance at
		// 0; for example Map.of("Worthless", 1.0) sets Worthless to 1 and every other quality to
		// 0.
		chances.keySet().forEach(key -> chances.addProperty(key, given.getOrDefault(key, 0.0)));
		TestHost.config("reforgechance", chances.toString());
	}

	/** Crafts the item and lists the ids of the enchantments it ends up with, each with its level. */
	static List<String> craft(Item item) {
		ItemStack stack = new ItemStack(item);
		host.craft(player, stack);
		// The same stack is read after craft, so the enchantments must be added to it in place;
		// the assertions compare lists, so they also fix the order in which the map yields them.
		return stack.getEnchantments().entrySet().stream().map(entry -> ForgeRegistries.ENCHANTMENTS.getKey(entry.getKey()).getPath() + " " + entry.getValue()).toList();
	}

	@Test
	void craftRollAddsTheFirstQualityWhoseChancePasses() throws Exception {
		TestHost.config("craftedreforge", "{\"Reforge On Crafting\": true}");
		chances(Map.of("Worthless", 1.0));
		assertEquals(List.of("quality_worthless 1", "mainhandtool 1", "minustendigspeed 1", "minustenattackspeed 1", "minustenattackdmg 1", "minusonereach 1"), craft(new SwordItem("iron_sword")));
		// Four qualities pass at once, and each item is expected to get only the one that fits its
		// type: Sharp on the sword, Clumsy Bow on the bow, Crumbling on the helmet and Heavy
		// Shield, listed as quality_heavy, on the shield.
		chances(Map.of("Sharp", 1.0, "Clumsy Bow", 1.0, "Crumbling", 1.0, "Heavy Shield", 1.0));
		assertEquals(List.of("quality_sharp 1", "mainhandtool 1", "plustenattackdmg 1"), craft(new SwordItem("iron_sword")));
		assertEquals(List.of("quality_clumsy_bow 1", "mainhandtool 1", "offhandtool 1", "minusfiveproj 1"), craft(new BowItem("bow")));
		assertEquals(List.of("quality_crumbling 1", "when_worn 1", "minusonetoughness 1", "minus_1halfarmor 1"), craft(new ArmorItem("iron_helmet")));
		assertEquals(List.of("quality_heavy 1", "offhandtool 1", "minustenspeed 1"), craft(new ShieldItem("shield")));

		// Crafting must add nothing when the setting is false and when the file holds only a
		// space.
		for (String crafted : new String[] {"{\"Reforge On Crafting\": false}", " "}) {
			TestHost.config("craftedreforge", crafted);
			assertEquals(List.of(), craft(new SwordItem("iron_sword")));
		}
		TestHost.config("craftedreforge", "{\"Reforge On Crafting\": true}");
		// With crafting switched back on, a chance config given as null or as empty text must also
		// add nothing.
		for (String chances : new String[] {null, ""}) {
			TestHost.config("reforgechance", chances);
			assertEquals(List.of(), craft(new SwordItem("iron_sword")));
		}
	}

	/** The target's health after an 8 point hit from the player holding a sword with the quality. */
	static float healthAfterHit(Enchantment quality) {
		// A new sword and a new target on every call keep one case from carrying over into the
		// next.
		ItemStack sword = new ItemStack(new SwordItem("iron_sword"));
		if (quality != null)
			sword.m_41663_(quality, 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		ServerPlayer target = new ServerPlayer(host.server, "Target");
		target.m_21153_(10);
		target.m_6469_(DamageSource.playerAttack(player), 8);
		return target.m_21223_();
	}

	@Test
	void attackShiftsTheTargetsHealthByTheAttackersQuality() {
		// The no-quality case expects 2, which is 10 minus the 8 point hit. Worthless expects 2.8,
		// so 7.2 damage, a tenth less; Vicious expects 0.8, so 9.2 damage, 15 percent more.
		assertEquals(2.8, healthAfterHit(RalmeMexModEnchantments.QUALITY_WORTHLESS.get()), 1e-5);
		assertEquals(0.8, healthAfterHit(RalmeMexModEnchantments.QUALITY_VICIOUS.get()), 1e-5);
		assertEquals(2, healthAfterHit(null), 1e-5);
	}
}
