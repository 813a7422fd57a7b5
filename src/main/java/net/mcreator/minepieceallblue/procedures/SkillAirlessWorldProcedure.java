/*
 * One execute serves two kinds of entity, told apart by instanceof: the caster running the skill,
 * and the field entity it spawns. All state lives in each entity's persistent data. The caster
 * counts in cnt1 and charges in cnt6. The field counts in cnt2 and reads its size from cnt5 and
 * its charge from cnt6. The caster writes all three into the field right after spawning it, so the
 * field's branch depends on that hand-over.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.AirlessWorldEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Gas Gas slot 26, Airless World. Like SkillPoisonCloudProcedure it drives both the caster and the
 * field it leaves (AirlessWorldEntity, whose tick calls this with no y).
 * The caster winds up for 10 ticks (held PRESS_Z charges cnt6 to 5), then places the field at its
 * feet, copying its size (cnt5) and charge (cnt6), and the skill ends.
 * The field keeps the part of the poison cloud's field that is not venom: every 10 ticks each
 * attackable living entity within its radius is slowed and weakened for 40 ticks. It lasts
 * 100 + 20 * cnt6 ticks, then removes itself.
 */
public class SkillAirlessWorldProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		double ammo = 0;
		double base = 0;
		double radius = 0;
		// The method takes no y, so it is read from the entity itself: the caster's feet, or the
		// field's own height.
		double y = entity.m_20186_();
		Entity owner = null;
		Entity field = null;
		if (entity instanceof AirlessWorldEntity) {
			// Off the server, or when OWNER_UUID names nothing loaded, owner falls back to the
			// field itself. The owner exclusion below then only repeats the self exclusion.
			owner = world instanceof ServerLevel _server ? getEntityFromUUID(_server, entity.getPersistentData().m_128461_("OWNER_UUID")) : null;
			if (owner == null)
				owner = entity;
			ammo = entity.getPersistentData().m_128459_("cnt5");
			base = entity.getPersistentData().m_128459_("cnt6");
			// The poison cloud's radius without its venom bonus.
			radius = (18 + base * 3.5) * ammo * 0.6;
			// cnt2 is raised before it is read, so a field whose cnt2 was set to 0 at spawn sees t
			// = 1 on its first tick.
			entity.getPersistentData().m_128347_("cnt2", entity.getPersistentData().m_128459_("cnt2") + 1);
			t = entity.getPersistentData().m_128459_("cnt2");
			// Every 4th tick, particles are spread over 0.3 of the radius with round(radius)
			// particles; a radius of 15 gives a spread of 4.5 and 15 particles.
			if (t % 4 == 0 && world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y + ammo, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + (radius * 0.3) + " 0.6 " + (radius * 0.3) + " 0.01 " + Math.round(radius) + " force");
			if (t % 10 == 0) {
				final Vec3 _center = new Vec3(x, y + 1, z);
				// The box is a cube of half-width radius around a point 1 block up. The check
				// below trims it to a horizontal circle, but the vertical reach stays the full
				// radius.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(radius), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity && entityiterator != owner && entityiterator.m_6084_() && entityiterator instanceof LivingEntity _target
							&& Math.sqrt(Math.pow(entityiterator.m_20185_() - x, 2) + Math.pow(entityiterator.m_20189_() - z, 2)) <= radius && LogicAttackProcedure.execute(world, entity, entityiterator)) {
						// Effects are added only where the target's level is not client-side.
						if (!_target.m_9236_().m_5776_()) {
							_target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false));
							// The second effect's amplifier rises to 2 at cnt6 >= 2.5. At 0.125 a
							// held tick, that takes 20 ticks of charging.
							_target.m_7292_(new MobEffectInstance(MobEffects.WEAKNESS, 40, base >= 2.5 ? 2 : 1, false, false));
						}
					}
				}
			}
			// With cnt6 = 0 the field is removed on tick 101; at the full charge of 5, on tick
			// 201.
			if (t > 100 + base * 20 && !entity.m_9236_().m_5776_())
				entity.m_146870_();
		} else {
			// The cooldown effect is reapplied every tick from COOLDOWN_TICKS, and a negative
			// value is clamped to 0.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.COOLDOWN_TIME.get(), Math.max(0, (int) entity.getPersistentData().m_128459_("COOLDOWN_TICKS")), 0, false, true, true));
			entity.getPersistentData().m_128347_("cnt1", entity.getPersistentData().m_128459_("cnt1") + 1);
			t = entity.getPersistentData().m_128459_("cnt1");
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4, 5, false, false));
			// Held at tick 9 while PRESS_Z charges, as the poison cloud is.
			if (t >= 9 && entity.getPersistentData().m_128471_("PRESS_Z")) {
				// Resetting cnt1 to 9 makes the next tick read 10, so the hold repeats. After
				// release, t reads 10 (no branch fires) and the field spawns at t = 11. Without
				// any hold, the field also spawns on tick 11.
				entity.getPersistentData().m_128347_("cnt1", 9);
				// Each held tick adds 0.125, so reaching the cap of 5 takes 40 held ticks.
				entity.getPersistentData().m_128347_("cnt6", Math.min(entity.getPersistentData().m_128459_("cnt6") + 0.125, 5));
			} else if (t > 10) {
				// Off the server, field stays null and nothing is spawned, but the skill is still
				// cleared below.
				field = world instanceof ServerLevel _level ? MinepieceAllBlueModEntities.AIRLESS_WORLD.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED) : null;
				if (field != null) {
					SetRangedAmmoProcedure.execute(entity, field);
					// The spawn used a block position; this moves the field to the exact x, y, z
					// and gives it the caster's yaw.
					field.m_7678_(x, y, z, entity.m_146908_(), 0);
					// Zeroing cnt2 starts the field's lifetime and pulse timing from scratch.
					field.getPersistentData().m_128347_("cnt2", 0);
					// cnt5 is the size multiplier that the field's radius formula reads.
					field.getPersistentData().m_128347_("cnt5", ReturnEntitySizeProcedure.execute(entity));
					field.getPersistentData().m_128347_("cnt6", entity.getPersistentData().m_128459_("cnt6"));
					if (world instanceof ServerLevel _level)
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, 2, 0.4f);
				}
				// skill is cleared even when the spawn failed, so the caster never retries.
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
