/*
 * Applies mob effects to a player each tick, based on which quality enchantments the m_44843_
 * checks find on the stack from m_21205_, but only while the potiontrigger flag in the
 * player-variables capability is set. The tick handler and the public overload both feed the
 * private execute. Every MobEffectInstance has a duration of 1, so an effect persists only by
 * being re-applied on later ticks.
 */
package net.ralmemex.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralmemex.init.RalmeMexModEnchantments;
import net.ralmemex.network.RalmeMexModVariables;

@Mod.EventBusSubscriber
public class ApplyhasteProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so effects are applied once per player tick rather than
		// for both phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers outside the event bus; the null event is never read in the body.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// When the capability is absent, potiontrigger is read from a freshly constructed
		// PlayerVariables instead.
		if (entity == null)
			return;
		// the quality enchantment on the main-hand item decides which haste / mining fatigue levels apply
		if ((entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new RalmeMexModVariables.PlayerVariables())).potiontrigger) {
			// The checks form a priority chain: WORTHLESS, RUSTED or POKEY first, then BULKY, then
			// CLUMSY or BROAD, then GRACEFUL, then LEGENDARY, and only the first match applies
			// effects. A non-living entity is tested against ItemStack.f_41583_.
			if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_WORTHLESS.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
					&& EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_RUSTED.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
					&& EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_POKEY.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
				if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_BULKY.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1, 0, false, false));
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1, 2, false, false));
				} else {
					// Both CLUMSY and BROAD must return 0 to reach GRACEFUL; if either is nonzero,
					// the else branch applies f_19598_ at amplifier 3, one above the BULKY level.
					if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_CLUMSY.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
							&& EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_BROAD.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
						if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_GRACEFUL.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
							if (entity instanceof LivingEntity _entity)
								_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1, 0, false, false));
						} else {
							// LEGENDARY counts only when GRACEFUL returns 0, and both grant the
							// same f_19598_ at amplifier 0. With none of the qualities present,
							// nothing is applied.
							if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_LEGENDARY.get(), (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
								if (entity instanceof LivingEntity _entity)
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1, 0, false, false));
							}
						}
					} else {
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1, 0, false, false));
						if (entity instanceof LivingEntity _entity)
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1, 3, false, false));
					}
				}
			} else {
				// Reached when any of WORTHLESS, RUSTED or POKEY is nonzero, even if LEGENDARY is
				// also present, and gives the same pair as BULKY.
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1, 0, false, false));
				if (entity instanceof LivingEntity _entity)
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1, 2, false, false));
			}
		}
	}
}
