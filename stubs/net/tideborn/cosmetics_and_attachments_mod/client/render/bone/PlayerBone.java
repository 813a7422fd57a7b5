// Stand-in for the attachments mod's PlayerBone (not rebuilt here): where an attachment is mounted on the player.
package net.tideborn.cosmetics_and_attachments_mod.client.render.bone;

public enum PlayerBone {
	HEAD, BODY, RIGHT_ARM, LEFT_ARM, RIGHT_LEG, LEFT_LEG, DETACHED
}
