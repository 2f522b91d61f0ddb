/*
 * When a HitboxreachEntity is attacked, picks the LivingEntity closest to a point derived from the
 * attacker's ClipContext result and calls m_6469_ on it. This happens only if the attacker's
 * m_21205_ stack has LONG, SWEEPING or LEGENDARY quality. The attack handler unpacks the target,
 * its level, the source from m_7639_ and the amount into the private execute, which the public
 * overload also feeds with a null event. Only one branch runs per attack, tested in the order
 * LONG, SWEEPING, LEGENDARY. The attack event itself is neither cancelled nor changed here.
 */
package net.ralmemex.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralmemex.entity.HitboxreachEntity;
import net.ralmemex.init.RalmeMexModEnchantments;

@Mod.EventBusSubscriber
public class DamageProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		// Guards the event and its entity; a null result from m_7639_ is caught by the first check
		// in execute instead.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Lets other code run the same redirect without an event. world is what m_6443_ searches,
	 * while the ray is always cast in sourceentity.f_19853_.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity, double amount) {
		if (entity == null || sourceentity == null)
			return;
		// hitting the reach hitbox passes the damage on to the living entity nearest to where the attacker's view ray ends
		if (entity instanceof HitboxreachEntity) {
			// A non-living attacker is tested against ItemStack.f_41583_. LONG wins over the later
			// branches, so a stack with both LONG and LEGENDARY passes the plain amount without
			// the bonus.
			if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_LONG.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
				// Builds a ClipContext from sourceentity.m_20299_(1) toward that point offset by
				// m_20252_(1) through m_82490_(3.5), using outline block shapes and no fluids. It
				// runs this with m_45547_ and reads the three coordinates of its m_82425_ result,
				// rebuilding the whole expression for each coordinate here and again for
				// compareDistOf. The AABB.m_165882_ box with 15, 15, 15 around that point bounds
				// the m_6443_ search, and e -> true keeps every LivingEntity returned.
				world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()),
						15, 15, 15),
						e -> true).stream().sorted(new Object() {
					// An anonymous object captures the three coordinates into a comparator.
					// Sorting by ascending m_20275_ puts the entity with the smallest value first,
					// which findFirst then takes.
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()))
						.findFirst().orElse(null)
						.m_6469_(DamageSource.f_19318_, (float) amount);
			} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_SWEEPING.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
				// Same search and selection as the LONG branch; only the checked enchantment
				// differs, so SWEEPING passes the unchanged amount to a single entity.
				world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()),
						15, 15, 15),
						e -> true).stream().sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()))
						.findFirst().orElse(null)
						.m_6469_(DamageSource.f_19318_, (float) amount);
			} else if (EnchantmentHelper.m_44843_(RalmeMexModEnchantments.QUALITY_LEGENDARY.get(), (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
				// LEGENDARY runs the same search, but the chosen entity receives amount + amount *
				// 0.15, cast to float, so 8 becomes 9.2 and 10 becomes 11.5. Every branch uses
				// DamageSource.f_19318_ rather than the source of the triggering attack.
				world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()),
						15, 15, 15),
						e -> true).stream().sorted(new Object() {
					// Identical comparator helper; each branch declares its own anonymous object.
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123341_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123342_(),
						sourceentity.f_19853_.m_45547_(new ClipContext(sourceentity.m_20299_(1), (sourceentity.m_20299_(1).m_82549_((sourceentity.m_20252_(1)).m_82490_(3.5))), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, sourceentity)).m_82425_().m_123343_()))
						.findFirst().orElse(null)
						.m_6469_(DamageSource.f_19318_, (float) (amount + amount * 0.15));
			}
		}
	}
}
