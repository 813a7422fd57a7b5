// Stand-in for the attachments mod's FirstPersonAttachmentRegistry (not rebuilt here): first-person configs by attachment id.
package net.tideborn.cosmetics_and_attachments_mod.client.render;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirstPersonAttachmentRegistry {
	private static final Map<String, FirstPersonAttachmentConfig> CONFIGS = new LinkedHashMap<>();

	private FirstPersonAttachmentRegistry() {
	}

	public static synchronized void set(String attachmentId, FirstPersonAttachmentConfig config) {
		CONFIGS.put(attachmentId, config);
	}

	public static synchronized FirstPersonAttachmentConfig get(String attachmentId) {
		return CONFIGS.get(attachmentId);
	}

	public static synchronized Map<String, FirstPersonAttachmentConfig> all() {
		return Collections.unmodifiableMap(new LinkedHashMap<>(CONFIGS));
	}
}
