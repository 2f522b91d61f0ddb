package net.ralmemex.procedures;

import com.google.gson.JsonObject;

import net.ralmemex.network.RalmeMexModVariables;

/**
 * Adds a quality to the list of each item type it has a section for ("tool", "bow", "shield",
 * "armor", "helmet", "chestplate", "leggings", "boots", "bauble").
 */
public class DesignateQualityTypesProcedure {
	/**
	 * The checks are independent, so a quality with several sections goes into several lists as
	 * the same object. Calling this twice for one quality adds it twice.
	 */
	public static void execute(JsonObject quality) {
		if (quality.has("tool"))
			RalmeMexModVariables.toolreforges.add(quality);
		if (quality.has("bow"))
			RalmeMexModVariables.bowreforges.add(quality);
		if (quality.has("shield"))
			RalmeMexModVariables.shieldreforges.add(quality);
		if (quality.has("armor"))
			RalmeMexModVariables.armorreforges.add(quality);
		if (quality.has("helmet"))
			RalmeMexModVariables.helmetreforges.add(quality);
		if (quality.has("chestplate"))
			RalmeMexModVariables.chestplatereforges.add(quality);
		if (quality.has("leggings"))
			RalmeMexModVariables.leggingsreforges.add(quality);
		if (quality.has("boots"))
			RalmeMexModVariables.bootsreforges.add(quality);
		if (quality.has("bauble"))
			RalmeMexModVariables.baublereforges.add(quality);
	}
}
