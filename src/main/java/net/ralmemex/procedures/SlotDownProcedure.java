package net.ralmemex.procedures;

import net.minecraft.world.entity.Entity;
import net.ralmemex.network.RalmeMexModVariables;

public class SlotDownProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			RalmeMexModVariables.PlayerVariables _vars = entity.getData(RalmeMexModVariables.PLAYER_VARIABLES);
			// Same flag as SlotUpProcedure sets, so both directions trigger the same refresh.
			// Syncing sends the value to the client.
			_vars.update2 = 1;
			_vars.syncPlayerVariables(entity);
		}
	}
}
