/*
 * Keeps a leg attachment in step with a fifth-level GEAR effect on the server. Forge calls
 * onPlayerTick once a player tick ends, and other code can call the public execute; both paths
 * reach the private execute. It adds or removes the attachment, chooses a run or idle animation
 * from the entity's movement, and hides a fixed mask of bits while running, showing them again on
 * idle or removal. The event argument is carried along but never read.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

@Mod.EventBusSubscriber
public class Gear5LegsTickProcedure {
	/**
	 * Only the END phase passes, so the logic runs once per player tick instead of twice.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.level(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Every attachment call below happens only on the server side, so the inner isClientSide
	 * checks repeat this outer one.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// The ternary gives 0 when the effect is missing, so the amplifier test alone decides;
			// amplifier 4 is the effect's fifth level. A dead entity falls to the else branch and
			// loses the attachment.
			if (((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(MinepieceModMobEffects.GEAR.get())) && (entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(MinepieceModMobEffects.GEAR.get()) ? _livEnt10.getEffect(MinepieceModMobEffects.GEAR.get()).getAmplifier() : 0) == 4)
					&& entity.isAlive()) {
				// Adding only when absent stops this per-tick path from re-adding the attachment
				// on every tick.
				if (!CAAMApi.hasAttachment(entity, ("minepiece_all_blue:gear5_legs"))) {
					{
						Entity _entity2436 = entity;
						if (_entity2436 != null && !_entity2436.level().isClientSide()) {
							String attachmentId = ("minepiece_all_blue:gear5_legs");
							CAAMApi.addAttachmentServer(_entity2436, attachmentId, "");
						}
					}
				}
				// By precedence this reads as (on ground, sprinting, not sneaking, not swimming)
				// or (airborne while run already plays), so a jump mid-run keeps the run animation
				// instead of dropping to idle.
				if ((entity.onGround() && entity.isSprinting() && !entity.isShiftKeyDown()) && !entity.isSwimming() || !entity.onGround() && CAAMApi.isAttachmentAnimPlaying(entity, ("minepiece_all_blue:gear5_legs"), "run")) {
					// Starting a run hides mask 3168, the same bits that the idle and removal
					// paths show again.
					if (!CAAMApi.isAttachmentAnimPlaying(entity, ("minepiece_all_blue:gear5_legs"), "run")) {
						{
							Entity _entity2493 = entity;
							int r = 3168;
							boolean hidden = true;
							if (_entity2493 != null && !_entity2493.level().isClientSide()) {
								CAAMApi.setHiddenMaskBitsServer(_entity2493, r, hidden);
							}
						}
						{
							Entity _entity2502 = entity;
							if (_entity2502 != null && !_entity2502.level().isClientSide()) {
								String attachmentId = ("minepiece_all_blue:gear5_legs");
								CAAMApi.playAttachmentAnimServer(_entity2502, attachmentId, "run", 1, true, false);
							}
						}
					} else if (((entity.tickCount) % 4 == 0)) {
						{
							// While run already plays, it is requested again only on ticks where
							// tickCount divides by 4, e.g. ticks 8 and 12 but not 9 to 11.
							Entity _entity2448 = entity;
							if (_entity2448 != null && !_entity2448.level().isClientSide()) {
								String attachmentId = ("minepiece_all_blue:gear5_legs");
								CAAMApi.playAttachmentAnimServer(_entity2448, attachmentId, "run", 1, true, false);
							}
						}
					}
				} else if (entity.onGround()
						&& ((CAAMApi.isAttachmentAnimPlaying(entity, ("minepiece_all_blue:gear5_legs"), "run")
								|| CAAMApi.isAttachmentAnimPlaying(entity, ("minepiece_all_blue:gear5_legs"), "fly")))) {
					{
						// Reached when grounded but not running while run or fly plays; an idle
						// animation already playing skips this, so the switch to idle and the
						// unhide happen once per stop.
						Entity _entity2456 = entity;
						if (_entity2456 != null && !_entity2456.level().isClientSide()) {
							String attachmentId = ("minepiece_all_blue:gear5_legs");
							CAAMApi.playAttachmentAnimServer(_entity2456, attachmentId, "idle", 1, true, false);
						}
					}
					{
						Entity _entity2457 = entity;
						int r = 3168;
						boolean hidden = false;
						if (_entity2457 != null && !_entity2457.level().isClientSide()) {
							CAAMApi.setHiddenMaskBitsServer(_entity2457, r, hidden);
						}
					}
				}
			} else {
				// Cleanup runs only when the attachment exists; the mask is shown again too, so
				// bits hidden during a run do not stay hidden.
				if (CAAMApi.hasAttachment(entity, ("minepiece_all_blue:gear5_legs"))) {
					{
						Entity _entity2538 = entity;
						if (_entity2538 != null && !_entity2538.level().isClientSide()) {
							CAAMApi.removeAttachmentServer(_entity2538, "minepiece_all_blue:gear5_legs");
						}
					}
					{
						Entity _entity2550 = entity;
						int r = 3168;
						boolean hidden = false;
						if (_entity2550 != null && !_entity2550.level().isClientSide()) {
							CAAMApi.setHiddenMaskBitsServer(_entity2550, r, hidden);
						}
					}
				}
			}
		}
	}
}
