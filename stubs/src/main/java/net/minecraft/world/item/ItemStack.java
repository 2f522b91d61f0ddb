// Stand-in for Minecraft's ItemStack: an item with its enchantments and tag; EMPTY holds no item.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	public static final ItemStack f_41583_ = EMPTY;
	private final Item item;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private CompoundTag tag;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item m_41720_() {
		return item;
	}

	public boolean isEmpty() {
		return item == null;
	}

	public void m_41663_(Enchantment enchantment, int level) {
		// Kept apart from the tag here; Minecraft stores enchantments as a list inside it.
		enchantments.put(enchantment, level);
	}

	/** The enchantments and their levels, in the order they were added. */
	public Map<Enchantment, Integer> getEnchantments() {
		return enchantments;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}
}
