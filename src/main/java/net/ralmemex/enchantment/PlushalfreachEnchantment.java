/*
 * Declares a common-rarity enchantment for any item with durability, checked in the slots its
 * creator passes.
 */
package net.ralmemex.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class PlushalfreachEnchantment extends Enchantment {
	public PlushalfreachEnchantment(EquipmentSlot... slots) {
		super(Rarity.COMMON, EnchantmentCategory.BREAKABLE, slots);
	}

	/**
	 * All four flags are fixed: true here and in m_6589_, false in the other two.
	 */
	@Override
	public boolean m_6591_() {
		return true;
	}

	@Override
	public boolean m_6589_() {
		return true;
	}

	@Override
	public boolean m_6592_() {
		return false;
	}

	@Override
	public boolean m_6594_() {
		return false;
	}
}
