/*
 * One execute runs two phases, chosen by the caster's cnt6. At 0 it charges cnt2 while PRESS_Z is
 * held; the first tick without it launches a HYDRA. After that, it only watches the hydra through
 * the UUID stored under path_hydra. The charge, size and judgement state are copied into the
 * hydra's data at launch, so the hydra's own tick works from that copy, not from the caster's
 * current state.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Doku Doku slot 23, Poisonous Path. While PRESS_Z is held the user charges cnt2 (0 to 5, one step
 * per 10 ticks, as SkillVenomHydraProcedure does); on release one HYDRA is sent out with cnt5 = 1,
 * so its tick runs PoisonousPathTickProcedure and its path: it flies 11 + cnt2 * 3 ticks, the user
 * then follows its path, and its burst clears the user's "skill". Until then the skill keeps
 * running here; it ends here only when the hydra is gone without having burst.
 */
public class SkillPoisonousPathProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity hydra = null;
		String venomParticle = "particle minepiece_all_blue:particle_venom_venom ~ ~ ~ ";
		// Only the particle colour changes under EFFECT_JUDGEMENT_OF_HELL here; the flag itself is
		// passed to the hydra below.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))
			venomParticle = "particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ ";
		// The cooldown is reapplied every tick from COOLDOWN_TICKS, and a negative value is
		// clamped to 0.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0, false, true, true));
		// cnt6 is 0 until the hydra has been sent out.
		if (entity.getPersistentData().m_128459_("cnt6") == 0) {
			if (entity.getPersistentData().m_128471_("PRESS_Z")) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 6, false, false));
				// cnt1 rises by 2 a tick, so it reaches 20 after 10 held ticks. Each time it does,
				// cnt2 goes up by one and cnt1 restarts, which makes 5 steps in about 50 ticks.
				// Once cnt2 is 5, cnt1 stays at 20.
				if (entity.getPersistentData().m_128459_("cnt1") >= 20) {
					if (entity.getPersistentData().m_128459_("cnt2") < 5) {
						entity.getPersistentData().m_128347_("cnt1", 0);
						entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1);
					}
				} else {
					entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 2);
				}
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + entity.m_20206_() * 0.5, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							venomParticle + "0.3 0.5 0.3 0.02 2 force");
			} else {
				// cnt6 is set before the spawn is tried, so a client, or a failed spawn, never
				// launches a second hydra on the next tick.
				entity.getPersistentData().m_128347_("cnt6", 1);
				if (world instanceof ServerLevel _level) {
					hydra = MinepieceAllBlueModEntities.HYDRA.get().m_20615_(_level);
					if (hydra != null) {
						// Held still until its first path tick, which frees it.
						if (hydra instanceof Mob _mob)
							_mob.m_21557_(true);
						SetRangedAmmoProcedure.execute(entity, hydra);
						// cnt5 = 1 puts the hydra's tick into its path mode.
						hydra.getPersistentData().m_128347_("cnt5", 1);
						hydra.getPersistentData().m_128347_("SIZE", entity.m_20206_());
						// The charge is copied; per the path rule of 11 + cnt2 * 3, cnt2 = 3 means
						// 20 ticks of flight.
						hydra.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2"));
						// The flag is a snapshot taken at launch: losing or gaining the effect
						// later does not change this hydra.
						hydra.getPersistentData().m_128379_("judgement", entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()));
						// The hydra starts at the caster's mid-height and takes its yaw and pitch.
						hydra.m_7678_(x, y + entity.m_20206_() * 0.5, z, entity.m_146908_(), entity.m_146909_());
						_level.m_7967_(hydra);
						// The UUID is kept so that later ticks can check whether the hydra is
						// still there.
						entity.getPersistentData().m_128359_("path_hydra", hydra.m_20149_());
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:dragon_roar")), SoundSource.NEUTRAL, 1, 1.2f);
					} else {
						// If the entity could not be created, the skill ends at once.
						entity.getPersistentData().m_128347_("skill", 0);
					}
				}
			}
		} else if (world instanceof ServerLevel _level) {
			// The hydra's burst clears "skill"; a hydra that is gone without it leaves nothing to
			// wait for.
			hydra = getEntityFromUUID(_level, entity.getPersistentData().m_128461_("path_hydra"));
			// A hydra that is not found, or not m_6084_, ends the skill here. A hydra that burst
			// has already cleared skill, so this tick does not run again.
			if (hydra == null || !hydra.m_6084_())
				entity.getPersistentData().m_128347_("skill", 0);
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
