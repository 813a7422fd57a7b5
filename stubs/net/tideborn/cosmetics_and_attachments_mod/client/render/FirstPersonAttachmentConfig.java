// Stand-in for the attachments mod's FirstPersonAttachmentConfig (not rebuilt here): which bones of an attachment show in first person.
package net.tideborn.cosmetics_and_attachments_mod.client.render;

public final class FirstPersonAttachmentConfig {
	public final boolean fullBody;
	public final String leftArmBone;
	public final String rightArmBone;

	private FirstPersonAttachmentConfig(boolean fullBody, String leftArmBone, String rightArmBone) {
		this.fullBody = fullBody;
		this.leftArmBone = leftArmBone;
		this.rightArmBone = rightArmBone;
	}

	public static FirstPersonAttachmentConfig armOnly(String leftArmBone, String rightArmBone) {
		return new FirstPersonAttachmentConfig(false, leftArmBone, rightArmBone);
	}

	public static FirstPersonAttachmentConfig fullBody() {
		return new FirstPersonAttachmentConfig(true, "", "");
	}
}
