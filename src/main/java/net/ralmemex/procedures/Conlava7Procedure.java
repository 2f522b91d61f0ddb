/*
 * Shows gauge step 7 once the stored lava is at least 7.
 */
package net.ralmemex.procedures;

import net.minecraft.world.level.LevelAccessor;

public class Conlava7Procedure {
	public static boolean execute(LevelAccessor world, int x, int y, int z) {
		return Conlava1Procedure.lava(world, x, y, z) >= 7;
	}
}
