// Stand-in for Minecraft's LivingEntity: health, equipment, attributes and effects; being hurt posts LivingAttackEvent before health is taken.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health = 20;

	protected LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return items.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		items.put(slot, stack);
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return getAttribute(attribute);
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, AttributeInstance::new);
	}

	/**
	 * Not clamped, unlike Minecraft, which keeps health between 0 and max health.
	 */
	public void m_21153_(float health) {
		this.health = health;
	}

	public float m_21223_() {
		return health;
	}

	/**
	 * Replaces any existing effect outright, while Minecraft merges them.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.getEffect(), effect);
		return true;
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	/** Counts every effect down a tick and drops those that ran out. */
	protected void tickEffects() {
		effects.values().removeIf(effect -> !effect.tick());
	}

	/**
	 * Ignores the event's cancellation, armour and absorption, so the full amount always comes off
	 * health, unlike Minecraft.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
		m_21153_(m_21223_() - amount);
		return true;
	}
}
