/*
 * Listens for every LivingAttackEvent on the Forge event bus and, when both the attacked entity
 * and the source's m_7639_ entity are non-null, moves the attacked entity's m_21223_ value up or
 * down by a fraction of the attack amount. The handler forwards the entity, source entity and
 * amount to a private execute. That method walks a fixed else-if chain of thirteen
 * RalmeMexModEnchantments quality checks on the source entity's m_21205_ stack and applies only
 * the first match. No state is kept between calls.
 */
package net.ralmemex.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralmemex.init.RalmeMexModEnchantments;

@Mod.EventBusSubscriber
public class TestdmgProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The float from getAmount is widened to double here; the later sum is cast back to
			// float. The m_7639_ result may be null, and execute's guard handles that.
			execute(event, event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Public entry for callers that have no event; the event argument is never read by the private
	 * body, so the result matches the handler path.
	 */
	public static void execute(Entity entity, Entity sourceentity, double amount) {
		execute(null, entity, sourceentity, amount);
	}

	// Shifts the target's health by a share of the damage, depending on the quality enchantment of the attacker's main-hand item.
	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity, double amount) {
		// Both entities are required, because the checks read the source's stack and the changes
		// write to the target.
		if (entity == null || sourceentity == null)
			return;
		// Order decides the outcome: a stack carrying both QUALITY_WORTHLESS and QUALITY_LEGENDARY
		// takes only this first branch. Any non-zero m_44843_ result counts as a match. A source
		// that is not a LivingEntity is checked against ItemStack.f_41583_ instead.
		if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_WORTHLESS.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				// Example: m_21223_ returns 20.0 and amount is 10, so 20.0 + 10 * 0.1 = 21.0 goes
				// to m_21153_. The -1 fallback is never used because this line only runs after the
				// instanceof check has passed.
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_BROKEN.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.15));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_RUSTED.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_CLUMSY.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.05));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_CHIPPED.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.05));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_BROAD.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				// From this branch on, the factor is subtracted (THIN_TOOL is the only one that
				// adds). With 20.0 and amount 10, BROAD passes 20.0 - 1.0 = 19.0.
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_THIN_TOOL.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount * 0.05));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_KEEN.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_POKEY.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.05));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_VICIOUS.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.15));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_SHARP.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_GRACEFUL.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.1));
			}
		} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_LEGENDARY.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
			if (entity instanceof LivingEntity _entity) {
				// When no quality matches, nothing changes, and in every case the event itself is
				// left untouched.
				_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - amount * 0.15));
			}
		}
	}
}
