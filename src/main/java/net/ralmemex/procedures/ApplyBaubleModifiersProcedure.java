package net.ralmemex.procedures;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adds the bauble modifiers of each quality in the list: the inverse of the removal in
 * ParseBaubleModifiersProcedure, with the same ids, numbered by the quality's 1-based position. A
 * modifier that is already there is replaced, so running this again on every tick changes nothing.
 */
public class ApplyBaubleModifiersProcedure {
	public static void execute(ArrayList<Object> qualities, Entity entity) {
		if (!(entity instanceof LivingEntity livingEntity))
			return;
		// Counts every entry, skipped ones too, so the number is the list position. A "Health"
		// modifier on the second entry gets id "quality_equipment:health2.0", because num is a
		// double.
		double num = 0;
		for (Object entry : qualities) {
			num = num + 1;
			// Non-objects and qualities with no bauble section are skipped but still take up a
			// number.
			if (!(entry instanceof JsonObject quality) || !quality.has("bauble"))
				continue;
			for (JsonElement element : quality.get("bauble").getAsJsonObject().get("modifiers").getAsJsonArray()) {
				JsonObject modifier = element.getAsJsonObject();
				String id = ("quality_equipment:" + modifier.get("name").getAsString() + num).toLowerCase(Locale.ENGLISH);
				// Name-based UUID, so the same id gives the same UUID on every run and in the
				// removal.
				UUID uuid = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8));
				String operation = modifier.get("operation").getAsString();
				AttributeInstance attribute = livingEntity.getAttribute(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(modifier.get("attribute").getAsString().toLowerCase(Locale.ENGLISH))));
				// Removing first makes re-adding repeatable; adding a transient modifier whose
				// UUID is already present throws.
				attribute.removeModifier(uuid);
				// Any operation other than "addition" or "multiply_total" becomes MULTIPLY_BASE,
				// misspellings included.
				attribute.addTransientModifier(new AttributeModifier(uuid, id, modifier.get("value").getAsDouble(),
						operation.equals("addition") ? AttributeModifier.Operation.ADDITION
								: operation.equals("multiply_total") ? AttributeModifier.Operation.MULTIPLY_TOTAL : AttributeModifier.Operation.MULTIPLY_BASE));
			}
		}
	}
}
