// Stand-in for the attachments mod's VanillaAttachmentRegistry (not rebuilt here): the registered plain-model profiles by id.
package net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VanillaAttachmentRegistry {
	private static final Map<String, VanillaAttachmentProfile> PROFILES = new LinkedHashMap<>();

	private VanillaAttachmentRegistry() {
	}

	public static synchronized void register(VanillaAttachmentProfile profile) {
		PROFILES.put(profile.id, profile);
	}

	public static synchronized VanillaAttachmentProfile get(String id) {
		return PROFILES.get(id);
	}

	public static synchronized Map<String, VanillaAttachmentProfile> all() {
		return Collections.unmodifiableMap(new LinkedHashMap<>(PROFILES));
	}
}
