package net.ralmemex;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.Entity;
import net.ralmemex.network.RalmeMexModVariables;
import standin.Host;

/**
 * Test helper: the stand-in host, one per test class (each class runs in its own JVM), with a
 * temporary game directory whose config files the tests write.
 */
public final class TestHost {
	public static final Path GAME_DIR;

	static {
		try {
			// One directory per JVM; config written here before start is what start reads.
			GAME_DIR = Files.createTempDirectory("quality_equipment");
			Files.createDirectories(GAME_DIR.resolve("config/RalmeMex"));
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions, so the failure is wrapped.
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Loads the mod from its built classes and starts the server, reading the config written so far. */
	public static Host start() throws Exception {
		// Reads the built classes, so the mod must be compiled before tests run.
		return new Host(GAME_DIR, Path.of("target/classes"), true);
	}

	/** Writes config/RalmeMex/<name>.json; null deletes it. */
	public static void config(String name, String json) throws Exception {
		Path file = GAME_DIR.resolve("config/RalmeMex/" + name + ".json");
		// Deleting lets tests check how the mod handles a missing file.
		if (json == null)
			Files.deleteIfExists(file);
		else
			Files.writeString(file, json);
	}

	public static RalmeMexModVariables.PlayerVariables variables(Entity player) {
		// Null when the entity lacks the capability.
		return player.getCapability(RalmeMexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
