/*
 * Declares 72 enchantments as lazily built registry entries in the quality_equipment namespace.
 * Each constant pairs a registry id with a supplier that builds the matching Enchantment subclass.
 * The suppliers run only after REGISTRY has been attached to the mod event bus and Forge fires its
 * registry event. From then on, each RegistryObject resolves to its instance. Code elsewhere
 * reaches the enchantments through these constants, so any get() call on them has to come after
 * that event.
 */
package net.ralmemex.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralmemex.enchantment.MainhandtoolEnchantment;
import net.ralmemex.enchantment.Minus1armorEnchantment;
import net.ralmemex.enchantment.Minus1halfarmorEnchantment;
import net.ralmemex.enchantment.MinusfifteenattackspeedEnchantment;
import net.ralmemex.enchantment.MinusfifteendamageEnchantment;
import net.ralmemex.enchantment.MinusfifteendigspeedEnchantment;
import net.ralmemex.enchantment.MinusfifteenprojEnchantment;
import net.ralmemex.enchantment.MinusfiveattackspeedEnchantment;
import net.ralmemex.enchantment.MinusfivedamageEnchantment;
import net.ralmemex.enchantment.MinusfivedigspeedEnchantment;
import net.ralmemex.enchantment.MinusfiveprojEnchantment;
import net.ralmemex.enchantment.MinusfivespeedEnchantment;
import net.ralmemex.enchantment.MinushalfreachEnchantment;
import net.ralmemex.enchantment.MinusonereachEnchantment;
import net.ralmemex.enchantment.MinusonetoughnessEnchantment;
import net.ralmemex.enchantment.MinustenattackdmgEnchantment;
import net.ralmemex.enchantment.MinustenattackspeedEnchantment;
import net.ralmemex.enchantment.MinustendigspeedEnchantment;
import net.ralmemex.enchantment.MinustenspeedEnchantment;
import net.ralmemex.enchantment.OffhandtoolEnchantment;
import net.ralmemex.enchantment.Plus05armorEnchantment;
import net.ralmemex.enchantment.Plus1armorEnchantment;
import net.ralmemex.enchantment.PlusfifteenattackdmgEnchantment;
import net.ralmemex.enchantment.PlusfifteenattackspeedEnchantment;
import net.ralmemex.enchantment.PlusfifteendigspeedEnchantment;
import net.ralmemex.enchantment.PlusfiveattackdmgEnchantment;
import net.ralmemex.enchantment.PlusfiveprojEnchantment;
import net.ralmemex.enchantment.PlushalfjumpheightEnchantment;
import net.ralmemex.enchantment.PlushalfknockbackresEnchantment;
import net.ralmemex.enchantment.PlushalfluckEnchantment;
import net.ralmemex.enchantment.PlushalfreachEnchantment;
import net.ralmemex.enchantment.PlusonearmortoughnessEnchantment;
import net.ralmemex.enchantment.PlustenattackdmgEnchantment;
import net.ralmemex.enchantment.PlustenattackspeedEnchantment;
import net.ralmemex.enchantment.PlustendigspeedEnchantment;
import net.ralmemex.enchantment.PlustenprojEnchantment;
import net.ralmemex.enchantment.PlustenspeedEnchantment;
import net.ralmemex.enchantment.PlustwentyattackspeedEnchantment;
import net.ralmemex.enchantment.QualityBroadEnchantment;
import net.ralmemex.enchantment.QualityBrokenEnchantment;
import net.ralmemex.enchantment.QualityBulkyEnchantment;
import net.ralmemex.enchantment.QualityChippedEnchantment;
import net.ralmemex.enchantment.QualityClumsyBowEnchantment;
import net.ralmemex.enchantment.QualityClumsyEnchantment;
import net.ralmemex.enchantment.QualityCrackedEnchantment;
import net.ralmemex.enchantment.QualityCrumblingEnchantment;
import net.ralmemex.enchantment.QualityCumbersomeEnchantment;
import net.ralmemex.enchantment.QualityDentedEnchantment;
import net.ralmemex.enchantment.QualityGracefulEnchantment;
import net.ralmemex.enchantment.QualityHeavyEnchantment;
import net.ralmemex.enchantment.QualityKeenEnchantment;
import net.ralmemex.enchantment.QualityLegendaryEnchantment;
import net.ralmemex.enchantment.QualityLightEnchantment;
import net.ralmemex.enchantment.QualityLongEnchantment;
import net.ralmemex.enchantment.QualityLuckyEnchantment;
import net.ralmemex.enchantment.QualityMasterfulEnchantment;
import net.ralmemex.enchantment.QualityPokeyEnchantment;
import net.ralmemex.enchantment.QualityPowerfulEnchantment;
import net.ralmemex.enchantment.QualityProtectiveEnchantment;
import net.ralmemex.enchantment.QualityRustedEnchantment;
import net.ralmemex.enchantment.QualitySharpEnchantment;
import net.ralmemex.enchantment.QualityShortEnchantment;
import net.ralmemex.enchantment.QualitySolidEnchantment;
import net.ralmemex.enchantment.QualitySpeedyEnchantment;
import net.ralmemex.enchantment.QualitySpringyEnchantment;
import net.ralmemex.enchantment.QualitySweepingEnchantment;
import net.ralmemex.enchantment.QualityThickEnchantment;
import net.ralmemex.enchantment.QualityThinToolEnchantment;
import net.ralmemex.enchantment.QualityToughEnchantment;
import net.ralmemex.enchantment.QualityViciousEnchantment;
import net.ralmemex.enchantment.QualityWorthlessEnchantment;
import net.ralmemex.enchantment.WhenWornEnchantment;

/**
 * Every member is static final, so the register calls below run when the class is first loaded.
 * That loading has to happen before REGISTRY is attached to the event bus, or the entries are
 * never queued.
 */
public class RalmeMexModEnchantments {
	/**
	 * This must stay the first field. Static initializers run top to bottom, so a register call
	 * placed above it would find REGISTRY still null and class loading would fail with a
	 * NullPointerException. The namespace becomes the left half of every id; for example,
	 * MAINHANDTOOL's full id is quality_equipment:mainhandtool.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "quality_equipment");
	/**
	 * register only records the id and the supplier, so no MainhandtoolEnchantment exists until
	 * the registry event calls the lambda. Calling MAINHANDTOOL.get() before then throws instead
	 * of returning null, so lookups belong in event handlers or gameplay code, not in static
	 * initializers.
	 */
	public static final RegistryObject<Enchantment> MAINHANDTOOL = REGISTRY.register("mainhandtool", () -> new MainhandtoolEnchantment());
	/**
	 * Ids must be valid resource paths: lowercase letters, digits, underscore, hyphen, dot and
	 * slash. The id quality_thin_tool keeps to that set, while the capitalised class name
	 * QualityThinToolEnchantment would be rejected as an id.
	 */
	public static final RegistryObject<Enchantment> QUALITY_THIN_TOOL = REGISTRY.register("quality_thin_tool", () -> new QualityThinToolEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_POKEY = REGISTRY.register("quality_pokey", () -> new QualityPokeyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_RUSTED = REGISTRY.register("quality_rusted", () -> new QualityRustedEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_CLUMSY = REGISTRY.register("quality_clumsy", () -> new QualityClumsyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_GRACEFUL = REGISTRY.register("quality_graceful", () -> new QualityGracefulEnchantment());
	/**
	 * Enchanted items store each enchantment by its full id. Renaming quality_worthless would
	 * leave existing saved items pointing at an id that no longer resolves. Field names like
	 * QUALITY_WORTHLESS only matter to Java code and can be renamed freely.
	 */
	public static final RegistryObject<Enchantment> QUALITY_WORTHLESS = REGISTRY.register("quality_worthless", () -> new QualityWorthlessEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_VICIOUS = REGISTRY.register("quality_vicious", () -> new QualityViciousEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SHARP = REGISTRY.register("quality_sharp", () -> new QualitySharpEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_BROAD = REGISTRY.register("quality_broad", () -> new QualityBroadEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_BROKEN = REGISTRY.register("quality_broken", () -> new QualityBrokenEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_CHIPPED = REGISTRY.register("quality_chipped", () -> new QualityChippedEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SWEEPING = REGISTRY.register("quality_sweeping", () -> new QualitySweepingEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_LONG = REGISTRY.register("quality_long", () -> new QualityLongEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SHORT = REGISTRY.register("quality_short", () -> new QualityShortEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_KEEN = REGISTRY.register("quality_keen", () -> new QualityKeenEnchantment());
	/**
	 * Each id may be registered only once per namespace. A second quality_legendary entry makes
	 * DeferredRegister throw during class loading; it does not replace the first entry.
	 */
	public static final RegistryObject<Enchantment> QUALITY_LEGENDARY = REGISTRY.register("quality_legendary", () -> new QualityLegendaryEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_BULKY = REGISTRY.register("quality_bulky", () -> new QualityBulkyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SOLID = REGISTRY.register("quality_solid", () -> new QualitySolidEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_THICK = REGISTRY.register("quality_thick", () -> new QualityThickEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_PROTECTIVE = REGISTRY.register("quality_protective", () -> new QualityProtectiveEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_CRUMBLING = REGISTRY.register("quality_crumbling", () -> new QualityCrumblingEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_TOUGH = REGISTRY.register("quality_tough", () -> new QualityToughEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_CUMBERSOME = REGISTRY.register("quality_cumbersome", () -> new QualityCumbersomeEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_HEAVY = REGISTRY.register("quality_heavy", () -> new QualityHeavyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_MASTERFUL = REGISTRY.register("quality_masterful", () -> new QualityMasterfulEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_DENTED = REGISTRY.register("quality_dented", () -> new QualityDentedEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_LUCKY = REGISTRY.register("quality_lucky", () -> new QualityLuckyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SPRINGY = REGISTRY.register("quality_springy", () -> new QualitySpringyEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_SPEEDY = REGISTRY.register("quality_speedy", () -> new QualitySpeedyEnchantment());
	/**
	 * The static type is RegistryObject<Enchantment>, so code that needs members declared on
	 * WhenWornEnchantment itself must cast the result of get().
	 */
	public static final RegistryObject<Enchantment> WHEN_WORN = REGISTRY.register("when_worn", () -> new WhenWornEnchantment());
	/**
	 * Entries are queued in declaration order, so the ids from minustendigspeed onward are added
	 * after the quality_ entries above. This order affects only the registration sequence; lookups
	 * go by id.
	 */
	public static final RegistryObject<Enchantment> MINUSTENDIGSPEED = REGISTRY.register("minustendigspeed", () -> new MinustendigspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSTENATTACKDMG = REGISTRY.register("minustenattackdmg", () -> new MinustenattackdmgEnchantment());
	public static final RegistryObject<Enchantment> MINUSTENATTACKSPEED = REGISTRY.register("minustenattackspeed", () -> new MinustenattackspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSONEREACH = REGISTRY.register("minusonereach", () -> new MinusonereachEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIFTEENDAMAGE = REGISTRY.register("minusfifteendamage", () -> new MinusfifteendamageEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIFTEENDIGSPEED = REGISTRY.register("minusfifteendigspeed", () -> new MinusfifteendigspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIFTEENATTACKSPEED = REGISTRY.register("minusfifteenattackspeed", () -> new MinusfifteenattackspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIVEDIGSPEED = REGISTRY.register("minusfivedigspeed", () -> new MinusfivedigspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIVEDAMAGE = REGISTRY.register("minusfivedamage", () -> new MinusfivedamageEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIVEATTACKSPEED = REGISTRY.register("minusfiveattackspeed", () -> new MinusfiveattackspeedEnchantment());
	/**
	 * The supplier builds a new object each time it is called, but Forge calls it once.
	 * PLUSTENATTACKDMG.get() therefore returns one shared instance, and any state stored on that
	 * instance is shared by every item carrying this enchantment.
	 */
	public static final RegistryObject<Enchantment> PLUSTENATTACKDMG = REGISTRY.register("plustenattackdmg", () -> new PlustenattackdmgEnchantment());
	public static final RegistryObject<Enchantment> PLUSTENATTACKSPEED = REGISTRY.register("plustenattackspeed", () -> new PlustenattackspeedEnchantment());
	public static final RegistryObject<Enchantment> PLUSFIVEATTACKDMG = REGISTRY.register("plusfiveattackdmg", () -> new PlusfiveattackdmgEnchantment());
	public static final RegistryObject<Enchantment> PLUSFIFTEENATTACKDMG = REGISTRY.register("plusfifteenattackdmg", () -> new PlusfifteenattackdmgEnchantment());
	public static final RegistryObject<Enchantment> MINUSHALFREACH = REGISTRY.register("minushalfreach", () -> new MinushalfreachEnchantment());
	public static final RegistryObject<Enchantment> PLUSHALFREACH = REGISTRY.register("plushalfreach", () -> new PlushalfreachEnchantment());
	public static final RegistryObject<Enchantment> PLUSFIFTEENDIGSPEED = REGISTRY.register("plusfifteendigspeed", () -> new PlusfifteendigspeedEnchantment());
	public static final RegistryObject<Enchantment> PLUSFIFTEENATTACKSPEED = REGISTRY.register("plusfifteenattackspeed", () -> new PlusfifteenattackspeedEnchantment());
	public static final RegistryObject<Enchantment> PLUSTWENTYATTACKSPEED = REGISTRY.register("plustwentyattackspeed", () -> new PlustwentyattackspeedEnchantment());
	public static final RegistryObject<Enchantment> PLUSTENDIGSPEED = REGISTRY.register("plustendigspeed", () -> new PlustendigspeedEnchantment());
	/**
	 * quality_clumsy_bow is a separate registry entry from quality_clumsy, with its own class. A
	 * shared prefix creates no link between ids in the registry.
	 */
	public static final RegistryObject<Enchantment> QUALITY_CLUMSY_BOW = REGISTRY.register("quality_clumsy_bow", () -> new QualityClumsyBowEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_CRACKED = REGISTRY.register("quality_cracked", () -> new QualityCrackedEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_LIGHT = REGISTRY.register("quality_light", () -> new QualityLightEnchantment());
	public static final RegistryObject<Enchantment> QUALITY_POWERFUL = REGISTRY.register("quality_powerful", () -> new QualityPowerfulEnchantment());
	/**
	 * OFFHANDTOOL and MAINHANDTOOL are registered independently. Nothing in this registration ties
	 * the two together.
	 */
	public static final RegistryObject<Enchantment> OFFHANDTOOL = REGISTRY.register("offhandtool", () -> new OffhandtoolEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIVEPROJ = REGISTRY.register("minusfiveproj", () -> new MinusfiveprojEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIFTEENPROJ = REGISTRY.register("minusfifteenproj", () -> new MinusfifteenprojEnchantment());
	public static final RegistryObject<Enchantment> PLUSFIVEPROJ = REGISTRY.register("plusfiveproj", () -> new PlusfiveprojEnchantment());
	public static final RegistryObject<Enchantment> PLUSTENPROJ = REGISTRY.register("plustenproj", () -> new PlustenprojEnchantment());
	public static final RegistryObject<Enchantment> MINUSONETOUGHNESS = REGISTRY.register("minusonetoughness", () -> new MinusonetoughnessEnchantment());
	/**
	 * Digits are allowed in ids, so minus_1halfarmor and minus_1armor are valid paths. Each
	 * constant name keeps the same underscore split as its id.
	 */
	public static final RegistryObject<Enchantment> MINUS_1HALFARMOR = REGISTRY.register("minus_1halfarmor", () -> new Minus1halfarmorEnchantment());
	public static final RegistryObject<Enchantment> MINUS_1ARMOR = REGISTRY.register("minus_1armor", () -> new Minus1armorEnchantment());
	public static final RegistryObject<Enchantment> MINUSTENSPEED = REGISTRY.register("minustenspeed", () -> new MinustenspeedEnchantment());
	public static final RegistryObject<Enchantment> MINUSFIVESPEED = REGISTRY.register("minusfivespeed", () -> new MinusfivespeedEnchantment());
	/**
	 * The id plus_05armor is text, not a number, so its leading zero is part of the id. Writing
	 * plus_5armor would create a different id.
	 */
	public static final RegistryObject<Enchantment> PLUS_1ARMOR = REGISTRY.register("plus_1armor", () -> new Plus1armorEnchantment());
	public static final RegistryObject<Enchantment> PLUS_05ARMOR = REGISTRY.register("plus_05armor", () -> new Plus05armorEnchantment());
	public static final RegistryObject<Enchantment> PLUSHALFLUCK = REGISTRY.register("plushalfluck", () -> new PlushalfluckEnchantment());
	public static final RegistryObject<Enchantment> PLUSHALFJUMPHEIGHT = REGISTRY.register("plushalfjumpheight", () -> new PlushalfjumpheightEnchantment());
	public static final RegistryObject<Enchantment> PLUSTENSPEED = REGISTRY.register("plustenspeed", () -> new PlustenspeedEnchantment());
	public static final RegistryObject<Enchantment> PLUSONEARMORTOUGHNESS = REGISTRY.register("plusonearmortoughness", () -> new PlusonearmortoughnessEnchantment());
	/**
	 * To add an enchantment, append another field with a unique lowercase id and a supplier for
	 * its class. Nothing else in this file needs to change, because REGISTRY collects every
	 * register call made on it.
	 */
	public static final RegistryObject<Enchantment> PLUSHALFKNOCKBACKRES = REGISTRY.register("plushalfknockbackres", () -> new PlushalfknockbackresEnchantment());
}
