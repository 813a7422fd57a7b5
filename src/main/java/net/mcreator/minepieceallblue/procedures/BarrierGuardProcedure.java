/*
 * Cancels attacks intercepted by a guarding barrier or by the defender's own barrier_bull charge.
 * On each LivingAttackEvent it takes the direct source, or else the attacker. It then tests
 * whether the segment from the source's mid-height to the target's mid-height crosses the square
 * face of a nearby BarrierEntity whose guard flag is set. A hit adds load to that barrier's cnt2.
 * When the load exceeds ten times the owner's m_21233_ value, the barrier is flagged with cnt3,
 * the owner gets STUN and a glass-break sound plays. A blocked attack is canceled and produces
 * particles and a sound, and a non-living direct source is bounced back.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepieceallblue.entity.BarrierEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

@Mod.EventBusSubscriber
public class BarrierGuardProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7640_(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		execute(null, world, entity, immediatesourceentity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		// All three entities are required, so damage with no source entity is never blocked here.
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		double ax = 0;
		double ay = 0;
		double az = 0;
		double vx = 0;
		double vy = 0;
		double vz = 0;
		double blocked = 0;
		double r = 0;
		double nx = 0;
		double nz = 0;
		double da = 0;
		double dv = 0;
		double k = 0;
		double px = 0;
		double py = 0;
		double pz = 0;
		double h = 0;
		Entity src = null;
		Entity caster = null;
		if (sourceentity != null && entity != null) {
			src = sourceentity;
			// The direct source takes precedence, so a projectile's own position, not its
			// shooter's, sets the start of the segment.
			if (immediatesourceentity != null) {
				src = immediatesourceentity;
			}
			ax = src.m_20185_();
			ay = src.m_20186_() + (src.m_20206_() * 0.5);
			az = src.m_20189_();
			vx = entity.m_20185_();
			vy = entity.m_20186_() + (entity.m_20206_() * 0.5);
			vz = entity.m_20189_();
			blocked = 0;
			// The search radius grows with the distance between source and target so that a
			// barrier along the segment falls in range. A source 10 blocks away gives r = 16 + 20
			// = 36.
			r = 16 + (2 * Math.sqrt((ax - vx) * (ax - vx) + (ay - vy) * (ay - vy) + (az - vz) * (az - vz)));
			// A cheap existence query for BarrierEntity skips the full sorted scan when no barrier
			// is near.
			if (world instanceof Level _lvl && !_lvl.m_6443_(BarrierEntity.class, AABB.m_165882_(new Vec3(vx, vy, vz), r, r, r), e -> true).isEmpty()) {
				final Vec3 _center = new Vec3(vx, vy, vz);
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(r / 2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Entities are visited nearest to the target first, and only the first barrier
					// that intercepts the segment takes the load.
					if (blocked == 0) {
						if (entityiterator instanceof BarrierEntity && entityiterator.getPersistentData().m_128471_("guard")) {
							// (nx, nz) is the barrier's horizontal normal, taken from its yaw. da
							// and dv are the signed distances of the source and the target from
							// the barrier's vertical plane.
							nx = -Math.sin(Math.toRadians(entityiterator.m_146908_()));
							nz = Math.cos(Math.toRadians(entityiterator.m_146908_()));
							da = (ax - entityiterator.m_20185_()) * nx + (az - entityiterator.m_20189_()) * nz;
							dv = (vx - entityiterator.m_20185_()) * nx + (vz - entityiterator.m_20189_()) * nz;
							// attacker and target lie on opposite sides of the barrier plane
							if (da * dv < 0) {
								// k is the fraction of the way from source to target where the
								// segment crosses the plane. For example, da 3 and dv -1 give k =
								// 0.75, so (px, py, pz) lies three quarters of the way to the
								// target.
								k = da / (da - dv);
								px = ax + (vx - ax) * k;
								py = ay + (vy - ay) * k;
								pz = az + (vz - az) * k;
								// Half-size of the barrier face, based on the Range that
								// BarrierOnEntityTickUpdateProcedure writes each tick. Range 1
								// gives h = 1.8.
								h = 1.5 * entityiterator.getPersistentData().m_128459_("Range") + 0.3;
								// The crossing point must lie within h of the barrier sideways,
								// measured along (nz, -nx) in the plane, and within h vertically
								// of the barrier's m_20186_ value.
								if (Math.abs((px - entityiterator.m_20185_()) * nz + (pz - entityiterator.m_20189_()) * (-1) * nx) <= h && Math.abs(py - entityiterator.m_20186_()) <= h) {
									blocked = 1;
									// The load grows by the attacker's Damage value with a floor
									// of 4, so sources without a Damage value still wear the
									// barrier down. This reads sourceentity, not src.
									entityiterator.getPersistentData().m_128347_("cnt2", (entityiterator.getPersistentData().m_128459_("cnt2") + Math.max(sourceentity.getPersistentData().m_128459_("Damage"), 4)));
									caster = world instanceof ServerLevel _level ? getEntityFromUUID(_level, entityiterator.getPersistentData().m_128461_("OWNER_UUID")) : null;
									// The threshold is 10 times the caster's m_21233_ value, so a
									// value of 20 gives 200. A non-living caster gives -10, so any
									// positive load exceeds it. Setting cnt3 to 1 sends the
									// barrier's tick procedure into its shatter branch.
									if (caster != null
											&& entityiterator.getPersistentData().m_128459_("cnt2") > 10 * (caster instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)) {
										entityiterator.getPersistentData().m_128347_("cnt3", 1);
										if (caster instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
											_entity.m_7292_(new MobEffectInstance(MinepieceModMobEffects.STUN.get(), Math.max(30, 0), Math.max(1, 0), false, false, false));
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, BlockPos.m_274561_(px, py, pz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL,
														3, 0.5f);
											} else {
												_level.m_7785_(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 3, 0.5f, false);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Fallback block from the defender's own barrier_bull charge. It needs skill % 50 ==
			// 22, the defender's cnt3 equal to 1, the attachment, and the source in front along
			// x_power/z_power (a positive dot product).
			if (blocked == 0 && entity.getPersistentData().m_128459_("skill") % 50 == 22 && entity.getPersistentData().m_128459_("cnt3") == 1
					&& (CAAMApi.hasAttachment(entity, "minepiece_all_blue:barrier_bull"))
					&& ((ax - vx) * entity.getPersistentData().m_128459_("x_power") + (az - vz) * entity.getPersistentData().m_128459_("z_power") > 0)) {
				blocked = 1;
				// The effect point is placed 0.9 entity widths ahead of the defender along the
				// power direction.
				px = vx + (entity.getPersistentData().m_128459_("x_power") * entity.m_20205_() * 0.9);
				py = vy;
				pz = vz + (entity.getPersistentData().m_128459_("z_power") * entity.m_20205_() * 0.9);
			}
			if (blocked == 1) {
				// With a null event from the public overload, nothing is canceled and only the
				// effects below run.
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				} else if (event != null && event.hasResult()) {
					event.setResult(Event.Result.DENY);
				}
				if (world instanceof ServerLevel _level) {
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle minecraft:crit ~ ~ ~ 0.2 0.2 0.2 0.3 4 force"));
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(px, py, pz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.hit")), SoundSource.NEUTRAL, 2, 0.8f);
					} else {
						_level.m_7785_(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.hit")), SoundSource.NEUTRAL, 2, 0.8f, false);
					}
				}
				// A non-living direct source is sent back at 40% of its speed with a 0.1 upward
				// push, and f_19864_ is set after the change.
				if (immediatesourceentity != null && !(immediatesourceentity instanceof LivingEntity)) {
					immediatesourceentity.m_20256_(new Vec3((immediatesourceentity.m_20184_().m_7096_() * -0.4), (immediatesourceentity.m_20184_().m_7098_() * -0.4 + 0.1),
							(immediatesourceentity.m_20184_().m_7094_() * -0.4)));
					immediatesourceentity.f_19864_ = true;
				}
			}
		}
	}

	/**
	 * Returns null when OWNER_UUID does not parse as a UUID, so callers treat the owner as absent.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.m_8791_(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
