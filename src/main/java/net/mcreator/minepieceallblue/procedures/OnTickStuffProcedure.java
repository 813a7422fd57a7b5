/*
 * Runs on every living-entity tick and keeps cosmetic attachments, effects and attribute modifiers
 * in step with the entity's devil fruit, form, active effects and held items. onEntityTick hands
 * the event's entity and position to the private execute, which works through fixed sections in
 * order: the movement-animation flag, base-mod NPC hooks, dragon form, effect cleanup,
 * transparency, the Gear and bounce-man state, ice leg, flames, and then flight. The local flags
 * hide_keilders, can_fly and fly_amount are set by earlier sections and read by later ones, so the
 * Kleiders toggle and the flight block must stay after those sections. Persistent-data keys such
 * as IsTransperent, FlyEffect_Old, skill, PRESS_SPACE and isFlying carry state from one tick to
 * the next.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepieceallblue.KleidersAttachmentControl;
import net.mcreator.minepieceallblue.NpcLuffyGear4;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModGameRules;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.network.MinepieceAllBlueModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

@Mod.EventBusSubscriber
public class OnTickStuffProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Passes the entity's level and coordinates along with the event; x, y and z are used
		// later only as the position of sounds.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Overload without an event, for other callers; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The event parameter is never read in the body, so both overloads behave the same.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// hide_keilders collects two separate reasons, the transparent effect and the bounce_man
		// attachment, and is applied once at the Kleiders toggle near the end.
		boolean hide_keilders = false;
		boolean pressed_space = false;
		// can_fly and fly_amount are set only by the bounce-man branch (120) and the nidhoggr
		// check (300); the nidhoggr check runs later, so its value wins when both apply.
		boolean can_fly = false;
		double fly_amount = 0;
		// g4dx, g4dz and g4d hold the horizontal offset and distance to a mob's target, used to
		// steer airborne non-player bouncers.
		double g4dx = 0;
		double g4dz = 0;
		double g4d = 0;
		// For players, and only when m_5776_ is false, the game rule is copied into the player
		// capability on every tick and marked for sync, so a rule change reaches players within
		// one tick.
		if (entity instanceof Player && !world.m_5776_()) {
			if ((world.m_6106_().m_5470_()).m_46207_(MinepieceAllBlueModGameRules.ALL_BLUE_MOVEMENT_ANIMATIONS)) {
				{
					MinepieceAllBlueModVariables.PlayerVariables _vars = entity.getCapability(MinepieceAllBlueModVariables.PLAYER_VARIABLES).orElse(null);
					if (_vars != null) {
						_vars.MovementAnimations = true;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					MinepieceAllBlueModVariables.PlayerVariables _vars = entity.getCapability(MinepieceAllBlueModVariables.PLAYER_VARIABLES).orElse(null);
					if (_vars != null) {
						_vars.MovementAnimations = false;
						_vars.markSyncDirty();
					}
				}
			}
		}

		// THE BASE MOD'S NPCS: its Luffys' Gear 4 and Figarland Shamrock's fight
		NpcLuffyGear4.tick(world, entity);
		// The Shamrock AI runs only for that one entity type, before any of the sections below.
		if (entity.m_6095_() == MinepieceModEntities.SHAMROCK.get())
			AIFigarlandShamrockProcedure.execute(world, entity);
		// DRAGON FORM
		if (!world.m_5776_()) {
			// Dragon form requires the UO_UO_SEIRYU fruit and a FORM base value of exactly 2; an
			// entity without the FORM attribute counts as 0, and an entity without the capability
			// is checked against a fresh default PlayerVariables.
			if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_UO_UO_SEIRYU.get()
					&& (entity instanceof LivingEntity _livEnt9 && _livEnt9.m_21204_().m_22171_(MinepieceModAttributes.FORM.get())
							? _livEnt9.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_()
							: 0) == 2) {
				// The hasAttachment check stops the attachment being re-added every tick; the
				// TRANSPARENT effect (Integer.MAX_VALUE duration, amplifier 0, both flags false)
				// is given only on the tick the attachment is added.
				if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:dragon")) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.addAttachmentServer(target, "minepiece_all_blue:dragon", "minepiece:textures/entities/kaidou_beast.png");
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) // MAKE TRANSPERANT
						_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), Integer.MAX_VALUE, 0, false, false));
				}
			} else {
				// Leaving the form removes both the attachment and TRANSPARENT, so the
				// transparency section further down sees the effect gone in this same tick.
				if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:dragon")) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:dragon");
						}
					}
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MinepieceAllBlueModMobEffects.TRANSPARENT.get());
				}
			}
		}
		// JUGEMENT OF HELL

		if (!((entity instanceof LivingEntity _livEnt35 && _livEnt35.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))) && !world.m_5776_()) {
			{
				// Runs on every tick without the judgement effect, whether or not the attachment
				// is present.
				Entity target = entity;
				if (target != null && !target.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:judement_of_hell");
				}
			}
		}
		// GAS ROBE
		if (!((entity instanceof LivingEntity _livEnt40 && _livEnt40.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get()))) && (CAAMApi.hasAttachment(entity, "minepiece_all_blue:gas_robe")
						|| (entity instanceof LivingEntity _livEnt50 ? _livEnt50.m_21051_(Attributes.f_22278_).m_22122_().stream().filter(e -> e.m_22209_().equals(UUID.fromString("34209325-342e-338b-a3af-cdc1cf42d953"))).findAny().isPresent()
								: false))) {
			// Cleanup runs when the gas robe effect is gone but its attachment or the f_22278_
			// modifier with the fixed UUID is left over; it removes all three gas robe attachments
			// and turns vanilla model hiding back off.
			if (!world.m_5776_()) {
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:gas_robe");
					}
				}
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:gas_robe_right_arm");
					}
				}
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:gas_robe_left_arm");
					}
				}
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.setHideVanillaServer(target, false, 0);
					}
				}
			}
			// The modifier is removed outside the m_5776_ guard, so this step runs on both sides.
			if (entity instanceof LivingEntity _livEnt67)
				_livEnt67.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("34209325-342e-338b-a3af-cdc1cf42d953"));
		}
		// IF INVISABILTY IS ENABLED HIDE KLEIDERS
		if (entity instanceof LivingEntity _livEnt75 && _livEnt75.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get())) {
			if (!world.m_5776_()) {
				{
					Entity target = entity;
					// vanishHeadInvis is fixed at true, so 0x1000 is never OR-ed in and the mask
					// passed on is always 520191.
					int bits = 520191;
					boolean vanishHeadInvis = true;
					if (!vanishHeadInvis)
						bits |= 0x1000;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.setHiddenMaskBitsServer(target, bits, vanishHeadInvis);
					}
				}
			}
			// IsTransperent records that the mask was applied, so the else branch below turns
			// vanilla hiding off exactly once after the effect ends, not on every tick.
			entity.getPersistentData().m_128379_("IsTransperent", true);
			hide_keilders = true;
		} else {
			if (entity.getPersistentData().m_128471_("IsTransperent")) {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.setHideVanillaServer(target, false, 0);
						}
					}
				}
				entity.getPersistentData().m_128379_("IsTransperent", false);
			}
		}
		// An entity without GEAR counts as amplifier 0, so every state other than amplifier 3
		// takes this cleanup branch; amplifier 3 takes the bounce-man branch.
		if ((entity instanceof LivingEntity _livEnt133 && _livEnt133.m_21023_(MinepieceModMobEffects.GEAR.get()) ? _livEnt133.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_() : 0) != 3) {
			// A Gomu user outside amplifier 3 who still has TRANSPARENT loses both TRANSPARENT and
			// FLY_EFFECT.
			if (ReturnCharactorDevilFrutiProcedure.execute(entity).m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()) {
				if (entity instanceof LivingEntity _entity49 && _entity49.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get())) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_21195_(MinepieceAllBlueModMobEffects.TRANSPARENT.get());
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
				}
			}
			// Leftover bounce-man state is detected by either the attachment or the f_22278_
			// modifier with its UUID; cleanup removes both attachments, sets FORM back to 0, calls
			// FormScaleApplierProcedure and removes the four modifiers.
			if ((CAAMApi.hasAttachment(entity, "minepiece_all_blue:bounce_man"))
					|| (entity instanceof LivingEntity _livEnt104 ? _livEnt104.m_21051_(Attributes.f_22278_).m_22122_().stream().filter(e -> e.m_22209_().equals(UUID.fromString("db010817-72b3-30c6-a09e-f23e9496f7c0"))).findAny().isPresent()
							: false)) {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:bounce_man");
						}
					}
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:bounce_man_player");
						}
					}
				}
				if (entity instanceof LivingEntity _livEnt117 && _livEnt117.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()))
					_livEnt117.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(0);
				FormScaleApplierProcedure.execute(entity, true, true, 0, 0, 0);
				if (entity instanceof LivingEntity _livEnt137)
					_livEnt137.m_21051_(Attributes.f_22281_).m_22120_(UUID.fromString("77ead53a-8331-3984-9e78-22b8f35816ab"));
				if (entity instanceof LivingEntity _livEnt141)
					_livEnt141.m_21051_(Attributes.f_22284_).m_22120_(UUID.fromString("d71ab5fb-e837-3edd-83ae-4d499ae62110"));
				if (entity instanceof LivingEntity _livEnt145)
					_livEnt145.m_21051_(Attributes.f_22285_).m_22120_(UUID.fromString("f08d4306-2af0-3d07-b282-eae64ff3d21f"));
				if (entity instanceof LivingEntity _livEnt149)
					_livEnt149.m_21051_(Attributes.f_22278_).m_22120_(UUID.fromString("db010817-72b3-30c6-a09e-f23e9496f7c0"));
			}
		} else {
			// BOUNCE MAN
			can_fly = true;
			// 20 * 6 = 120, the limit the flight block compares against FLY_EFFECT's m_19557_
			// value.
			fly_amount = 20 * 6;
			// Bounce-man particles are spawned every tick at half the entity's height, with mode
			// 0.
			LogiaParticlesProcedure.execute(world, entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.5), entity.m_20189_(), entity,
					new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()), 0);
			if (!world.m_5776_()) {
				// On every tick that the entity is grounded with skill 0, it is launched again:
				// vertical velocity is set to 0.5 while horizontal velocity is kept, both flags
				// are set, the effect f_19591_ is given for 20 ticks, and the bounce sound and the
				// jumping animations play. The flight block treats f_19591_ like being grounded.
				if (entity.m_20096_() && entity.getPersistentData().m_128459_("skill") == 0) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20, 0, false, false));
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), 0.5, entity.m_20184_().m_7094_()));
					entity.f_19812_ = true;
					entity.f_19864_ = true;
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:bounce")), SoundSource.NEUTRAL, 1,
									1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:bounce")), SoundSource.NEUTRAL, 1, 1,
									false);
						}
					}
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.playAttachmentAnimServer(target, "minepiece_all_blue:bounce_man", "jumping", 1, true, true);
						}
					}
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.playAttachmentAnimServer(target, "minepiece_all_blue:bounce_man_player", "jumping", 1, true, true);
						}
					}
				}
				// Steering applies only to non-player entities that are airborne with skill 0,
				// lack f_19620_, and do not have PRESS_SPACE set.
				if (!(entity instanceof Player) && !entity.m_20096_() && entity.getPersistentData().m_128459_("skill") == 0
						&& !((entity instanceof LivingEntity _livEnt189 && _livEnt189.m_21023_(MobEffects.f_19620_)))) {
					if (!entity.getPersistentData().m_128471_("PRESS_SPACE")) {
						if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
							g4dx = ((entity instanceof Mob _entUseLi ? _entUseLi.m_5448_() : null).m_20185_() - entity.m_20185_());
							g4dz = ((entity instanceof Mob _entUseLi ? _entUseLi.m_5448_() : null).m_20189_() - entity.m_20189_());
							// Example: a target 3 blocks east and 4 north gives g4d = 5, which is
							// over 2.5, so the horizontal velocity becomes (0.21, 0.28) and the
							// vertical velocity is kept; within 2.5 blocks the velocity is left
							// alone.
							g4d = Math.sqrt(g4dx * g4dx + g4dz * g4dz);
							if (g4d > 2.5) {
								entity.m_20256_(new Vec3(g4dx / g4d * 0.35, entity.m_20184_().m_7098_(), g4dz / g4d * 0.35));
							}
						}
					}
				}
			}
			// Put both bounce man attachments back to idle while the drop kick animation plays
			if (entity.getPersistentData().m_128459_("skill") == 0
					&& (CAAMApi.isAttachmentAnimPlaying(entity, "minepiece_all_blue:bounce_man", "drop_kick"))) {
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(target, "minepiece_all_blue:bounce_man", "idle", 1, true, true);
					}
				}
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.playAttachmentAnimServer(target, "minepiece_all_blue:bounce_man_player", "idle", 1, true, true);
					}
				}
			}
		}
		// The ice leg attachment depends on two things: the HIE_HIE fruit and a bounty of at least
		// 3,000,000. If either is missing, the attachment is removed.
		if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
				.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_HIE_HIE.get()) {
			if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerBounty >= 3000000) {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.addAttachmentServer(target, "minepiece_all_blue:ice_leg", "minepiece_all_blue:textures/entities/ice_leg.png");
						}
					}
				}
			} else {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:ice_leg");
						}
					}
				}
			}
		} else {
			if (!world.m_5776_()) {
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:ice_leg");
					}
				}
			}
		}
		// The bounce_man attachment also hides Kleiders, separate from the transparency section.
		if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:bounce_man")) {
			hide_keilders = true;
		}
		// HIDE KLEIDERS WHILE TRANSPARENT OR IN BOUNCE MAN FORM
		if (hide_keilders) {
			// Runs on every tick, so Kleiders come back on the first tick where neither reason
			// holds.
			KleidersAttachmentControl.disable(entity);
		} else {
			KleidersAttachmentControl.enable(entity);
		}
		// FLAME EFFECTS
		if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 == 101) {
			// With PlayerSkill1 at 101, each hand is checked on its own, so holding ITEM_FRAGARACH
			// in one hand shows flames on that side only; non-living entities check an empty
			// stack.
			if ((entity instanceof LivingEntity _livEnt286 ? _livEnt286.m_21205_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_FRAGARACH.get()) {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.addAttachmentServer(target, "minepiece_all_blue:right_imu_flames", "minepiece_all_blue:textures/entities/imu_flames.png");
						}
					}
				}
			} else {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:right_imu_flames");
						}
					}
				}
			}
			if ((entity instanceof LivingEntity _livEnt301 ? _livEnt301.m_21206_() : ItemStack.f_41583_).m_41720_() == MinepieceAllBlueModItems.ITEM_FRAGARACH.get()) {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.addAttachmentServer(target, "minepiece_all_blue:left_imu_flames", "minepiece_all_blue:textures/entities/imu_flames.png");
						}
					}
				}
			} else {
				if (!world.m_5776_()) {
					{
						Entity target = entity;
						if (target != null && !target.m_9236_().m_5776_()) {
							CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:left_imu_flames");
						}
					}
				}
			}
		} else {
			// Any other PlayerSkill1 value removes the flames on both sides.
			if (!world.m_5776_()) {
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:right_imu_flames");
					}
				}
			}
			if (!world.m_5776_()) {
				{
					Entity target = entity;
					if (target != null && !target.m_9236_().m_5776_()) {
						CAAMApi.removeAttachmentServer(target, "minepiece_all_blue:left_imu_flames");
					}
				}
			}
		}
		// Checked after the bounce-man branch, so 300 replaces 120 when an entity has both.
		if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
			can_fly = true;
			fly_amount = 20 * 15;
		}
		// FLIGHT
		if (can_fly && entity instanceof Player) {
			// Refill runs when isFlying is unset, CAAM flight is off, and the entity is grounded
			// or has f_19591_. Below fly_amount, FLY_EFFECT is re-applied at the stored
			// FlyEffect_Old plus 2, and the new reading is saved; for example, a stored 10 is
			// re-applied as 12, and 12 is saved.
			if (!entity.getPersistentData().m_128471_("isFlying") && (entity == null || !CAAMCoreAPI.isFlightOn(entity))
					&& (entity.m_20096_() || entity instanceof LivingEntity _livEnt341 && _livEnt341.m_21023_(MobEffects.f_19591_))) {
				if ((entity instanceof LivingEntity _livEnt343 && _livEnt343.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
						? _livEnt343.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_()
						: 0) < fly_amount) {
					if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_21195_(MinepieceModMobEffects.FLY_EFFECT.get());
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), Math.max(0, (int) (entity.getPersistentData().m_128459_("FlyEffect_Old") + 2)), 0, false, true, true));
					entity.getPersistentData().m_128347_("FlyEffect_Old", entity instanceof LivingEntity _livEnt350 && _livEnt350.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
							? _livEnt350.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_()
							: 0);
				} else if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
					// Once at or above fly_amount, the effect is re-applied at the stored value,
					// so it is held there instead of growing.
					_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("FlyEffect_Old")), 0, false, true, true));
				}
			} else if (!entity.getPersistentData().m_128471_("isFlying") && (entity == null || !CAAMCoreAPI.isFlightOn(entity)) && !entity.m_20096_()
					&& (!(entity instanceof LivingEntity _livEnt357) || !_livEnt357.m_21023_(MobEffects.f_19591_))
					&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
				// While falling without f_19591_ and not flying, the effect is also reset to the
				// stored value on each tick.
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("FlyEffect_Old")), 0, false, true, true));
			}
			// CAAM flight is ended as soon as FLY_EFFECT is missing or reads 0 or less.
			if ((entity instanceof LivingEntity _livEnt355 && _livEnt355.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get())
					? _livEnt355.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_()
					: 0) <= 0 && entity != null && CAAMCoreAPI.isFlightOn(entity)) {
				CAAMCoreAPI.endFlight(entity);
			}
		}
		// By operator precedence this is true when CAAM flight is on, or when a non-player entity
		// is airborne and has either PRESS_SPACE or f_19620_.
		if (entity != null && CAAMCoreAPI.isFlightOn(entity)
				|| !(entity instanceof Player) && !entity.m_20096_() && (entity.getPersistentData().m_128471_("PRESS_SPACE") || (entity instanceof LivingEntity _livEnt432 && _livEnt432.m_21023_(MobEffects.f_19620_)))) {
			// Flight particles sit lower than the bounce ones (0.3 of the height instead of 0.5),
			// use mode 1, and use the fruit item from ReturnCharactorDevilFrutiProcedure.
			LogiaParticlesProcedure.execute(world, entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() * 0.3), entity.m_20189_(), entity,
					new ItemStack(ReturnCharactorDevilFrutiProcedure.execute(entity).m_41720_()), 1);
			if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
				// The flap sound plays only when f_19797_ is a multiple of 14, at volume 1.5 and a
				// random pitch between 0.75 and 1.
				if (entity.f_19797_ % 14 == 0 && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.5f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.75, 1));
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.5f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.75, 1), false);
					}
				}
			}
		}
	}
}
