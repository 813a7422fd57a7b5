/*
 * A single execute per tick both charges and releases. cnt1 counts every tick, and cnt6 holds the
 * charge while PRESS_Z is held, for at most 100 ticks. The first tick without the hold, or past
 * the cap, computes charge, damage, range and knockback and writes them into the caster's data. It
 * then calls RangeAttackProcedure at the caster's position, which reads those values, and clears
 * skill.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loki (character 100) slot 5, Primordial World, a chargeable technique (cost 400; AILokiProcedure
 * holds it 20 to 50 ticks, and uses it as the burst at low health). While PRESS_Z is held (at most
 * 100 ticks) it charges cnt6 to 5, then strikes once around the user as the Loki Stomp impact does
 * (damage 14 x charge x haki buff, knockback 1.2 x charge, effect 5), over a radius that grows with
 * the charge, and the skill ends.
 */
public class SkillPrimordialWorldProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double charge = 0;
		double buff = 1;
		double range = 0;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0, false, true, true));
		// cnt1 is raised before it is tested, so the hold branch runs on ticks 1 to 100, and tick
		// 101 releases even if PRESS_Z is still held.
		entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
		t = entity.getPersistentData().m_128459_("cnt1");
		if (entity.getPersistentData().m_128471_("PRESS_Z") && t <= 100) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 5, false, false));
			// At 0.125 a tick, the cap of 5 is reached after 40 held ticks, well inside the
			// 100-tick limit.
			entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + 1, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minecraft:snowflake ~ ~ ~ 1 1 1 0.05 4 force");
		} else {
			// charge runs from 1 with no hold up to 1.5 at cnt6 = 5.
			charge = 1 + entity.getPersistentData().m_128459_("cnt6") * 0.1;
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity))
				buff = 1.3;
			range = ReturnEntitySizeProcedure.execute(entity);
			// Worked value: charge 1.5 with buff 1.3 gives 14 * 1.5 * 1.3 = 27.3 damage.
			entity.getPersistentData().m_128347_("Damage", 14 * charge * buff);
			// Range uses charge but not buff: size 1 at full charge gives 6 * 1 * 1.5 = 9.
			entity.getPersistentData().m_128347_("Range", 6 * range * charge);
			entity.getPersistentData().m_128347_("knockback", 1.2 * charge);
			entity.getPersistentData().m_128347_("effect", 5);
			entity.getPersistentData().m_128347_("effectConfirm", 0);
			RangeAttackProcedure.execute(world, x, y, z, entity);
			if (world instanceof ServerLevel _level) {
				// The particle spread is half the attack range on each horizontal axis: 4.5 for a
				// range of 9.
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + 1, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minecraft:snowflake ~ ~ ~ " + (3 * range * charge) + " 1 " + (3 * range * charge) + " 0.3 200 force");
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 2, 0.6f);
			}
			// skill is cleared on the release tick, so the strike happens only once.
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
