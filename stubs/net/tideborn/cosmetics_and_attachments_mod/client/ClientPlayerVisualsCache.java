// Stand-in for the attachments mod's ClientPlayerVisualsCache (not rebuilt here): the client's copy of each entity's visuals, by entity id.
// The server-side calls of the stand-in API copy their result here at once (the in-process "sync").
package net.tideborn.cosmetics_and_attachments_mod.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisuals;

public final class ClientPlayerVisualsCache {
	private static final Map<Integer, Visuals> CACHE = new HashMap<>();

	private ClientPlayerVisualsCache() {
	}

	public static class Visuals {
		/** Normalised attachment id -> texture. */
		public final Map<String, String> attachments = new LinkedHashMap<>();
		public boolean hidePlayer;
		public int hiddenParts;
	}

	public static synchronized Visuals get(int entityId) {
		return CACHE.get(entityId);
	}

	public static synchronized void sync(int entityId, PlayerVisuals visuals) {
		Visuals v = new Visuals();
		visuals.attachments.forEach((id, a) -> v.attachments.put(normId(id), a.texture));
		v.hidePlayer = visuals.hideVanilla;
		v.hiddenParts = visuals.hiddenMask;
		CACHE.put(entityId, v);
	}

	public static synchronized void remove(int entityId) {
		CACHE.remove(entityId);
	}

	public static boolean effectiveHidePlayer(Visuals v) {
		return v != null && v.hidePlayer;
	}

	public static int effectiveHiddenParts(Visuals v) {
		return v == null ? 0 : v.hiddenParts;
	}

	public static String normId(String id) {
		return id == null ? "" : id.trim().toLowerCase(Locale.ROOT);
	}
}
