package net.ralmemex.procedures;

import java.util.ArrayList;

public class ListsMatchProcedure {
	/**
	 * True when both lists hold equal objects in the same order.
	 */
	public static boolean execute(ArrayList<Object> first, ArrayList<Object> second) {
		// Elements are compared with equals, so two JsonObjects with the same members match.
		return first.equals(second);
	}
}
