// Stand-in for the attachments mod's PlayerVisuals (not rebuilt here): what is set on one entity (attachments by id, hidden parts,
// player animations, flight), kept so that it can be read back.
package net.tideborn.cosmetics_and_attachments_mod.player;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PlayerVisuals {
	public final Map<String, Attachment> attachments = new LinkedHashMap<>();
	public final Set<String> playerAnimations = new LinkedHashSet<>();
	public int hiddenMask;
	public boolean hideVanilla;
	public int hideVanillaMode;
	public boolean flightOn;
	public boolean flightFlag;
	public double flightMotionX, flightMotionY, flightMotionZ;
	public boolean flightVisualFlag;

	public static class Attachment {
		public final String id;
		public String texture;
		/** The animation playing on it ("" when none), with the arguments it was started with. */
		public String animation = "";
		public int animationPriority;
		public boolean animationHandled;
		public boolean animationLoop;

		public Attachment(String id, String texture) {
			this.id = id;
			this.texture = texture;
		}

		public boolean isAnimationPlaying() {
			return animation != null && !animation.isEmpty() && !"empty".equals(animation);
		}
	}
}
