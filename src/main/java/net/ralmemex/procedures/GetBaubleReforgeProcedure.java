package net.ralmemex.procedures;

import com.google.gson.JsonObject;

import net.ralmemex.network.RalmeMexModVariables;

public class GetBaubleReforgeProcedure {
	/**
	 * The bauble quality with this name, or an empty object, which has no modifiers, when there is
	 * none.
	 */
	public static JsonObject execute(String name) {
		for (Object entry : RalmeMexModVariables.baublereforges) {
			// The first match in list order wins when names repeat; entries without a name are
			// skipped.
			if (entry instanceof JsonObject quality && quality.has("name") && quality.get("name").getAsString().equals(name))
				return quality;
		}
		return new JsonObject();
	}
}
