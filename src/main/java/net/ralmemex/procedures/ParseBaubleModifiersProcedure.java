/*
 * Keeps attribute modifiers from reforged Curios items in step with what a player is wearing. It
 * runs on the server on each player tick at END. Once the entity's "baublesUpdate" counter reaches
 * 5, it reads the "Reforge" string of every Curios slot and turns each into an object through
 * GetBaubleReforgeProcedure. It parses the previously saved list from the "baubleModifiers" string
 * and compares the two with ListsMatchProcedure. When they differ, it saves the new list, removes
 * the old modifiers by their derived UUIDs and applies the new ones. Otherwise it re-applies the
 * saved list.
 */
package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralmemex.RalmeMexMod;

@Mod.EventBusSubscriber
public class ParseBaubleModifiersProcedure {
	/**
	 * Client ticks reach execute too, but the isClientSide check there makes them do nothing.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it takes the same path as the tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double num = 0;
		AttributeModifier modifier_placeholder = null;
		JsonObject modifier = new JsonObject();
		JsonObject quality = new JsonObject();
		JsonObject inner_quality = new JsonObject();
		JsonArray modifiers_arr = new JsonArray();
		double index = 0;
		// modifiers holds what the last run saved, parsed back from the stored string;
		// new_modifiers holds what the currently worn items give.
		ArrayList<Object> modifiers = new ArrayList<>();
		ArrayList<Object> new_modifiers = new ArrayList<>();
		{ // initialize temp string value arraylist
			ArrayList<Object> temp_modifiers = new ArrayList<>();
			if (!world.isClientSide() && ModList.get().isLoaded("curios")) {
				// A missing key reads as 0, so a fresh entity waits five server ticks before the
				// first run. Nothing in this method resets the counter, so every tick after that
				// runs the work.
				if (entity.getPersistentData().getDouble("baublesUpdate") >= 5) {
					{ // get current modifier objects
						// Only players are searched for a Curios inventory; any other entity ends
						// up with an empty new list.
						if (entity instanceof Player player) {
							IItemHandler inventory = RalmeMexMod.CuriosApiHelper.getCuriosInventory(player);
							if (inventory != null) {
								for (int i = 0; i < inventory.getSlots(); i++) {
									ItemStack itemStack = inventory.getStackInSlot(i);
									// Only stacks whose tag holds a non-empty "Reforge" string
									// contribute; items without a tag get an empty one and are
									// skipped.
									if (!(itemStack.m_41784_())	// check if item has a reforge
											.getString("Reforge").isEmpty()) {
										new_modifiers.add(GetBaubleReforgeProcedure.execute((itemStack
												.m_41784_())
												.getString("Reforge")));
									}
								}
							}
						}
					}

					{ // get old modifier objects
						temp_modifiers.addAll(new Object() {
							public ArrayList<Object> convert(String stringToConvert, String delimiter) {
								// An empty saved string splits into a single empty element, and
								// the parse below turns that into nothing.
								return new ArrayList<>(Arrays.<String>asList(stringToConvert.split(delimiter)));
							}
						}.convert(

								entity.getPersistentData().getString("baubleModifiers"), "@"

						));
						for (index = 0; index < temp_modifiers.size(); index++) { // convert string objects to json objects
							quality = new Object() {
								public JsonObject parse(String json) {
									try {
										// Gson returns null for an empty string, which the null
										// check drops. Malformed JSON is logged and becomes {},
										// which stays in the list but removes nothing.
										return new Gson().fromJson(json, JsonObject.class);
									} catch (Exception e) {
										RalmeMexMod.LOGGER.error(e);
										return new Gson().fromJson("{}", JsonObject.class);
									}
								}
							}.parse(new Object() {
								public String get(ArrayList<?> _list, double _index) {
									// Elements that are not Strings are parsed as "".
									return _list.get((int) _index) instanceof String string ? string : "";
								}
							}.get(temp_modifiers, index));
							if (quality != null)
								modifiers.add(quality);
						}
					}
					// The saved string is rewritten first, but the local modifiers list still
					// holds the old entries, so the removal pass can still find them.
					if (!ListsMatchProcedure.execute(modifiers, new_modifiers)) { // run if current modifiers are different than those applied
						{ // save current modifiers
							if (!new_modifiers.isEmpty())
								entity.getPersistentData().putString("baubleModifiers",
										new_modifiers.stream().map(e -> String.valueOf(e)).collect(Collectors.joining("@")));
							else
								entity.getPersistentData().putString("baubleModifiers", "");
						}
						{ // remove old modifiers
							if (!modifiers.isEmpty()) {
								for (index = 0; index < modifiers.size(); index++) {
									// num counts stored entries from 1, not inner modifiers, so
									// every modifier of the second stored bauble carries suffix 2.
									num = num + 1;
									quality = new Object() {
										public JsonObject get(ArrayList<?> _list, double _index) {
											return _list.get((int) _index) instanceof JsonObject jsonNode ? jsonNode
													: new JsonObject();
										}
									}.get(modifiers, index);
									// An entry with "bauble" but no "modifiers" array throws. So
									// does an inner modifier missing name, value, operation or
									// attribute.
									if (quality.has("bauble")) {
										inner_quality = quality.get("bauble").getAsJsonObject();
										modifiers_arr = inner_quality.get("modifiers").getAsJsonArray();
										for (int index0 = 0; index0 < modifiers_arr.size(); index0++) {
											modifier = modifiers_arr.get(index0).getAsJsonObject();
											// Any operation other than "addition" or
											// "multiply_total" falls through to
											// MULTIPLY_BASE.
											if (modifier.get("operation").getAsString().equals("addition")) {
												// Removal uses only getId, so the operation chosen
												// here does not change what is removed. The id is a
												// name-based UUID of the lower-cased
												// "quality_equipment:" + name + num. For example,
												// name Speed with num 2 gives
												// "quality_equipment:speed2", and the same inputs
												// always give the same id.
												modifier_placeholder = new AttributeModifier(
														UUID.nameUUIDFromBytes(("quality_equipment:"
																+ modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8)),
														("quality_equipment:" + modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH),
														modifier.get("value").getAsDouble(),
														AttributeModifier.Operation.ADDITION);
											} else if (modifier.get("operation").getAsString().equals("multiply_total")) {
												modifier_placeholder = new AttributeModifier(
														UUID.nameUUIDFromBytes(("quality_equipment:"
																+ modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8)),
														("quality_equipment:" + modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH),
														modifier.get("value").getAsDouble(),
														AttributeModifier.Operation.MULTIPLY_TOTAL);
											} else { // add_multiplied_base
												modifier_placeholder = new AttributeModifier(
														UUID.nameUUIDFromBytes(("quality_equipment:"
																+ modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8)),
														("quality_equipment:" + modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH),
														modifier.get("value").getAsDouble(),
														AttributeModifier.Operation.MULTIPLY_BASE);
											}

											// An attribute id that is not registered gives null,
											// and the removal below then throws, which aborts the
											// tick.
											Attribute attribute = ForgeRegistries.ATTRIBUTES
													.getValue(new ResourceLocation(modifier.get("attribute")
															.getAsString().toLowerCase(Locale.ENGLISH)));

											((LivingEntity) entity).getAttribute(attribute)
													.removeModifier(modifier_placeholder.getId());
										}
									}
								}
							}
						}
						{ // apply new modifiers
							if (!new_modifiers.isEmpty()) {
								// The new list goes to ApplyBaubleModifiersProcedure only after
								// all of the old ids have been removed.
								ApplyBaubleModifiersProcedure.execute(new_modifiers, entity);
							}
						}
					} else { // apply modifiers if current equal to existing and it is not empty to save calculation
						if (!modifiers.isEmpty()) {
							// When the worn items have not changed, every run passes the saved
							// list to ApplyBaubleModifiersProcedure again.
							ApplyBaubleModifiersProcedure.execute(modifiers, entity);
						}
					}
				}
				// The counter rises on every server tick while Curios is loaded, whether or not
				// the work above ran.
				entity.getPersistentData().putDouble("baublesUpdate", entity.getPersistentData().getDouble("baublesUpdate") + 1);
			}
		}
	}
}
