/*
 * Sets the entity's update2 player variable to 1 and syncs it. A null entity, or one without the
 * player-variables capability, is left alone.
 */
package net.ralmemex.procedures;

import net.minecraft.world.entity.Entity;
import net.ralmemex.network.RalmeMexModVariables;

public class SlotDownProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 1;
			entity.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.update2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
