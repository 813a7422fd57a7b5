/*
 * Runs once per player tick to drive a double-tap flight mode. It first picks four animation names
 * from the entity's attachments, GEAR effect level and devil fruit. Then, for a non-creative
 * entity holding FLY_EFFECT, it counts jump taps to toggle flight and drains the effect while
 * flying. While jump stays held, it turns the direction keys into a velocity that it applies to
 * the entity and mirrors to CAAMCoreAPI visuals. In every other case it tears flight down. State
 * that must survive between ticks lives in persistent data under Holding_Jump_key, Detect_Space,
 * Detect_reset_counter, isFlying and FlyEffect_Old.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepieceallblue.FlightKeys;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

@Mod.EventBusSubscriber
public class FlightSystemProcedure {
	/**
	 * Only the END phase is handled, so each player is processed once per tick instead of twice.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; the null event passed on is never read by the
	 * private overload.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every branch of the chain below replaces these empty names, so the animation calls later
		// always receive a real animation name.
		String idle = "";
		String forward2 = "";
		String forward = "";
		Vec3 look = Vec3.f_82478_;
		boolean turnOFF = false;
		boolean isGlideFLying = false;
		boolean Pressed_W = false;
		boolean pressed_space = false;
		boolean overrideMotion = false;
		boolean Pressed_Sprint = false;
		boolean pressed_A = false;
		boolean Pressed_S = false;
		boolean Pressed_D = false;
		boolean boostFlight = false;
		boolean FORM = false;
		String back = "";
		// With neither the bounce_man nor the nidhoggr attachment, the set is chosen from the GEAR
		// effect or the devil fruit. With either attachment, the plain set is used but forward2
		// becomes flight_forward_zoan.
		if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:bounce_man")
				&& !CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
			// The ternary yields 0 when GEAR is absent, so only an amplifier of exactly 4 selects
			// the plain set; GEAR at amplifier 3 falls through to the fruit test and possibly to
			// the _legs variants.
			if (entity instanceof LivingEntity _livEnt7 && _livEnt7.m_21023_(MinepieceModMobEffects.GEAR.get())
					&& (entity instanceof LivingEntity && ((LivingEntity) entity).m_21023_(MinepieceModMobEffects.GEAR.get())
							? ((LivingEntity) entity).m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_()
							: 0) == 4) {
				idle = "minepiece_all_blue:flight_idle";
				forward = "minepiece_all_blue:flight_forward";
				back = "minepiece_all_blue:flight_backwards";
				forward2 = "minepiece_all_blue:flight_forward2";
			} else if (ReturnCharactorDevilFrutiProcedure.execute(entity).m_204117_(ItemTags.create(new ResourceLocation("minepiece:logia")))
					&& !((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
							.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MORI_MORI.get())) {
				idle = "minepiece_all_blue:flight_idle";
				forward = "minepiece_all_blue:flight_forward";
				back = "minepiece_all_blue:flight_backwards";
				forward2 = "minepiece_all_blue:flight_forward2";
			} else {
				idle = "minepiece_all_blue:flight_idle_legs";
				forward = "minepiece_all_blue:flight_forward_legs";
				back = "minepiece_all_blue:flight_backwards_legs";
				forward2 = "minepiece_all_blue:flight_forward2_legs";
			}
		} else {
			idle = "minepiece_all_blue:flight_idle";
			forward = "minepiece_all_blue:flight_forward";
			back = "minepiece_all_blue:flight_backwards";
			forward2 = "minepiece_all_blue:flight_forward_zoan";
		}
		// getEntityGameType returns null for anything that is not a player, so such entities pass
		// the creative test. A creative player, or one without FLY_EFFECT, goes to the final
		// else-if, which shuts off any active flight.
		if (!(getEntityGameType(entity) == GameType.CREATIVE) && (entity instanceof LivingEntity _livEnt33 ? _livEnt33.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()) : false)) {
			FORM = CAAMApi.hasAttachment(entity, "minepiece_all_blue:bounce_man");
			entity.f_19789_ = 0;
			pressed_space = (FlightKeys.jump(world));
			Pressed_Sprint = (FlightKeys.sprint(world));
			Pressed_W = (FlightKeys.forward(world));
			// Pressing jump twice within the reset window toggles flight
			if ((pressed_space) && world.m_5776_()  == true && !((entity instanceof LivingEntity _livEnt25 ? _livEnt25.m_21023_(MinepieceModMobEffects.SKILL.get()) : false)) == true) {
				// The Holding_Jump_key latch makes a held key count once: it is set on the first
				// press tick and cleared only on a tick without a press. Trace: tap (Detect_Space
				// 1), release, tap again (Detect_Space 2), which triggers the toggle below.
				if ((!entity.getPersistentData().m_128471_("Holding_Jump_key")) && (entity.getPersistentData().m_128459_("Detect_Space") < 2)) {
					entity.getPersistentData().m_128347_("Detect_reset_counter", 0);
					entity.getPersistentData().m_128379_("Holding_Jump_key", true);
					entity.getPersistentData().m_128347_("Detect_Space", (entity.getPersistentData().m_128459_("Detect_Space") + 1));
				}
				// Reaching two taps flips the state: flight starts if it was off, otherwise
				// turnOFF is handled further down. The count is zeroed so that a third tap begins
				// a fresh pair.
				if (entity.getPersistentData().m_128459_("Detect_Space") >= 2) {
					if (!entity.getPersistentData().m_128471_("isFlying")) {
						entity.getPersistentData().m_128379_("isFlying", true);
						if (entity != null)
							CAAMCoreAPI.startFlight(entity, false);
					} else {
						turnOFF = true;
					}
					entity.getPersistentData().m_128347_("Detect_Space", 0);
				}
			} else {
				// This branch also runs whenever world.m_5776_() is false or SKILL is active, so
				// in those cases the latch is cleared every tick.
				entity.getPersistentData().m_128379_("Holding_Jump_key", false);
			}
			// The counter is zeroed on the first tap and incremented the same tick, so it reaches
			// 20 nineteen ticks later. A second tap arriving after that finds Detect_Space reset
			// to 0 and counts as a new first tap.
			if (entity.getPersistentData().m_128459_("Detect_Space") > 0) {
				entity.getPersistentData().m_128347_("Detect_reset_counter", (entity.getPersistentData().m_128459_("Detect_reset_counter") + 1));
				if (entity.getPersistentData().m_128459_("Detect_reset_counter") >= 20) {
					entity.getPersistentData().m_128347_("Detect_Space", 0);
				}
			}
			// While flying, the fly effect ticks down by one each tick
			if (entity != null ? CAAMCoreAPI.isFlightOn(entity) : false) {
				entity.getPersistentData().m_128347_("FlyEffect_Old", entity instanceof LivingEntity _livEnt50 && _livEnt50.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
						? (entity instanceof LivingEntity _entGetEffD50 ? _entGetEffD50.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()) : null).m_19557_()
						: 0);
				if (world.m_5776_()  == false) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
				}
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), (int) Math.max(0, entity.getPersistentData().m_128459_("FlyEffect_Old") - 1), (int) Math.max(0, 0), false, true, true));
			}
			// Everything below applies only while flight is marked on; otherwise the tick ends
			// here.
			if (!entity.getPersistentData().m_128471_("isFlying")) {
				return;
			}
			// Attachment animations are skipped under SKILL. The nidhoggr flight loop starts only
			// when none of its attack animations (punch_left, punch_right, thunder_breath) are
			// playing, so it never interrupts one.
			if (!(entity instanceof LivingEntity _livEnt70 ? _livEnt70.m_21023_(MinepieceModMobEffects.SKILL.get()) : false)) {
				if (!Pressed_W && !Pressed_Sprint) {
					CAAMApi.playAttachmentAnimClient("minepiece_all_blue:bounce_man", "flying", 1, (true), (false));
					if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:gear5_legs"))
						CAAMApi.playAttachmentAnimClient("minepiece_all_blue:gear5_legs", "fly", 1, (true), (false));
					if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "punch_left"))
						if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "punch_right"))
							if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "thunder_breath"))
								CAAMApi.playAttachmentAnimClient("minepiece_all_blue:nidhoggr", "flight", 1, (false), (false));
				} else {
					CAAMApi.playAttachmentAnimClient("minepiece_all_blue:bounce_man", "flying2", 1, (true), (false));
					if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:gear5_legs"))
						CAAMApi.playAttachmentAnimClient("minepiece_all_blue:gear5_legs", "fly", 1, (true), (false));
					if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "punch_left"))
						if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "punch_right"))
							if (!CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:nidhoggr", "thunder_breath"))
								CAAMApi.playAttachmentAnimClient("minepiece_all_blue:nidhoggr", "sprint_flight", 1, (false), (false));
				}
			}
			pressed_A = (FlightKeys.left(world));
			Pressed_D = (FlightKeys.right(world));
			Pressed_S = (FlightKeys.back(world));
			// When entity.m_20096_() is true, flight is ended exactly as a second double tap would
			// end it.
			if (entity.m_20096_()) {
				turnOFF = true;
			}
			// Teardown: ends all four chosen animations with argument 5, clears isFlying, ends
			// CAAM flight and resets both attachments to their idle or empty animation.
			if ((turnOFF)) {
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
				entity.getPersistentData().m_128379_("isFlying", false);
				if (entity != null)
					CAAMCoreAPI.endFlight(entity);
				CAAMApi.playAttachmentAnimClient("minepiece_all_blue:nidhoggr", "idle", 1, (false), (true));
				CAAMApi.playAttachmentAnimClient("minepiece_all_blue:bounce_man", "empty", 1, (false), (true));
			} else if (pressed_space && entity.getPersistentData().m_128471_("Holding_Jump_key")) {
				// The base vector is the look direction m_20154_ scaled by 2 with sprint
				// (animation forward2) or by 1 without (animation forward). Each animation swap
				// runs only if the target animation is not already playing, so it is not restarted
				// every tick.
				if (Pressed_Sprint) {
					if (!(entity != null ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, forward2) : false)) {
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
						if (entity != null)
							CAAMCoreAPI.startPlayerAnimation(entity, forward2, 3);
					}
					overrideMotion = true;
					look = new Vec3(entity.m_20154_().m_7096_() * 2, entity.m_20154_().m_7098_() * 2, entity.m_20154_().m_7094_() * 2);
				} else {
					if (!(entity != null ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, forward) : false)) {
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
						if (entity != null)
							CAAMCoreAPI.startPlayerAnimation(entity, forward, 3);
					}
					overrideMotion = true;
					look = new Vec3(entity.m_20154_().m_7096_() * 1, entity.m_20154_().m_7098_() * 1, entity.m_20154_().m_7094_() * 1);
				}
				// A, then D, then S take priority in that order and replace the base vector. A and
				// D strafe from the yaw m_146908_ as (cos, 0, sin) times 1.25, with D negated; yaw
				// 0 gives A (1.25, 0, 0) and D (-1.25, 0, 0).
				if (pressed_A) {
					overrideMotion = true;
					look = new Vec3((Math.cos(Math.toRadians(entity.m_146908_())) * 1.25), 0, (Math.sin(Math.toRadians(entity.m_146908_())) * 1.25));
				} else if (Pressed_D) {
					overrideMotion = true;
					look = new Vec3((Math.cos(Math.toRadians(entity.m_146908_())) * -1 * 1.25), 0, (Math.sin(Math.toRadians(entity.m_146908_())) * -1 * 1.25));
				} else if (Pressed_S) {
					if (!(entity != null ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, back) : false)) {
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
						if (entity != null)
							CAAMCoreAPI.startPlayerAnimation(entity, back, 3);
					}
					overrideMotion = true;
					// Backward motion is the look vector reversed and scaled by 1.2, so a look of
					// (0, 0, 1) gives (0, 0, -1.2).
					look = new Vec3(-1 * (entity.m_20154_().m_7096_()) * 1.2, -1 * (entity.m_20154_().m_7098_()) * 1.2, -1 * (entity.m_20154_().m_7094_()) * 1.2);
				} else if (!(Pressed_W) && (pressed_space) && !(entity.m_6144_())) {
					if (!(entity != null ? CAAMCoreAPI.isPlayerAnimationPlaying(entity, idle) : false)) {
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 5);
						if (entity != null)
							CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
						if (entity != null)
							CAAMCoreAPI.startPlayerAnimation(entity, idle, 3);
					}
					overrideMotion = true;
					look = new Vec3(0, 0.5, 0);
				}
				// Boost is set only for sprint with no strafe or back key. Sprint alone sends
				// look×2 with boost true; sprint plus A sends the 1.25 strafe vector with boost
				// false.
				if ((overrideMotion)) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 5, 0, false, false));
					boostFlight = (Pressed_Sprint) && !(pressed_A || Pressed_D || Pressed_S);
					if ((boostFlight)) {
						if (entity != null)
							CAAMCoreAPI.updateFlightVisualMotion(entity, look.m_7096_(), look.m_7098_(), look.m_7094_(), true);
					} else {
						if (entity != null)
							CAAMCoreAPI.updateFlightVisualMotion(entity, look.m_7096_(), look.m_7098_(), look.m_7094_(), false);
					}
					// Replaces the velocity outright rather than adding to it. For a ServerPlayer,
					// the motion packet then pushes the new velocity to that player's connection.
					entity.m_20256_(new Vec3(look.m_7096_(), look.m_7098_(), look.m_7094_()));
					entity.f_19864_ = true;
					entity.f_19812_ = true;
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(entity));
				}
			} else {
				// Reached while flying with jump released. The tap count is also cleared so the
				// release cannot count toward a new toggle, and flight_forward_zoan is ended by
				// name because forward2 may hold a different name.
				if (entity != null)
					CAAMCoreAPI.endFlight(entity);
				entity.getPersistentData().m_128379_("isFlying", false);
				entity.getPersistentData().m_128347_("Detect_Space", 0);
				CAAMApi.playAttachmentAnimClient("minepiece_all_blue:nidhoggr", "idle", 1, (false), (true));
				CAAMApi.playAttachmentAnimClient("minepiece_all_blue:bounce_man", "empty", 1, (false), (true));
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
				if (entity != null)
					CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
			}
		} else if (entity.getPersistentData().m_128471_("isFlying")) {
			if (entity != null)
				CAAMCoreAPI.endFlight(entity);
			entity.getPersistentData().m_128379_("isFlying", false);
			CAAMApi.playAttachmentAnimClient("minepiece_all_blue:nidhoggr", "idle", 1, (false), (true));
			CAAMApi.playAttachmentAnimClient("minepiece_all_blue:bounce_man", "empty", 1, (false), (true));
			if (entity != null)
				CAAMCoreAPI.endPlayerAnimation(entity, idle, 5);
			if (entity != null)
				CAAMCoreAPI.endPlayerAnimation(entity, forward, 5);
			if (entity != null)
				CAAMCoreAPI.endPlayerAnimation(entity, "minepiece_all_blue:flight_forward_zoan", 5);
			if (entity != null)
				CAAMCoreAPI.endPlayerAnimation(entity, forward2, 5);
			if (entity != null)
				CAAMCoreAPI.endPlayerAnimation(entity, back, 5);
		}
	}

	/**
	 * Returns null for entities that are not players and for a client-side player with no
	 * PlayerInfo entry. Callers treat null as not creative. The client lookup uses the id from
	 * m_36316_() against the PlayerInfo table of Minecraft's connection.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			return serverPlayer.f_8941_.m_9290_();
		} else if (entity instanceof Player player && player.m_9236_().m_5776_()) {
			PlayerInfo playerInfo = Minecraft.m_91087_().m_91403_().m_104949_(player.m_36316_().getId());
			if (playerInfo != null) {
				return playerInfo.m_105325_();
			}
		}

		return null;
	}
}
