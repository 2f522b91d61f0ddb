/*
 * Rolls a random quality for a crafted tool, weapon, bow, crossbow, armor piece or shield, and
 * applies it by calling m_41663_ on the stack with a set of registry entries. Forge calls
 * onItemCrafted for each crafting event, and the public one-argument execute lets other code run
 * the same roll on any stack. Every run reads two JSON files: craftedreforge.json supplies an
 * on/off flag and reforgechance.json supplies a chance for each quality. The flag must be read
 * before the chance file is handled, because it decides whether any roll happens at all. Nothing
 * is cached, so edits to either file take effect on the next call.
 */
package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.ralmemex.init.RalmeMexModEnchantments;

@Mod.EventBusSubscriber
public class RandomreforgeProcedure {
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		// getCrafting() returns the result stack the player receives, so whatever m_41663_ calls
		// are made on it stay with the crafted item.
		execute(event, event.getCrafting());
	}

	/**
	 * Lets callers with no crafting event run the roll. The event parameter is never read in the
	 * body, so passing null here gives the same behaviour as a real crafting event.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	/**
	 * Works in two stages. It reads the flag from the first file, then reads the chance file and
	 * makes at most one roll chain per matching item group. Each chain stops at the first quality
	 * whose roll succeeds.
	 */
	private static void execute(@Nullable Event event, ItemStack itemstack) {
		boolean craftcondition = false;
		File crafted = new File("");
		File chance = new File("");
		JsonObject craftedjsonobject = new JsonObject();
		JsonObject chancejsonobject = new JsonObject();
		// Both files are expected under config/RalmeMex in the game directory.
		crafted = new File(
				(FMLPaths.GAMEDIR.get().toString() + "/config/RalmeMex/"), File.separator + "craftedreforge.json");
		chance = new File(
				(FMLPaths.GAMEDIR.get().toString() + "/config/RalmeMex/"), File.separator + "reforgechance.json");
		// A missing file raises FileNotFoundException, which is an IOException, so it lands in the
		// handler below. craftcondition then stays false, and the second block skips every roll.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(crafted))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// readLine strips line terminators and the lines are joined with nothing between them.
			// JSON allows this between tokens, so a value split across lines, such as a key on one
			// line and true on the next, still parses.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			craftedjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// If "Reforge On Crafting" is absent, get returns null and getAsBoolean throws a
			// NullPointerException. The IOException handler below does not catch it. An empty file
			// parses to null and leaves craftcondition false, as a missing one does.
			craftcondition = craftedjsonobject != null && craftedjsonobject.get("Reforge On Crafting").getAsBoolean();
		} catch (IOException exception) {
			// Only the stack trace is printed, and the method goes on to read the chance file with
			// the flag still false.
			exception.printStackTrace();
		}
		// The chance file is opened even when the flag is false. A missing chance file is then
		// reported here but changes nothing else, since no roll would run anyway.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(chance))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			chancejsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Every quality is gated on the flag from craftedreforge.json. With the flag false the
			// stack is left untouched, and so it is when the file is empty and parses to null.
			if (craftcondition && chancejsonobject != null) {
				// The four instanceof groups are separate if statements, not an else-if chain.
				// Each group whose test passes runs its own roll chain on the same stack.
				if (itemstack.m_41720_() instanceof SwordItem || itemstack.m_41720_() instanceof PickaxeItem
						|| itemstack.m_41720_() instanceof AxeItem || itemstack.m_41720_() instanceof ShovelItem
						|| itemstack.m_41720_() instanceof HoeItem) {
					// Math.random() returns a value in [0, 1), tested with <=. A chance of 1.0
					// always hits and a negative chance never does. A chance of 0.0 hits only if
					// the draw is exactly 0.0. Each else-if draws a fresh number, so a later
					// quality's real odds are its chance times the misses before it. For example,
					// with Worthless 0.05 and Broken 0.1, Broken lands on 0.95 × 0.1 = 0.095 of
					// crafts. If every roll misses, the stack is left as it was.
					if (Math.random() <= chancejsonobject.get("Worthless").getAsDouble()) {
						// Every quality in this chain passes its QUALITY_ entry first, then
						// MAINHANDTOOL, then its stat entries, each with the argument 1.
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_WORTHLESS.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENATTACKDMG.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSONEREACH.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Broken").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_BROKEN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIFTEENDAMAGE.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Chipped").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_CHIPPED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEDAMAGE.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Bulky").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_BULKY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIFTEENDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIFTEENATTACKSPEED.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Rusted").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_RUSTED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENATTACKDMG.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Clumsy").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_CLUMSY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEDAMAGE.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Short").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SHORT.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSONEREACH.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Broad").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_BROAD.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKDMG.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Thin").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_THIN_TOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEDAMAGE.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Vicious").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_VICIOUS.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSFIFTEENATTACKDMG.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSHALFREACH.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Long").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_LONG.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFREACH.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Sharp").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SHARP.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKDMG.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Keen").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_KEEN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKDMG.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Graceful").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_GRACEFUL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSFIFTEENDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSFIFTEENATTACKSPEED.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Sweeping").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SWEEPING.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTWENTYATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFREACH.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Legendary").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_LEGENDARY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENDIGSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENATTACKSPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSFIFTEENATTACKDMG.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFREACH.get(), 1);
					}
				}
				// Bows and crossbows share one chain of four qualities. Each one adds both
				// MAINHANDTOOL and OFFHANDTOOL along with a single PROJ entry.
				if (itemstack.m_41720_() instanceof BowItem || itemstack.m_41720_() instanceof CrossbowItem) {
					// Clumsy Bow is its own key, separate from Clumsy in the tool chain, so the
					// two chances can be set independently.
					if (Math.random() <= chancejsonobject.get("Clumsy Bow").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_CLUMSY_BOW.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVEPROJ.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Cracked").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_CRACKED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIFTEENPROJ.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Light").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_LIGHT.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSFIVEPROJ.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Powerful").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_POWERFUL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MAINHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENPROJ.get(), 1);
					}
				}
				// This chain of eleven qualities adds WHEN_WORN in place of a hand entry. No armor
				// quality adds MAINHANDTOOL or OFFHANDTOOL.
				if (itemstack.m_41720_() instanceof ArmorItem) {
					if (Math.random() <= chancejsonobject.get("Crumbling").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_CRUMBLING.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSONETOUGHNESS.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUS_1HALFARMOR.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Dented").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_DENTED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUS_1ARMOR.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Heavy").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_HEAVY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENSPEED.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Thick").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_THICK.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVESPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUS_1ARMOR.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Lucky").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_LUCKY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFLUCK.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Springy").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SPRINGY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFJUMPHEIGHT.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Speedy").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SPEEDY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSTENSPEED.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Tough").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_TOUGH.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSONEARMORTOUGHNESS.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Protective").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_PROTECTIVE.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUS_1ARMOR.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Solid").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SOLID.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFKNOCKBACKRES.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Masterful").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_MASTERFUL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.WHEN_WORN.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSONEARMORTOUGHNESS.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUS_1ARMOR.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFKNOCKBACKRES.get(), 1);
					}
				}
				// Shields reuse QUALITY_HEAVY, QUALITY_THICK and QUALITY_SOLID from the armor
				// chain but roll against their own keys. They add OFFHANDTOOL in place of
				// WHEN_WORN.
				if (itemstack.m_41720_() instanceof ShieldItem) {
					if (Math.random() <= chancejsonobject.get("Heavy Shield").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_HEAVY.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSTENSPEED.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Thick Shield").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_THICK.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.MINUSFIVESPEED.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUS_05ARMOR.get(), 1);
					} else if (Math.random() <= chancejsonobject.get("Solid Shield").getAsDouble()) {
						itemstack.m_41663_(RalmeMexModEnchantments.QUALITY_SOLID.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.OFFHANDTOOL.get(), 1);
						itemstack.m_41663_(RalmeMexModEnchantments.PLUSHALFKNOCKBACKRES.get(), 1);
					}
				}
			}
		} catch (IOException exception) {
			// An unreadable chance file skips every roll and leaves the stack as it was. Any
			// mutations already made before the failure stay on the stack.
			exception.printStackTrace();
		}
	}
}
