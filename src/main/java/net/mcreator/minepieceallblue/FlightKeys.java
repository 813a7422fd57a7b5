package net.mcreator.minepieceallblue;

import net.mcreator.minepieceallblue.client.FlightKeysClient;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Lets common code read movement key states without touching client classes on a dedicated server.
 * Each query returns false unless the level is client-side and the game runs on the client
 * distribution; only then does it ask FlightKeysClient.
 */
public final class FlightKeys {
	private FlightKeys() {
	}

	private static boolean onClient(LevelAccessor world) {
		return world != null && world.m_5776_() && FMLEnvironment.dist == Dist.CLIENT;
	}

	public static boolean jump(LevelAccessor world) {
		// The && short-circuits, so FlightKeysClient is reached only when onClient has already
		// passed.
		return onClient(world) && FlightKeysClient.jump();
	}

	public static boolean sprint(LevelAccessor world) {
		return onClient(world) && FlightKeysClient.sprint();
	}

	public static boolean forward(LevelAccessor world) {
		return onClient(world) && FlightKeysClient.forward();
	}

	public static boolean left(LevelAccessor world) {
		return onClient(world) && FlightKeysClient.left();
	}

	public static boolean right(LevelAccessor world) {
		return onClient(world) && FlightKeysClient.right();
	}

	public static boolean back(LevelAccessor world) {
		return onClient(world) && FlightKeysClient.back();
	}
}
