/*
 * Pulls the caller's hound back when it strays. Whenever the caller's f_19797_ is a multiple of
 * 20, it finds the farthest live CerberusHoundEntity within 96 blocks whose OWNER_UUID matches the
 * caller. If that hound is more than 48 blocks away, it is moved next to the caller, with
 * corrupted-flame particles at both its old and its new spot.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CerberusUnleashedTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity dog = null;
		if (!world.m_5776_() && entity != null) {
			// Throttles the entity search to one tick in 20.
			if ((entity.f_19797_ % 20) == 0) {
				dog = null;
				{
					Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(96), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The list is nearest first and each match overwrites dog, so the farthest
						// matching hound is kept.
						if (entityiterator instanceof CerberusHoundEntity && entityiterator.m_6084_() && entityiterator.getPersistentData().m_128461_("OWNER_UUID").equals(entity.m_20149_()))
							dog = entityiterator;
					}
				}
				// A hound exactly 48 blocks away is left in place.
				if (dog != null && dog.m_20182_().m_82554_(entity.m_20182_()) > 48) {
					// Thirty particles spread 1.5 around a point 1.5 above the hound's old feet,
					// with command output suppressed.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(dog.m_20185_(), dog.m_20186_() + 1.5, dog.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ 1.5 1.5 1.5 0.1 30 force");
					{
						Entity _ent = dog;
						// The drop point is 3 blocks along (cos yaw, sin yaw), at right angles to
						// the caller's heading; yaw 0 gives x + 3 with the same y and z.
						double _tx = entity.m_20185_() + 1 * 3 * Math.cos(Math.toRadians(entity.m_146908_()));
						double _ty = entity.m_20186_();
						double _tz = entity.m_20189_() + 1 * 3 * Math.sin(Math.toRadians(entity.m_146908_()));
						_ent.m_6021_(_tx, _ty, _tz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(_tx, _ty, _tz, _ent.m_146908_(), _ent.m_146909_());
					}
					// Same burst again, now read from the hound's new position.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(dog.m_20185_(), dog.m_20186_() + 1.5, dog.m_20189_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ 1.5 1.5 1.5 0.1 30 force");
				}
			}
		}
	}
}
