/*
 * Picks one attachment animation clip per tick for each non-player living entity from its movement
 * and flight state, and sends it through CAAMApi only when the clip changes or its keep-alive
 * interval has passed. It returns early for players and whenever the level's m_5776_ is true.
 * State lives in five concurrent maps that share one key per entity and attachment pair, and tick
 * clears all of them once the attachment is gone or m_6084_ is false. flyingFormFuel works on its
 * own and only tops up FLY_EFFECT.
 */
package net.mcreator.minepieceallblue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

/**
 * CAAM attachment locomotion for NPCs.
 *
 *   ground vs flight : the current clip is resent periodically as a keep-alive;
 *                      flight resends fast (FLIGHT_RESEND_TICKS), ground rarely
 *                      (GROUND_RESEND_TICKS).
 *
 *   grace            : an airborne NPC counts as flying for FLIGHT_GRACE_TICKS after the
 *                      last flight input (PRESS_SPACE or levitation).
 *
 *   sprint-flight    : once flying, a switch between the flight and sprint-flight clips
 *                      is held for FLIGHT_SWITCH_HOLD_TICKS before it can switch back.
 *
 *   skill / punch    : nothing is sent while SKILL is active or for PUNCH_TICKS after
 *                      an arm swing.
 *
 * On landing after flight the optional landed clip is played once.
 */
public final class NpcAttachmentLocomotion {
	private static final long GROUND_RESEND_TICKS  = 60L;
	private static final long FLIGHT_RESEND_TICKS  = 2L;   // fast keep-alive while flying
	private static final long FLIGHT_GRACE_TICKS   = 20L;
	private static final long FLIGHT_SWITCH_HOLD_TICKS = 10L;
	private static final long PUNCH_TICKS          = 9L;

	/**
	 * All maps use the same key: the last flight-input tick, the tick the flight clip last
	 * changed, the last clip sent, the tick it was sent, and last tick's flying flag.
	 */
	private static final Map<String,Long>    LAST_FLIGHT_INPUT = new ConcurrentHashMap<>();
	private static final Map<String,Long>    SWITCHED_AT = new ConcurrentHashMap<>();
	private static final Map<String,String>  LAST        = new ConcurrentHashMap<>();
	private static final Map<String,Long>    SENT_AT     = new ConcurrentHashMap<>();
	private static final Map<String,Boolean> WAS_FLYING  = new ConcurrentHashMap<>();
	private NpcAttachmentLocomotion() {}

	/**
	 * Resets f_19789_ on every call. While COOLDOWN_TIME_FLY is present, an existing FLY_EFFECT
	 * gets one more tick unless both f_19620_ and f_19591_ are active. Otherwise duration plus
	 * three is applied, capped at cap; for example, 208 with cap 209 gives min(211, 209) = 209.
	 */
	public static void flyingFormFuel(LivingEntity live, int cap) {
		if (live == null || live.m_9236_().m_5776_() || live instanceof Player) return;
		live.f_19789_ = 0f;
		MobEffectInstance fly = live.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get());
		int duration = fly != null ? fly.m_19557_() : 0;
		if (live.m_21023_(MinepieceModMobEffects.COOLDOWN_TIME_FLY.get())) {
			if (fly != null && !(live.m_21023_(MobEffects.f_19620_)
					&& live.m_21023_(MobEffects.f_19591_)))
				live.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(),
						duration + 1, 0, false, false));
		} else {
			live.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(),
					Math.min(duration + 3, cap), 0, false, false));
		}
	}

	public static void tick(Entity self, String attachmentId) {
		tick(self, attachmentId, "walk", "sprint", "idle", "flight", "sprint_flight", null, false);
	}

	public static void tick(Entity self, String attachmentId,
							@Nullable String walk, @Nullable String sprint, @Nullable String idle,
							@Nullable String flight, @Nullable String sprintFlight,
							@Nullable String landed, boolean flightLoop) {
		if (self == null || self.m_9236_().m_5776_() || self instanceof Player) return;
		if (!(self instanceof LivingEntity live)) return;

		String key = self.m_20148_() + "|" + attachmentId;
		if (!CAAMApi.hasAttachment(self, attachmentId) || !self.m_6084_()) {
			LAST.remove(key); SENT_AT.remove(key); WAS_FLYING.remove(key);
			LAST_FLIGHT_INPUT.remove(key);
			SWITCHED_AT.remove(key);
			return;
		}
		// Removing only LAST makes the next normal tick see a changed clip, so the clip is resent
		// as soon as the skill or punch ends.
		if (live.m_21023_(MinepieceModMobEffects.SKILL.get())
				|| AttachmentPunchAnimations.isPunching(self, PUNCH_TICKS)) { LAST.remove(key); return; } // skill or punch animation takes precedence

		double lvx = self.m_20185_() - self.f_19854_, lvz = self.m_20189_() - self.f_19856_;
		double horizSq = lvx * lvx + lvz * lvz;
		long mainTime = self.m_9236_().m_46467_();

		if (!self.m_20096_() && (self.getPersistentData().m_128471_("PRESS_SPACE")
				|| live.m_21023_(MobEffects.f_19620_))) {
			LAST_FLIGHT_INPUT.put(key, mainTime);
		}
		Long lastFlyInput = LAST_FLIGHT_INPUT.get(key);
		// The mainTime >= lastFlyInput check ignores input stamped after the current time. Input
		// at 100 still counts as flying at 120 (a gap of 20), but not at 121.
		boolean flying = !self.m_20096_() && lastFlyInput != null
				&& mainTime - lastFlyInput <= FLIGHT_GRACE_TICKS && mainTime >= lastFlyInput;
		if (!flying && self.m_20096_()) LAST_FLIGHT_INPUT.remove(key);
		// put returns the previous value, so wasFlying is last tick's flag, or false for a new
		// key.
		boolean wasFlying = Boolean.TRUE.equals(WAS_FLYING.put(key, flying));
		Long sentAt = SENT_AT.get(key);

		if (flying) {
			// horizSq is the squared step, so 0.36 means moving more than 0.6 blocks per tick.
			boolean sprintFlay = self.getPersistentData().m_128471_("PRESS_W") && horizSq > 0.36 && sprintFlight != null;
			String want = sprintFlay ? sprintFlight : flight;
			String wanted = LAST.get(key);
			Long lastSwitch = SWITCHED_AT.get(key);
			// Keeps the current flight clip inside the hold window. A switch at tick 50 followed
			// by a different wish at 55 keeps the old clip until tick 60.
			if (wanted != null && !wanted.equals(want) && (wanted.equals(flight) || wanted.equals(sprintFlight))
					&& lastSwitch != null && mainTime - lastSwitch < FLIGHT_SWITCH_HOLD_TICKS && mainTime >= lastSwitch)
				want = wanted;
			if (want == null) return;
		// The first clip chosen after takeoff also sets SWITCHED_AT, which starts the hold window.
		if (!want.equals(wanted)) SWITCHED_AT.put(key, mainTime);
			if (!want.equals(wanted) || sentAt == null
					|| mainTime - sentAt >= FLIGHT_RESEND_TICKS || mainTime < sentAt)
				send(self, attachmentId, key, want, flightLoop, mainTime);
			return;
		}
		// Runs once per landing, because WAS_FLYING already holds false for the next tick.
		// Recording landed in LAST makes the ground branch's next clip count as a change and be
		// sent.
		if (wasFlying && landed != null) {
			CAAMApi.playAttachmentAnimServer(self, attachmentId, landed, 1, false, true);
			LAST.put(key, landed); SENT_AT.put(key, mainTime); return;
		}

		// 0.0004 is 0.02 blocks per tick squared. An entity that is airborne but not flying also
		// gets idle.
		String want = !self.m_20096_() || horizSq <= 0.0004 ? idle : (live.m_20142_() ? sprint : walk);
		if (want == null) return;
		if (!want.equals(LAST.get(key)) || sentAt == null
				|| mainTime - sentAt >= GROUND_RESEND_TICKS || mainTime < sentAt)
			send(self, attachmentId, key, want, false, mainTime);
	}

	private static void send(Entity self, String attachmentId, String key, String clip,
							 boolean loop, long now) {
		CAAMApi.playAttachmentAnimServer(self, attachmentId, clip, 1, loop, false);
		LAST.put(key, clip); SENT_AT.put(key, now);
	}
}
