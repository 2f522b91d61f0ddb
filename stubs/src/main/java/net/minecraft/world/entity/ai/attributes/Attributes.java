// Stand-in for Minecraft's Attributes: the ones the mod uses, registered under their ids when this class loads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
	public static final Attribute f_22278_ = register("generic.knockback_resistance", 0);
	public static final Attribute f_22279_ = register("generic.movement_speed", 0.7);
	public static final Attribute f_22284_ = register("generic.armor", 0);
	public static final Attribute f_22285_ = register("generic.armor_toughness", 0);
	public static final Attribute f_22286_ = register("generic.luck", 0);

	private static Attribute register(String id, double defaultValue) {
		Attribute attribute = new Attribute(defaultValue);
		ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
		return attribute;
	}
}
