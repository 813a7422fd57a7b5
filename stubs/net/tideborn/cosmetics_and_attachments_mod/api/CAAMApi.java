// Stand-in for the attachments mod's CAAMApi (not rebuilt here): attachments and their animations, kept per player (UUID) in
// PlayerVisualsCapability; nothing is drawn or sent.
package net.tideborn.cosmetics_and_attachments_mod.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.tideborn.cosmetics_and_attachments_mod.client.ClientPlayerVisualsCache;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisuals;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisualsCapability;

public final class CAAMApi {
	/** Animations asked for on the client's own player: attachment id -> animation name. */
	private static final Map<String, String> CLIENT_ANIMATIONS = new LinkedHashMap<>();

	private CAAMApi() {
	}

	static PlayerVisuals visuals(Entity entity) {
		return PlayerVisualsCapability.store(entity).get();
	}

	static void sync(Entity entity) {
		ClientPlayerVisualsCache.sync(entity.m_19879_(), visuals(entity));
	}

	public static boolean hasAttachment(Entity entity, String attachmentId) {
		return entity != null && visuals(entity).attachments.containsKey(attachmentId);
	}

	public static boolean hasAnyAttachment(Entity entity) {
		return entity != null && !visuals(entity).attachments.isEmpty();
	}

	public static void addAttachmentServer(Entity entity, String attachmentId, String texture) {
		if (entity == null)
			return;
		visuals(entity).attachments.put(attachmentId, new PlayerVisuals.Attachment(attachmentId, texture));
		sync(entity);
	}

	public static void removeAttachmentServer(Entity entity, String attachmentId) {
		if (entity == null)
			return;
		visuals(entity).attachments.remove(attachmentId);
		sync(entity);
	}

	/** Plays animationName on the entity's attachment (if it has that attachment); "empty" or "" stops it. */
	public static void playAttachmentAnimServer(Entity entity, String attachmentId, String animationName, long priority, boolean handled, boolean loop) {
		if (entity == null)
			return;
		PlayerVisuals.Attachment attachment = visuals(entity).attachments.get(attachmentId);
		if (attachment == null)
			return;
		attachment.animation = animationName == null ? "" : animationName;
		attachment.animationPriority = (int) priority;
		attachment.animationHandled = handled;
		attachment.animationLoop = loop;
	}

	public static void playAttachmentAnimClient(String attachmentId, String animationName, long priority, boolean handled, boolean loop) {
		synchronized (CLIENT_ANIMATIONS) {
			CLIENT_ANIMATIONS.put(attachmentId, animationName);
		}
	}

	/** What playAttachmentAnimClient last asked for on this attachment, or null. */
	public static String getClientAnim(String attachmentId) {
		synchronized (CLIENT_ANIMATIONS) {
			return CLIENT_ANIMATIONS.get(attachmentId);
		}
	}

	public static boolean isAttachmentAnimPlaying(Entity entity, String attachmentId, String animationName) {
		if (entity == null)
			return false;
		PlayerVisuals.Attachment attachment = visuals(entity).attachments.get(attachmentId);
		return attachment != null && attachment.isAnimationPlaying() && attachment.animation.equals(animationName);
	}

	public static void setHiddenMaskBitsServer(Entity entity, int bits, boolean hidden) {
		if (entity == null)
			return;
		PlayerVisuals v = visuals(entity);
		v.hiddenMask = hidden ? v.hiddenMask | bits : v.hiddenMask & ~bits;
		sync(entity);
	}

	public static void setHideVanillaServer(Entity entity, boolean hide, int mode) {
		if (entity == null)
			return;
		PlayerVisuals v = visuals(entity);
		v.hideVanilla = hide;
		v.hideVanillaMode = mode;
		if (!hide)
			v.hiddenMask = 0;
		sync(entity);
	}
}
