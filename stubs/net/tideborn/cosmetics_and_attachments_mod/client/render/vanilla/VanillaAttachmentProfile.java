// Stand-in for the attachments mod's VanillaAttachmentProfile (not rebuilt here): a plain model attachment (a real builder).
package net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.model.Model;

public class VanillaAttachmentProfile {
	public final String id;
	public final Supplier<? extends Model> modelFactory;
	public final List<MountRule> rules;
	public AttachmentRenderMode mode = AttachmentRenderMode.REGULAR;

	public VanillaAttachmentProfile(String id, Supplier<? extends Model> modelFactory, List<MountRule> rules) {
		this.id = id;
		this.modelFactory = modelFactory;
		this.rules = List.copyOf(rules);
	}

	public VanillaAttachmentProfile mode(AttachmentRenderMode mode) {
		this.mode = mode;
		return this;
	}
}
