package net.mcreator.minepieceallblue;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.eventbus.api.Event;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

/**
 * Plays the punch animation on the Nidhoggr and Judgement of Hell attachments
 * when MinePiece's start_animation damage reaches their holder, alternating
 * left and right fists, and consumes that damage.
 */
public final class AttachmentPunchAnimations {

	private static final String NIDHOGGR = "minepiece_all_blue:nidhoggr";
	/**
	 * The id, spelling included, is what hasAttachment and playAttachmentAnimServer receive for
	 * this attachment.
	 */
	private static final String JUDGEMENT_OF_HELL = "minepiece_all_blue:judement_of_hell";

	/** MinePiece's start_animation damage type. */
	private static final ResourceKey<DamageType> START_ANIMATION =
			ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minepiece", "start_animation"));

	/**
	 * uuid -> { lastPunchGameTick, side }. Used to let each punch animation run
	 * for its length before the next one starts, and to alternate the fists.
	 */
	private static final Map<UUID, long[]> PUNCH_STATE = new ConcurrentHashMap<>();

	private AttachmentPunchAnimations() {}

	/**
	 * Whether a punch animation was started for this entity within the last
	 * {@code recentTicks} game ticks.
	 */
	public static boolean isPunching(Entity entity, long recentTicks) {
		long[] state = PUNCH_STATE.get(entity.m_20148_());
		if (state == null) return false;
		long now = entity.m_9236_().m_46467_();
		// A stored tick later than the current game time counts as not punching. Example: punch at
		// 100, recentTicks 9: true for ticks 100 to 108.
		return now >= state[0] && now - state[0] < recentTicks;
	}

	/**
	 * Returns true if this damage was a start_animation punch for an attachment
	 * holder and has been consumed (caller returns).
	 */
	public static boolean handle(Event event, DamageSource damagesource, Entity entity) {
		if (damagesource == null || !(entity instanceof LivingEntity living))
			return false;
		// Only MinePiece's start_animation damage is handled here.
		if (!damagesource.m_276093_(START_ANIMATION))
			return false;
		// Resolve which attachment this holder wears; anyone else is left alone.
		boolean isNidhoggr = CAAMApi.hasAttachment(entity, NIDHOGGR);
		// Nidhoggr wins when both are worn. The second lookup then never runs.
		boolean isJudgementOfHell = !isNidhoggr && CAAMApi.hasAttachment(entity, JUDGEMENT_OF_HELL);
		if (!isNidhoggr && !isJudgementOfHell)
			return false;
		AttributeInstance animationOne = living.m_21051_(MinepieceModAttributes.ANIMATION_1.get());
		AttributeInstance animationTwo = living.m_21051_(MinepieceModAttributes.ANIMATION_2.get());
		// Animation_1 % 50 in [0,4] is the basic attack; Judgement of Hell only
		// handles that, everything else keeps its normal damage.
		double animationValue = animationOne != null ? animationOne.m_22135_() : 0;
		// A negative Animation_1 maps to 100, so it is never a basic attack. Example: 53 gives 3,
		// which is basic; 57 gives 7, which is not.
		double animationModValue = animationValue >= 0 ? animationValue % 50D : 100D;
		boolean basicAttack = animationModValue >= 0D && animationModValue <= 4D;
		if (!basicAttack && isJudgementOfHell)
			return false;
		// Server side: start the next punch animation only once the previous one
		// has run for its length in game ticks.
		if (basicAttack && !entity.m_9236_().m_5776_()) {
			String attachmentId = isNidhoggr ? NIDHOGGR : JUDGEMENT_OF_HELL;
			long frameLockTicks = isNidhoggr ? 9L : 13L;
			long gameTime = entity.m_9236_().m_46467_();
			long[] state = PUNCH_STATE.computeIfAbsent(entity.m_20148_(),
					ignored -> new long[] {Long.MIN_VALUE / 2, 1L});
			// Example: a Nidhoggr punch at tick 100 blocks the next one until tick 109. A game
			// time that moved backwards restarts at once.
			if (gameTime - state[0] >= frameLockTicks || gameTime < state[0]) {
				state[0] = gameTime;
				state[1] = 1L - state[1];
				// The two rigs name their punch animations differently.
				String anim = state[1] == 0L
						? (isNidhoggr ? "punch_left" : "punchleft")
						: (isNidhoggr ? "punch_right" : "punchright");
				CAAMApi.playAttachmentAnimServer(entity, attachmentId, anim, 1, true, true);
			}
		}
		// Reset Animation_1/2 for both attachments.
		if (animationOne != null)
			animationOne.m_22100_(0.0D);
		if (animationTwo != null)
			animationTwo.m_22100_(0.0D);
		// Cancel the event so this punch deals no damage.
		if (event != null && event.isCancelable())
			event.setCanceled(true);
		return true;
	}
}
