package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.ralmemex.network.RalmeMexModVariables;

/**
 * Loads the quality definitions when the server starts, from config/RalmeMex/qualities.json in the
 * game directory: a JSON array of quality objects. They replace the lists loaded before, and each is
 * also added to the list of every item type it names.
 */
@Mod.EventBusSubscriber
public class LoadQualitiesProcedure {
	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		execute();
	}

	public static void execute() {
		try {
			// The file is read and parsed before anything is cleared, so an IOException leaves the
			// old lists whole.
			JsonArray qualities = new Gson().fromJson(Files.readString(FMLPaths.GAMEDIR.get().resolve("config/RalmeMex/qualities.json")), JsonArray.class);
			// All ten lists are cleared together; leaving one out would keep qualities from the
			// last load in it after a reload.
			RalmeMexModVariables.qualities.clear();
			RalmeMexModVariables.toolreforges.clear();
			RalmeMexModVariables.bowreforges.clear();
			RalmeMexModVariables.shieldreforges.clear();
			RalmeMexModVariables.armorreforges.clear();
			RalmeMexModVariables.helmetreforges.clear();
			RalmeMexModVariables.chestplatereforges.clear();
			RalmeMexModVariables.leggingsreforges.clear();
			RalmeMexModVariables.bootsreforges.clear();
			RalmeMexModVariables.baublereforges.clear();
			for (JsonElement element : qualities) {
				JsonObject quality = element.getAsJsonObject();
				// Added in file order, so positions in qualities follow the file, and each type
				// list keeps the same order.
				RalmeMexModVariables.qualities.add(quality);
				DesignateQualityTypesProcedure.execute(quality);
			}
		} catch (IOException exception) {
			// A missing or unreadable file leaves the lists as they were.
			exception.printStackTrace();
		}
	}
}
