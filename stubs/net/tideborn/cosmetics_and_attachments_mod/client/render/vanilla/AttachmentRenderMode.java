// Stand-in for the attachments mod's AttachmentRenderMode (not rebuilt here).
package net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla;

public enum AttachmentRenderMode {
	REGULAR, TRANSLUCENT, EMISSIVE
}
