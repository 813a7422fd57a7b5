// Stand-in for the attachments mod's CAAMCoreAPI (not rebuilt here): player animations and flight kept per player (UUID), beams recorded
// in a list (nothing is drawn or sent).
package net.tideborn.cosmetics_and_attachments_mod.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisuals;

public final class CAAMCoreAPI {
	private static final int MAX_BEAMS = 256;
	private static final List<Beam> BEAMS = new ArrayList<>();

	private CAAMCoreAPI() {
	}

	/** A fluent description of a beam. */
	public static class BeamStyle {
		public double startRadius, endRadius;
		public long startColor = 0xFFFFFF, endColor = 0xFFFFFF;
		public long lifetime = 20, fadeOut;
		public int shape;
		public boolean additive;
		public double pulse;
		public String texture = "";
		public double textureScroll;
		public String id = "";

		public BeamStyle radius(double start, double end) {
			this.startRadius = start;
			this.endRadius = end;
			return this;
		}

		public BeamStyle colors(long start, long end) {
			this.startColor = start;
			this.endColor = end;
			return this;
		}

		public BeamStyle lifetime(long ticks) {
			this.lifetime = ticks;
			return this;
		}

		public BeamStyle fadeOut(long ticks) {
			this.fadeOut = ticks;
			return this;
		}

		public BeamStyle shape(int shape) {
			this.shape = shape;
			return this;
		}

		public BeamStyle additive(boolean additive) {
			this.additive = additive;
			return this;
		}

		public BeamStyle pulse(double pulse) {
			this.pulse = pulse;
			return this;
		}

		public BeamStyle texture(String texture, double scroll) {
			this.texture = texture;
			this.textureScroll = scroll;
			return this;
		}

		public BeamStyle id(String id) {
			this.id = id;
			return this;
		}
	}

	/** A beam that was asked for: from a point, or from a part of an entity (then source != null). */
	public record Beam(LevelAccessor level, Entity source, int part, double fromX, double fromY, double fromZ, double toX, double toY, double toZ, BeamStyle style) {
	}

	public static BeamStyle beamStyle() {
		return new BeamStyle();
	}

	public static int rgb(long r, long g, long b) {
		return (int) (((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
	}

	public static void beam(LevelAccessor level, double fromX, double fromY, double fromZ, double toX, double toY, double toZ, BeamStyle style) {
		record(new Beam(level, null, -1, fromX, fromY, fromZ, toX, toY, toZ, style));
	}

	/** The beam starts at the offset (x, y, z) from the given part of the entity. */
	public static void beamFromEntityPart(Entity entity, int part, double offsetX, double offsetY, double offsetZ, double toX, double toY, double toZ, BeamStyle style) {
		record(new Beam(entity.m_9236_(), entity, part, offsetX, offsetY, offsetZ, toX, toY, toZ, style));
	}

	private static void record(Beam beam) {
		synchronized (BEAMS) {
			if (BEAMS.size() >= MAX_BEAMS)
				BEAMS.remove(0);
			BEAMS.add(beam);
		}
	}

	public static void startPlayerAnimation(Entity entity, String animationId) {
		startPlayerAnimation(entity, animationId, 0);
	}

	public static void startPlayerAnimation(Entity entity, String animationId, int fadeTicks) {
		if (entity != null)
			CAAMApi.visuals(entity).playerAnimations.add(animationId);
	}

	public static void startPlayerAnimation(Entity entity, String animationId, int fadeTicks, int layer, int priority) {
		startPlayerAnimation(entity, animationId, fadeTicks);
	}

	public static void endPlayerAnimation(Entity entity, String animationId) {
		endPlayerAnimation(entity, animationId, 0);
	}

	public static void endPlayerAnimation(Entity entity, String animationId, int fadeTicks) {
		if (entity != null)
			CAAMApi.visuals(entity).playerAnimations.remove(animationId);
	}

	public static boolean isPlayerAnimationPlaying(Entity entity, String animationId) {
		return entity != null && CAAMApi.visuals(entity).playerAnimations.contains(animationId);
	}

	public static boolean isFlightOn(Entity entity) {
		return entity != null && CAAMApi.visuals(entity).flightOn;
	}

	public static void startFlight(Entity entity, boolean flag) {
		if (entity == null)
			return;
		PlayerVisuals v = CAAMApi.visuals(entity);
		v.flightOn = true;
		v.flightFlag = flag;
	}

	public static void endFlight(Entity entity) {
		if (entity != null)
			CAAMApi.visuals(entity).flightOn = false;
	}

	public static void updateFlightVisualMotion(Entity entity, double x, double y, double z, boolean flag) {
		if (entity == null)
			return;
		PlayerVisuals v = CAAMApi.visuals(entity);
		v.flightMotionX = x;
		v.flightMotionY = y;
		v.flightMotionZ = z;
		v.flightVisualFlag = flag;
	}
}
