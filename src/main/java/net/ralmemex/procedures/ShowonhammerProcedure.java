/*
 * Returns the entity's successhammer player variable. A null entity gives false, and an entity
 * without the capability gives the field's value on a fresh PlayerVariables.
 */
package net.ralmemex.procedures;

import net.minecraft.world.entity.Entity;
import net.ralmemex.network.RalmeMexModVariables;

public class ShowonhammerProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalmeMexModVariables.PlayerVariables())).successhammer;
	}
}
