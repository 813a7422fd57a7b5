/*
 * One execute runs two phases, chosen by the caster's cnt3. Phase 0 charges and then fires; phase
 * 1 tracks the fired bubble. The bubble is found again each tick through the UUID stored under
 * gas_bubble. Its predicted next position is cached in gas_x, gas_y and gas_z, so the burst can
 * still be placed after the bubble has vanished. The burst writes Damage, Range, effect,
 * effectConfirm and knockback into the caster's data and then calls RangeAttackProcedure, which
 * reads them. The order of those two steps matters.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Doku Doku slot 21, Poison Gas Bullet. While PRESS_Z is held the user charges cnt6 (to 5); on
 * release one POISON_GAS_BUBBLE is fired along the look direction. The skill then follows its
 * bubble: when the bubble has landed (PoisonGasBubbleHitBlockProcedure sets its cnt6 to 1), is
 * gone, or has flown BUBBLE_TICKS, it bursts in a venom area attack where it is, and the skill
 * ends.
 */
public class SkillPoisonGasBulletProcedure {
	/**
	 * This is measured in cnt1 ticks counted from the firing tick, because firing resets cnt1 to
	 * 0.
	 */
	private static final double BUBBLE_TICKS = 60;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// buff scales both Damage and Range at the burst, and becomes 1.3 under
		// EFFECT_JUDGEMENT_OF_HELL.
		double buff = 1;
		double charge = 0;
		Entity bubble = null;
		String venomParticle = "particle minepiece_all_blue:particle_venom_venom ~ ~ ~ ";
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())) {
			venomParticle = "particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ ";
			buff = 1.3;
		}
		// The cooldown is reapplied every tick from COOLDOWN_TICKS, and a negative value is
		// clamped to 0.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0, false, true, true));
		// cnt3 is 0 while charging and 1 once the bubble is out; cnt1 counts the ticks of each phase.
		entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
		if (entity.getPersistentData().m_128459_("cnt3") == 0) {
			if (entity.getPersistentData().m_128471_("PRESS_Z")) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
				// Each held tick adds 0.125 to cnt6, so 40 held ticks reach the cap of 5.
				entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + entity.m_20206_() * 0.75, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							venomParticle + "0.2 0.2 0.2 0.01 1 force");
			} else {
				// cnt3 switches before the spawn is tried, so the client, which spawns nothing,
				// still moves to phase 1. On the client, phase 1 does nothing.
				entity.getPersistentData().m_128347_("cnt3", 1);
				entity.getPersistentData().m_128347_("cnt1", 0);
				if (world instanceof ServerLevel _level) {
					// The bubble is created only on a ServerLevel.
					bubble = MinepieceAllBlueModEntities.POISON_GAS_BUBBLE.get().m_20615_(_level);
					if (bubble != null) {
						SetRangedAmmoProcedure.execute(entity, bubble);
						if (bubble instanceof Projectile _projectile)
							_projectile.m_5602_(entity);
						Vec3 eye = entity.m_20299_(1);
						Vec3 look = entity.m_20252_(1);
						// The bubble starts one block ahead of the eyes along the look vector and
						// 0.1 lower, so it does not begin inside the caster.
						bubble.m_7678_(eye.m_7096_() + look.m_7096_(), eye.m_7098_() + look.m_7098_() - 0.1, eye.m_7094_() + look.m_7094_(), entity.m_146908_(), entity.m_146909_());
						// Faster with more charge: 1.5 blocks a tick, up to 2.5 at full charge.
						bubble.m_20256_(look.m_82490_(1.5 + entity.getPersistentData().m_128459_("cnt6") * 0.2));
						_level.m_7967_(bubble);
						// The UUID is kept so that phase 1 can look the bubble up on later ticks.
						entity.getPersistentData().m_128359_("gas_bubble", bubble.m_20149_());
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.slime.squish")), SoundSource.NEUTRAL, 1, 1.4f);
					} else {
						// If the entity could not be created, the skill ends at once instead of
						// waiting for a bubble that does not exist.
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
			}
		} else if (world instanceof ServerLevel _level) {
			bubble = getEntityFromUUID(_level, entity.getPersistentData().m_128461_("gas_bubble"));
			// Where the bubble is heading this tick is kept, so a bubble that is gone (it hit an
			// entity) bursts where it hit.
			if (bubble != null) {
				// ahead is the position plus the velocity: where the bubble will be after one more
				// tick of travel.
				Vec3 ahead = bubble.m_20182_().m_82549_(bubble.m_20184_());
				entity.getPersistentData().m_128347_("gas_x", ahead.m_7096_());
				entity.getPersistentData().m_128347_("gas_y", ahead.m_7098_());
				entity.getPersistentData().m_128347_("gas_z", ahead.m_7094_());
			}
			// Any one of these ends the skill: no bubble found, a bubble that is not m_6084_, a
			// landed bubble (cnt6 == 1), or 60 ticks since firing.
			if (bubble == null || !bubble.m_6084_() || bubble.getPersistentData().m_128459_("cnt6") == 1 || entity.getPersistentData().m_128459_("cnt1") >= BUBBLE_TICKS) {
				// A bubble that is still found bursts at its current position; otherwise the last
				// cached ahead position is used.
				Vec3 at = bubble != null ? bubble.m_20182_()
						: new Vec3(entity.getPersistentData().m_128459_("gas_x"), entity.getPersistentData().m_128459_("gas_y"), entity.getPersistentData().m_128459_("gas_z"));
				// Worked value: cnt6 = 5 gives charge 1.5, so Damage is 6 * 1.5 = 9, or 11.7 with
				// buff 1.3.
				charge = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
				entity.getPersistentData().m_128347_("Damage", 6 * charge * buff);
				// Range does not depend on charge, only on the caster's size and buff: size 1
				// gives 3, or 3.9 with the buff.
				entity.getPersistentData().m_128347_("Range", 3 * ReturnEntitySizeProcedure.execute(entity) * buff);
				entity.getPersistentData().m_128347_("effect", 1001);
				entity.getPersistentData().m_128347_("effectConfirm", 0);
				entity.getPersistentData().m_128347_("knockback", 0.5);
				// The attack is centred on the burst point, not on the caster.
				RangeAttackProcedure.execute(world, at.m_7096_(), at.m_7098_(), at.m_7094_(), entity);
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, at, Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						venomParticle + "1 1 1 0.2 60 force");
				_level.m_5594_(null, BlockPos.m_274561_(at.m_7096_(), at.m_7098_(), at.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.splash")), SoundSource.NEUTRAL, 1.5f, 0.7f);
				// A bubble still in the world is removed so it does not outlive its burst.
				if (bubble != null && !bubble.m_213877_())
					bubble.m_146870_();
				entity.getPersistentData().m_128347_("skill", 0);
			}
		}
	}

	/**
	 * Returns null for a malformed UUID string instead of throwing.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
