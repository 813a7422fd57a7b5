/*
 * Runs each server tick for a hydra head tied to an owner through its OWNER_UUID tag. It drops the
 * head when the owner is gone or the owner's "skill" is 0, scales it from SIZE and counts ticks in
 * cnt1. For its first 13 ticks the head rises behind the owner pointing straight up; after that it
 * turns toward the block the owner looks at within 100 blocks. It emits a particle at the head,
 * and once the owner's cnt6 is set it restarts the cycle and copies aim data.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class JudgementHydraAimTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		Vec3 aim_vector = Vec3.f_82478_;
		double yaw_radiens = 0;
		double height_factor = 0;
		double horizontal_offset = 0;
		double head_position_x = 0;
		double height_position = 0;
		double head_position_z = 0;
		double height_center = 0;
		double direction_x = 0;
		double direction_y = 0;
		double direction_z = 0;
		double direction_length = 0;

		if (!world.m_5776_()) {
//SYSTEM OWNER UUID
			owner = world instanceof ServerLevel _level ? getEntityFromUUID(_level, entity.getPersistentData().m_128461_("OWNER_UUID")) : null;
			if (owner == null) {
				{
					if (!entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
			} else {
//DISCARD CHECK
				{
					// Discarding here does not return, so the rest of this tick still runs for a
					// discarded head.
					if (owner.getPersistentData().m_128459_("skill") == 0 && !entity.m_9236_().m_5776_())
						entity.m_146870_();
				}
//SCALE
				ScaleData _entityScale = ScaleTypes.BASE.getScaleData(entity);
				// Target scale is SIZE * 0.25 + 0.75, so SIZE 0 gives 0.75, 1 gives 1.0 and 2
				// gives 1.25.
				_entityScale.setTargetScale((float) ScaleOperations.SET.applyAsDouble(_entityScale.getTargetScale(), entity.getPersistentData().m_128459_("SIZE") * 0.25 + 0.75));
				entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
//LOCK CANCEL
				if (entity.getPersistentData().m_128459_("cnt1") == 1) {
					if (entity instanceof Mob _mobEnt)
						_mobEnt.m_21557_(false);
				}
//HEIGHT FACTOR
				yaw_radiens = Math.toRadians((owner instanceof LivingEntity _livEnt7 ? _livEnt7.f_20883_ : owner.m_146908_()));
				// cnt1 is a double, so the division is fractional: cnt1 of 4 gives about 0.31, and
				// from 13 on the factor stays at 1.
				height_factor = Math.min((entity.getPersistentData().m_128459_("cnt1") / 13), 1);
//HYDRA POSITION
				//Head Side
				horizontal_offset = 3.5 * entity.getPersistentData().m_128459_("sideOffset") * ScaleTypes.WIDTH.getScaleData(owner).getTargetScale() * height_factor;
				//Head Position
				head_position_x = owner.m_20185_() + Math.sin(yaw_radiens) * 4 * ScaleTypes.WIDTH.getScaleData(owner).getTargetScale() + Math.cos(yaw_radiens) * (-1) * horizontal_offset;
				// At width scale 1 the height climbs from 0.2 above the owner to 8.2 at full rise.
				height_position = owner.m_20186_() + 0.2 + height_factor * 8 * ScaleTypes.WIDTH.getScaleData(owner).getTargetScale();
				head_position_z = owner.m_20189_() - Math.cos(yaw_radiens) * 4 * ScaleTypes.WIDTH.getScaleData(owner).getTargetScale() + Math.sin(yaw_radiens) * (-1) * horizontal_offset;
				// The motion is the vector from the given x, y, z to the computed head point.
				entity.m_20256_(new Vec3(head_position_x - x, height_position - y, head_position_z - z));
				entity.f_19864_ = true;
				height_center = height_position + entity.m_20206_() * 0.5;
//DIRECTION LOGIC
				//RISE
				if (height_factor < 1) {
					{
						// While rising, yaw follows the owner and pitch is -90, and head, body and
						// previous rotations are copied so all rotation fields agree.
						Entity _setval = entity;
						_setval.m_146922_((float) Math.toDegrees(yaw_radiens));
						_setval.m_146926_(-90f);
						_setval.m_5616_(_setval.m_146908_());
						_setval.m_5618_(_setval.m_146908_());
						_setval.f_19859_ = _setval.m_146908_();
						_setval.f_19860_ = _setval.m_146909_();
						if (_setval instanceof LivingEntity _entity) {
							_entity.f_20884_ = _entity.m_146908_();
							_entity.f_20886_ = _entity.m_146908_();
						}
					}
				} else {
					//LOCK
					aim_vector = Vec3.m_82528_(owner.m_9236_().m_45547_(new ClipContext(owner.m_20299_(1), owner.m_20299_(1).m_82549_(owner.m_20252_(1).m_82490_(100)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, owner)).m_82425_());
					//Seek
					direction_x = aim_vector.m_7096_() + 0.5 - head_position_x;
					// The aim point is the block hit by a 100-block ray from the owner's eye along
					// its view, ignoring fluids; adding 0.5 targets the block's centre.
					direction_y = aim_vector.m_7098_() + 0.5 - height_center;
					direction_z = aim_vector.m_7094_() + 0.5 - head_position_z;
					// For example dx 0, dy 0, dz 10 gives length 10, yaw 0 and pitch 0, while dx
					// -10, dz 0 gives yaw 90.
					direction_length = Math.sqrt(direction_x * direction_x + direction_y * direction_y + direction_z * direction_z);
					// Within 0.5 blocks of the target the heading is left as it was, which keeps
					// the angles defined.
					if (direction_length > 0.5) {
						{
							Entity _setval = entity;
							_setval.m_146922_((float) Math.toDegrees(Math.atan2(-direction_x, direction_z)));
							_setval.m_146926_((float) Math.toDegrees(-Math.asin(Math.max(-1.0f, Math.min(1.0f, direction_y / direction_length)))));
							_setval.m_5616_(_setval.m_146908_());
							_setval.m_5618_(_setval.m_146908_());
							_setval.f_19859_ = _setval.m_146908_();
							_setval.f_19860_ = _setval.m_146909_();
							if (_setval instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
					}
				}
//PARTICLE
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(head_position_x, height_center, head_position_z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minepiece_all_blue:particle_venom_venom_pink ~ ~ ~ 0.4 0.4 0.4 0.01 1 force");
//RESET

				if (!(owner.getPersistentData().m_128459_("cnt6") == 0) && entity.getPersistentData().m_128459_("cnt1") >= 21) {
					// Once the owner's cnt6 is non-zero and cnt1 has reached 21, the head stores a
					// yaw offset by 35 degrees per sideOffset unit (sideOffset -1 gives owner yaw
					// minus 35) and resets cnt1 to 0, which drops height_factor back to 0 and
					// restarts the rise.
					entity.getPersistentData().m_128347_("yaw", owner.m_146908_() + entity.getPersistentData().m_128459_("sideOffset") * 35);
					entity.getPersistentData().m_128347_("pitch", owner.m_146909_());
					entity.getPersistentData().m_128347_("cnt2", owner.getPersistentData().m_128459_("cnt2"));
					entity.getPersistentData().m_128347_("cnt1", 0);
					entity.getPersistentData().m_128347_("cnt7", 0);
					entity.getPersistentData().m_128347_("cnt3", 2);
				}
			}
		}
	}

	/**
	 * A tag that is not a valid UUID makes UUID.fromString throw, so null comes back and the
	 * caller discards the head.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException _e) {
			return null;
		}
	}
}
