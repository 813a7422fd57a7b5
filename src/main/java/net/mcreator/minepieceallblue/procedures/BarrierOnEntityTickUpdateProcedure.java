/*
 * Per-tick driver of a barrier entity that follows its owner while the owner's skill state still
 * matches it, and shatters otherwise. It keeps following while all of these hold: cnt1 is below
 * 400, the owner found by OWNER_UUID has m_6084_ true, the owner's skill modulo 50 equals the
 * barrier's cnt4, and cnt3 is 0. While following, it sizes itself from the owner's height, stores
 * that size in Range for BarrierGuardProcedure, moves to the owner's saved x_pos, y_pos, z_pos and
 * yaw, and updates its guard flag. Otherwise it emits glass particles, plays a break sound and
 * calls m_146870_.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleTypes;

public class BarrierOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double s = 0;
		Entity caster = null;
		entity.m_20242_(true);
		entity.f_19811_ = true;
		entity.m_20331_(true);
		entity.m_20225_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		if (!world.m_5776_()) {
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			caster = world instanceof ServerLevel _level ? getEntityFromUUID(_level, entity.getPersistentData().m_128461_("OWNER_UUID")) : null;
			if (caster != null && caster.m_6084_() && (caster.getPersistentData().m_128459_("skill")) % 50 == entity.getPersistentData().m_128459_("cnt4")
					&& entity.getPersistentData().m_128459_("cnt3") == 0 && entity.getPersistentData().m_128459_("cnt1") < 400) {
				// The scale is relative to a caster 1.8 tall and floored at 0.3, so a caster 3.6
				// tall gives 2.
				s = Math.max(caster.m_20206_() / 1.8, 0.3);
				// In mode cnt5 2 the size grows with the caster's cnt6 in 25% steps, so cnt6 2
				// gives 1.5 times.
				if (entity.getPersistentData().m_128459_("cnt5") == 2) {
					s = s * (1 + caster.getPersistentData().m_128459_("cnt6") * 0.25);
				}
				// Fade-in over the first three ticks: cnt1 of 1, 2 and 3 give factors of 1/3, 2/3
				// and 1.
				s = s * Math.min(1, entity.getPersistentData().m_128459_("cnt1") / 3);
				entity.getPersistentData().m_128347_("Range", s);
				// The scale is rewritten only when the target differs from s by more than 0.02.
				// Both the current and the target scale are set together.
				if (Math.abs(ScaleTypes.BASE.getScaleData(entity).getTargetScale() - s) > 0.02) {
					ScaleTypes.BASE.getScaleData(entity).setScale((float) (s));
					ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) (s));
				}
				entity.m_7678_(caster.getPersistentData().m_128459_("x_pos"), caster.getPersistentData().m_128459_("y_pos"), caster.getPersistentData().m_128459_("z_pos"),
						(float) caster.getPersistentData().m_128459_("yaw"), 0);
				if (entity instanceof LivingEntity _entity) {
					// These three rotation fields copy the yaw that was just passed to m_7678_.
					_entity.m_5618_(entity.m_146908_());
					_entity.m_5616_(entity.m_146908_());
					_entity.f_20884_ = entity.m_146908_();
				}
				// The guard flag is always on in mode cnt5 1. In mode 2 it is on only while the
				// caster's cnt3 is 0, since && binds tighter than ||.
				entity.getPersistentData().m_128379_("guard",
						entity.getPersistentData().m_128459_("cnt5") == 1 || entity.getPersistentData().m_128459_("cnt5") == 2 && caster.getPersistentData().m_128459_("cnt3") == 0);
			} else {
				// Range holds the last size written while following, so the shatter effect matches
				// that size. Range 1 gives 14 particles.
				s = Math.max(entity.getPersistentData().m_128459_("Range"), 0.3);
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							("particle minecraft:block minecraft:light_blue_stained_glass ~ ~ ~ " + s * 0.7 + " " + s * 0.7 + " " + s * 0.7 + " 0.15 " + Math.round(14 * s) + " force"));
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")),
								SoundSource.NEUTRAL, 2, 0.8f);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.break")),
								SoundSource.NEUTRAL, 2, 0.8f, false);
					}
				}
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}

	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
