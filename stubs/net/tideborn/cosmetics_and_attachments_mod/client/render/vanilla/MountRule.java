// Stand-in for the attachments mod's MountRule (not rebuilt here): a model part mounted on a player bone.
package net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla;

import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.PlayerBone;

public record MountRule(String partName, PlayerBone bone) {
	public static MountRule simple(String partName, PlayerBone bone) {
		return new MountRule(partName, bone);
	}
}
