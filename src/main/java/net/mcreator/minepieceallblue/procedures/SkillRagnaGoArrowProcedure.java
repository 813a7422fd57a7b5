/*
 * A per-tick procedure that fires arrow entities while charging and on release. cnt1 counts ticks,
 * and cnt6 is the charge that the arrows later read from their owner. The shoot helper spawns,
 * aims, owns and launches each arrow, so both the rapid small shots and the final great arrow go
 * through the same path. On release the attachment animation is reset and skill is cleared.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

/**
 * Nidhoggr slot 22, Ragna Go Arrow: the only spawner of the frozen lightning arrows. While PRESS_Z
 * is held (at most 100 ticks) the user charges cnt6 to 5, which the arrows read as their charge,
 * and looses a small arrow every 4 ticks (the rapid shots the small hit is written for); on release
 * one great arrow is fired, and the skill ends with the nidhoggr attachment back at "idle", as
 * SkillThunderWorldProcedure ends. Without the nidhoggr attachment it ends at once, as its siblings do.
 */
public class SkillRagnaGoArrowProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only this check runs before anything else, so a caster without the attachment never gets
		// the cooldown effect.
		double t = 0;
		// As its siblings (Thunder World, Ragna Jinheim): a caster without the nidhoggr attachment
		// has skill cleared, and nothing else runs.
		if (!CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr")) {
			entity.getPersistentData().m_128347_("skill", 0);
			return;
		}
		// The cooldown is reapplied every tick from COOLDOWN_TICKS, and a negative value is
		// clamped to 0.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0, false, true, true));
		entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
		t = entity.getPersistentData().m_128459_("cnt1");
		// cnt1 is raised before this test, so holding lasts ticks 1 to 100, and tick 101 releases
		// even if PRESS_Z is still held.
		if (entity.getPersistentData().m_128471_("PRESS_Z") && t <= 100) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 3, false, false));
			// At 0.1 a tick, the cap of 5 takes 50 held ticks.
			entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.1, 5));
			// Small arrows go out on ticks 4, 8, … 100, so a full hold fires at most 25 of them.
			if (t % 4 == 0)
				shoot(world, entity, MinepieceAllBlueModEntities.FROZEN_LIGHTNING_ARROW.get(), 3);
		} else {
			// The great arrow is launched at speed 2.5, slower than the small ones at 3.
			shoot(world, entity, MinepieceAllBlueModEntities.FROZEN_LIGHTNING_GREAT_ARROW.get(), 2.5);
			if (!entity.m_9236_().m_5776_())
				CAAMApi.playAttachmentAnimServer(entity, "minepiece_all_blue:nidhoggr", "idle", 1, (true), true);
			// skill is cleared on the release tick, so only one great arrow is ever fired per use.
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}

	/**
	 * Fires one arrow of the type from the user's eyes along its look, owned by the user (the
	 * arrows' hit procedures read their owner's cnt6 and held Ragnir).
	 */
	private static void shoot(LevelAccessor world, Entity entity, EntityType<?> type, double speed) {
		// Only a ServerLevel spawns anything; elsewhere the call does nothing, not even the sound.
		if (!(world instanceof ServerLevel _level))
			return;
		Entity arrow = type.m_20615_(_level);
		// A type that yields no entity is skipped quietly.
		if (arrow == null)
			return;
		SetRangedAmmoProcedure.execute(entity, arrow);
		if (arrow instanceof Projectile _projectile)
			_projectile.m_5602_(entity);
		Vec3 eye = entity.m_20299_(1);
		Vec3 look = entity.m_20252_(1);
		// The arrow starts one block ahead of the eyes and 0.1 lower, and takes the user's yaw and
		// pitch.
		arrow.m_7678_(eye.m_7096_() + look.m_7096_(), eye.m_7098_() + look.m_7098_() - 0.1, eye.m_7094_() + look.m_7094_(), entity.m_146908_(), entity.m_146909_());
		arrow.m_20256_(look.m_82490_(speed));
		_level.m_7967_(arrow);
		// The sound plays at the user's feet, not at the arrow.
		_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1.2f);
	}
}
