/*
 * Keeps a player's attributes in step with the reforge keys on the stack in their head slot,
 * checked once at the end of each player tick. Each call reads a JSON stats file, then checks
 * eleven boolean keys in a fixed order, and a per-player scoreboard score named helm1 to helm11
 * records whether that key's bonus is applied. A set key with a score below 1 applies the bonus
 * and sets the score to 1; an unset key with a score of exactly 1 reverses it and sets 0, so for a
 * player a bonus is added once per wear rather than every tick. Amounts for the f_22279_ attribute
 * are a fraction of its current value and are kept in capability fields, so removal undoes exactly
 * what was applied, while flat amounts are read from the file again on removal. The clone handler
 * shares these scores and zeroes them after a death.
 */
package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.ralmemex.network.RalmeMexModVariables;

/**
 * Holds no fields: all state kept between ticks lives in the player's scoreboard scores and in the
 * mod's player-variables capability, so the static handlers keep nothing of their own between
 * calls.
 */
@Mod.EventBusSubscriber
public class ArmorHelmetProcedure {
	/**
	 * Forge posts this event at both the START and the END phase of each player tick, so filtering
	 * on END makes the procedure run once per player per tick instead of twice.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * A player who died comes back as a new entity with default attributes, while the scoreboard
	 * keeps the "helmN" flags under the player's name. The flags go back to 0, so no bonus is taken
	 * from the defaults and a helmet worn again gets its bonuses anew.
	 */
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Clones that do not come from a death leave the scores unchanged, so execute still sees
		// any recorded bonus as applied and does not add it again.
		if (event.isWasDeath()) {
			Scoreboard _sc = event.getEntity().m_36329_();
			// Covers helm1 through helm11, the same eleven objective names that execute uses; a
			// reforge given a new number there needs that number covered by this loop as well.
			for (int helm = 1; helm <= 11; helm++) {
				Objective _so = _sc.m_83477_("helm" + helm);
				// Objectives that were never created are skipped and none is created here, since
				// getScore in execute already reads a missing objective as 0.
				if (_so != null)
					_sc.m_83471_(event.getEntity().m_6302_(), _so).m_83402_(0);
			}
		}
	}

	/**
	 * Entry point for callers that have no event; it does the same work as the tick handler for
	 * the given entity.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Works in one pass: read the stats file, then check the eleven keys one after another. The
	 * checks do not depend on each other, so several reforges on one helmet can all be applied in
	 * the same call.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity does nothing, not even the file read.
		if (entity == null)
			return;
		File stats = new File("");
		JsonObject statsJson = new JsonObject();
		// Resolves to <game dir>/config/RalmeMex/reforgestats.json. The file is read on
		// every call, so values edited there are used from the next tick on.
		stats = new File((FMLPaths.GAMEDIR.get().toString() + "/config/RalmeMex/"), File.separator + "reforgestats.json");

		// FileReader uses the platform default charset, and a missing file throws
		// FileNotFoundException, which is an IOException and so reaches the catch below. The
		// reader is closed when the try block ends, also on the early return after a null parse.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(stats))) {
			StringBuilder jsonBuilder = new StringBuilder();
			String line;
			// Lines are joined with no separator; JSON treats line breaks between tokens as
			// whitespace, so the joined text parses the same as the file itself.
			while ((line = bufferedReader.readLine()) != null) {
				jsonBuilder.append(line);
			}
			// The file must hold one JSON object. Each stat is later read with
			// get(key).getAsDouble(), so every key that a set reforge uses must be present in the
			// file with a numeric value.
			statsJson = new Gson().fromJson(jsonBuilder.toString(), JsonObject.class);
			// An empty file parses to null and is taken as a missing one.
			if (statsJson == null)
				return;
			// Each "helmN" score is 1 while the matching reforge bonus is applied to the player's attributes
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Solid")) {
				// The anonymous getScore returns the player's score in the named objective, or 0
				// when the entity is not a Player or the objective does not exist yet, so a
				// never-created objective reads as not applied. Every check below uses an
				// identical copy of this helper.
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm1", entity) < 1) {
					// Apply step: the score is set to 1 first, then the Solid stat is added to the
					// current f_22278_ value. Example: a value of 0.0 and a stat of 0.1 give 0.1,
					// and later ticks find the score at 1 and skip this branch for as long as the
					// key stays set.
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm1");
						if (_so == null) {
							// Created on first use, with an INTEGER render type and the
							// objective's own name as its display name.
							_so = _sc.m_83436_("helm1", ObjectiveCriteria.f_83588_, Component.m_237113_("helm1"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22115_() + statsJson.get("Solid Positive Knockback Resistance Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm1", entity) == 1) {
				// Removal step: the score goes back to 0, then the stat is subtracted as the file
				// holds it now. The value returns to its start only if this stat equals the one
				// added; with 0.1 added and 0.15 read here, a start of 0.0 ends at -0.05.
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm1");
					if (_so == null) {
						_so = _sc.m_83436_("helm1", ObjectiveCriteria.f_83588_, Component.m_237113_("helm1"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22115_() - statsJson.get("Solid Positive Knockback Resistance Stat").getAsDouble()));
			}
			// Thick changes two attributes at once: a flat f_22284_ raise taken from the file and
			// an f_22279_ cut sized from the current value. Only the cut is stored, in
			// helmspeedsaver.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Thick")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm2", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm2");
						if (_so == null) {
							_so = _sc.m_83436_("helm2", ObjectiveCriteria.f_83588_, Component.m_237113_("helm2"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					// The cut is a fraction of the current f_22279_ value, not a fixed amount:
					// with a value of 0.1 and a stat of 0.2, the saved amount is 0.02, and the
					// subtraction below leaves 0.08.
					double _setval = ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_() * statsJson.get("Thick Negative Speed Stat").getAsDouble();
					// The amount is stored and synced before the subtraction because the
					// subtraction reads it back from the capability. If the capability is absent,
					// the store is skipped and the subtraction uses the field of a fresh
					// PlayerVariables instead.
					entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.helmspeedsaver = _setval;
						capability.syncPlayerVariables(entity);
					});
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() + statsJson.get("Thick Positive Armor Stat").getAsDouble()));
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
							- (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).helmspeedsaver));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm2", entity) == 1) {
				// The removal adds back helmspeedsaver, which only Thick writes; Heavy and Speedy
				// keep their amounts in heavyspeedsaver and speedyspeedsaver.
				if (entity instanceof Player _player) {
					// The f_22284_ part is taken back with the file's current Thick armor stat,
					// but the f_22279_ part adds back the saved amount, so in the example 0.08
					// plus the saved 0.02 gives 0.1 again even if the speed stat in the file has
					// changed meanwhile.
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm2");
					if (_so == null) {
						_so = _sc.m_83436_("helm2", ObjectiveCriteria.f_83588_, Component.m_237113_("helm2"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() - statsJson.get("Thick Positive Armor Stat").getAsDouble()));
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
						+ (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).helmspeedsaver));
			}
			// Protective raises f_22284_, the same attribute as Thick's flat part, and removal
			// subtracts the same key; with both keys set the two amounts simply add on one value.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Protective")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm3", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm3");
						if (_so == null) {
							_so = _sc.m_83436_("helm3", ObjectiveCriteria.f_83588_, Component.m_237113_("helm3"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() + statsJson.get("Protective Positive Armor Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm3", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm3");
					if (_so == null) {
						_so = _sc.m_83436_("helm3", ObjectiveCriteria.f_83588_, Component.m_237113_("helm3"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() - statsJson.get("Protective Positive Armor Stat").getAsDouble()));
			}
			// Crumbling goes the other way: applying subtracts its two stats from f_22284_ and
			// f_22285_, and removal adds them back. With f_22284_ at 5.0 and a stat of 2.0, the
			// value is 3.0 while the key stays set.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Crumbling")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm4", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm4");
						if (_so == null) {
							_so = _sc.m_83436_("helm4", ObjectiveCriteria.f_83588_, Component.m_237113_("helm4"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() - statsJson.get("Crumbling Negative Armor Stat").getAsDouble()));
					((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
							- statsJson.get("Crumbling Negative Armor Toughness Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm4", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm4");
					if (_so == null) {
						_so = _sc.m_83436_("helm4", ObjectiveCriteria.f_83588_, Component.m_237113_("helm4"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() + statsJson.get("Crumbling Negative Armor Stat").getAsDouble()));
				((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
						+ statsJson.get("Crumbling Negative Armor Toughness Stat").getAsDouble()));
			}
			// Tough adds a flat amount to f_22285_, the attribute Crumbling lowers, so with both
			// keys set the two amounts combine on the same value.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Tough")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm5", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm5");
						if (_so == null) {
							_so = _sc.m_83436_("helm5", ObjectiveCriteria.f_83588_, Component.m_237113_("helm5"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
							+ statsJson.get("Tough Positive Armor Toughness Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm5", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm5");
					if (_so == null) {
						_so = _sc.m_83436_("helm5", ObjectiveCriteria.f_83588_, Component.m_237113_("helm5"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
						- statsJson.get("Tough Positive Armor Toughness Stat").getAsDouble()));
			}
			// Heavy sizes its cut from the f_22279_ value at this point, after Thick has already
			// run in the same call. Starting at 0.1 with Thick at 0.2 and Heavy at 0.1: Thick
			// saves 0.02 and leaves 0.08, then Heavy saves 0.008 and leaves 0.072.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Heavy")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm6", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm6");
						if (_so == null) {
							_so = _sc.m_83436_("helm6", ObjectiveCriteria.f_83588_, Component.m_237113_("helm6"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					// Stored in its own field, heavyspeedsaver, so that Thick's amount stays.
					double _setval1 = ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_() * statsJson.get("Heavy Negative Speed Stat").getAsDouble();
					// Same store-then-read order as Thick: the subtraction below reads
					// heavyspeedsaver back from the capability, so the store has to come first.
					entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.heavyspeedsaver = _setval1;
						capability.syncPlayerVariables(entity);
					});
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
							- (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).heavyspeedsaver));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm6", entity) == 1) {
				// Adds back the saved amount. Continuing the example, removing both in one call
				// runs Thick's removal first, 0.072 + 0.02 = 0.092, then Heavy's, + 0.008 = 0.1,
				// because each one uses its own field.
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm6");
					if (_so == null) {
						_so = _sc.m_83436_("helm6", ObjectiveCriteria.f_83588_, Component.m_237113_("helm6"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
						+ (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).heavyspeedsaver));
			}
			// Masterful raises three values at once: f_22285_, f_22284_ and f_22278_, the last
			// being the one Solid raises. Removal subtracts the same three keys, read from the
			// file at that time.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Masterful")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm7", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm7");
						if (_so == null) {
							_so = _sc.m_83436_("helm7", ObjectiveCriteria.f_83588_, Component.m_237113_("helm7"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
							+ statsJson.get("Masterful Positive Armor Toughness Stat").getAsDouble()));
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() + statsJson.get("Masterful Positive Armor Stat").getAsDouble()));
					((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22115_()
							+ statsJson.get("Masterful Positive Knockback Resistance Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm7", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm7");
					if (_so == null) {
						_so = _sc.m_83436_("helm7", ObjectiveCriteria.f_83588_, Component.m_237113_("helm7"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22115_()
						- statsJson.get("Masterful Positive Armor Toughness Stat").getAsDouble()));
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() - statsJson.get("Masterful Positive Armor Stat").getAsDouble()));
				((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22115_()
						- statsJson.get("Masterful Positive Knockback Resistance Stat").getAsDouble()));
			}
			// Dented subtracts a flat f_22284_ amount while the key is set; for example, 5.0 with
			// a stat of 1.0 becomes 4.0, and removal adds back the file's current value.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Dented")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm8", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm8");
						if (_so == null) {
							_so = _sc.m_83436_("helm8", ObjectiveCriteria.f_83588_, Component.m_237113_("helm8"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() - statsJson.get("Dented Negative Armor Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm8", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm8");
					if (_so == null) {
						_so = _sc.m_83436_("helm8", ObjectiveCriteria.f_83588_, Component.m_237113_("helm8"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_() + statsJson.get("Dented Negative Armor Stat").getAsDouble()));
			}
			// Lucky is the only branch that touches f_22286_; it adds a flat amount on apply and
			// subtracts the same key on removal.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Lucky")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm9", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm9");
						if (_so == null) {
							_so = _sc.m_83436_("helm9", ObjectiveCriteria.f_83588_, Component.m_237113_("helm9"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22115_() + statsJson.get("Lucky Positive Luck Stat").getAsDouble()));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm9", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm9");
					if (_so == null) {
						_so = _sc.m_83436_("helm9", ObjectiveCriteria.f_83588_, Component.m_237113_("helm9"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22115_() - statsJson.get("Lucky Positive Luck Stat").getAsDouble()));
			}
			// Speedy raises f_22279_, sized like Thick and Heavy from the current value, which by
			// now reflects both of them in this call. With 0.072 and a stat of 0.25, the saved
			// amount is 0.018 and the value becomes 0.09.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Speedy")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm10", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm10");
						if (_so == null) {
							_so = _sc.m_83436_("helm10", ObjectiveCriteria.f_83588_, Component.m_237113_("helm10"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					// Computed from the attribute value before the bonus is added, then stored in
					// speedyspeedsaver, its own field beside those of Thick and Heavy.
					double _setval2 = ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_() * statsJson.get("Speedy Positive Speed Stat").getAsDouble();
					// Stored and synced before the addition below, which reads speedyspeedsaver
					// back from the capability.
					entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.speedyspeedsaver = _setval2;
						capability.syncPlayerVariables(entity);
					});
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
							+ (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).speedyspeedsaver));
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm10", entity) == 1) {
				// Subtracts exactly the saved speedyspeedsaver rather than a new fraction, so a
				// value raised from 0.072 to 0.09 returns to 0.072 if nothing else has changed it.
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm10");
					if (_so == null) {
						_so = _sc.m_83436_("helm10", ObjectiveCriteria.f_83588_, Component.m_237113_("helm10"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22100_((((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_()
						- (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).speedyspeedsaver));
			}
			// Springy reads no key from the file: instead of an attribute, it changes the
			// capability's jumpheight by a fixed 1.0.
			if ((entity instanceof LivingEntity ? ((LivingEntity) entity).m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128471_("Springy")) {
				if (new Object() {
					public int getScore(String score, Entity entity) {
						if (entity instanceof Player _player) {
							Scoreboard _sc = _player.m_36329_();
							Objective _so = _sc.m_83477_(score);
							if (_so != null) {
								Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
								return _scv.m_83400_();
							}
						}
						return 0;
					}
				}.getScore("helm11", entity) < 1) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_("helm11");
						if (_so == null) {
							_so = _sc.m_83436_("helm11", ObjectiveCriteria.f_83588_, Component.m_237113_("helm11"), ObjectiveCriteria.RenderType.INTEGER);
						}
						Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
						_scv.m_83402_(1);
					}
					// Read through orElse, so a missing capability yields the default
					// PlayerVariables value, while the write below is skipped in that case.
					// Example: 2.0 becomes 3.0.
					double _setval3 = (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).jumpheight + 1.0;
					entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.jumpheight = _setval3;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (new Object() {
				public int getScore(String score, Entity entity) {
					if (entity instanceof Player _player) {
						Scoreboard _sc = _player.m_36329_();
						Objective _so = _sc.m_83477_(score);
						if (_so != null) {
							Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
							return _scv.m_83400_();
						}
					}
					return 0;
				}
			}.getScore("helm11", entity) == 1) {
				if (entity instanceof Player _player) {
					Scoreboard _sc = _player.m_36329_();
					Objective _so = _sc.m_83477_("helm11");
					if (_so == null) {
						_so = _sc.m_83436_("helm11", ObjectiveCriteria.f_83588_, Component.m_237113_("helm11"), ObjectiveCriteria.RenderType.INTEGER);
					}
					Score _scv = _sc.m_83471_(_player.m_6302_(), _so);
					_scv.m_83402_(0);
				}
				// Removal takes back exactly the fixed 1.0, so 3.0 returns to 2.0; because the
				// step is fixed, it does not depend on the file staying unchanged the way the flat
				// attribute stats do.
				double _setval4 = (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).jumpheight - 1.0;
				entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.jumpheight = _setval4;
					capability.syncPlayerVariables(entity);
				});
			}
		} catch (IOException e) {
			// A missing, unreadable or empty stats file ends the call here, with no flag or attribute
			// changes. Applied bonuses are then not removed until the file can be read again.
			e.printStackTrace();
		}
	}
}
