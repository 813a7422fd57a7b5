// Stand-in for the attachments mod's BoneMountedRegistry (not rebuilt here): the registered profiles by id.
package net.tideborn.cosmetics_and_attachments_mod.client.render.bone;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BoneMountedRegistry {
	private static final Map<String, BoneMountedProfile> PROFILES = new LinkedHashMap<>();

	private BoneMountedRegistry() {
	}

	public static synchronized void register(BoneMountedProfile profile) {
		PROFILES.put(profile.id, profile);
	}

	public static synchronized BoneMountedProfile get(String id) {
		return PROFILES.get(id);
	}

	public static synchronized Map<String, BoneMountedProfile> all() {
		return Collections.unmodifiableMap(new LinkedHashMap<>(PROFILES));
	}
}
