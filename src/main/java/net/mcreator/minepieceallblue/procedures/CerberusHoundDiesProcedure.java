/*
 * Runs when a hound entity dies. Outside the client side, it looks up the entity whose UUID is
 * stored in the hound's "OWNER_UUID" persistent tag and removes the CERBERUS_UNLEASHED effect from
 * it if it is a living entity. It then runs two particle commands centred 1.5 blocks above the
 * hound.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CerberusHoundDiesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity ender = null;
		if (!world.m_5776_() && entity != null) {
			// The anonymous helper catches IllegalArgumentException from UUID.fromString and
			// returns null, so a hound whose tag does not hold a parsable UUID skips the effect
			// removal instead of throwing.
			ender = world instanceof ServerLevel _lvl ? (new Object() {
				private Entity getEntityFromUUID(ServerLevel level, String uuid) {
					try {
						return level.m_8791_(UUID.fromString(uuid));
					} catch (IllegalArgumentException illegalargumentexception) {
						return null;
					}
				}
			}.getEntityFromUUID(_lvl, entity.getPersistentData().m_128461_("OWNER_UUID"))) : null;
			if (ender != null && ender instanceof LivingEntity _entity)
				_entity.m_21195_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get());
			// Both particle commands use a permission-level-4 source placed at the hound's
			// position plus 1.5, so "~ ~ ~" in each command resolves to that raised point.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(entity.m_20185_(), (entity.m_20186_() + 1.5), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ 1.6 1.6 1.6 0.1 40 force");
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(entity.m_20185_(), (entity.m_20186_() + 1.5), entity.m_20189_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minepiece:particle_big_smoke ~ ~ ~ 1.2 1.2 1.2 0.02 6 force");
		}
	}
}
