/*
 * Moves a fist entity with the gas_fist texture through two phases, one step per living-entity
 * tick, and keeps all of its state in the entity's persistent data. While cnt2 is 0 it flies: it
 * takes up to six one-block steps a tick along the normalised x_power/y_power/z_power direction. A
 * step stops on a non-empty block shape, on a target that LogicAttackProcedure accepts, or once
 * cnt1 passes 15, and any of these sets cnt2 to 1. In the burst phase it writes Damage, Range,
 * BlockDamage and BlockRange into persistent data before calling RangeAttackProcedure and
 * BlockDestroyAllDirectionProcedure, and it applies mob effects around the stop point. A cnt3 of 1
 * picks a smaller, shorter burst, cnt6 scales damage and block range, and m_146870_ is called once
 * cnt2 passes 20 or 40.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.minepiece.entity.FistEntity;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class GasFistTickProcedure {
	/**
	 * Receives every living entity's tick; the FistEntity type and texture test in execute is what
	 * limits the work to gas fists.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Overload for callers that have no event; the private execute never reads the event, so
	 * passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double r = 0;
		double xHit = 0;
		double yHit = 0;
		double zHit = 0;
		double movement = 0;
		double xMove = 0;
		double yMove = 0;
		double zMove = 0;
		double xNext = 0;
		double yNext = 0;
		double zNext = 0;
		// Used as a 0/1 flag: once it is 1, the remaining steps of this tick are skipped and cnt2
		// is set to 1 at the end of the flight phase.
		double stop = 0;
		// All work happens only when world.m_5776_() is false and the entity is a FistEntity whose
		// getTexture() is exactly gas_fist.
		if (!world.m_5776_() && entity instanceof FistEntity _datEntI && "gas_fist".equals(_datEntI.getTexture())) {
			// cnt1 rises by one every tick across both phases, but it is only compared in the
			// flight phase. Starting from 0, flight ends on the tick it reaches 16.
			entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
			// r scales every radius, particle spread and volume below: 1.25 times the value from
			// ReturnEntitySizeProcedure, so a size of 2 gives r = 2.5.
			r = ReturnEntitySizeProcedure.execute(entity) * 1.25;
			// The hit point starts at the entity's current coordinates, with y raised by half of
			// m_20206_(). This keeps it valid on ticks where no step succeeds, including every
			// burst tick.
			xHit = entity.m_20185_();
			yHit = entity.m_20186_() + entity.m_20206_() * 0.5;
			zHit = entity.m_20189_();
			// Flight phase: step along the launch direction until a block or a target is hit
			if (entity.getPersistentData().m_128459_("cnt2") == 0) {
				// Length of the stored power vector, used only to normalise it.
				movement = Math.sqrt((entity.getPersistentData().m_128459_("x_power") * entity.getPersistentData().m_128459_("x_power") + entity.getPersistentData().m_128459_("y_power") * entity.getPersistentData().m_128459_("y_power") + entity.getPersistentData().m_128459_("z_power") * entity.getPersistentData().m_128459_("z_power")));
				// A zero power vector would divide by zero. With movement set to 1 every move
				// component is 0, so the fist stays in place but still checks for targets.
				if (movement <= 0) {
					movement = 1;
				}
				// Unit direction vector: power (3, 0, 4) has length 5, giving moves of 0.6, 0 and
				// 0.8 per step.
				xMove = entity.getPersistentData().m_128459_("x_power") / movement;
				yMove = entity.getPersistentData().m_128459_("y_power") / movement;
				zMove = entity.getPersistentData().m_128459_("z_power") / movement;
				stop = 0;
				// Testing six single steps one at a time stops the fist at the first blocked cell
				// instead of skipping over thin walls.
				for (int index0 = 0; index0 < 6; index0++) {
					if (stop == 0) {
						xNext = entity.m_20185_() + xMove;
						yNext = entity.m_20186_() + yMove;
						zNext = entity.m_20189_() + zMove;
						// The block is tested at half the entity's height above the next position.
						// A non-empty shape refuses the step, and the hit point stays at the last
						// position reached.
						if (!world.m_8055_(BlockPos.m_274561_(xNext, yNext + entity.m_20206_() * 0.5, zNext)).m_60812_(world, BlockPos.m_274561_(xNext, yNext + entity.m_20206_() * 0.5, zNext)).m_83281_()) {
							stop = 1;
						} else {
							entity.m_6021_(xNext, yNext, zNext);
							if (entity instanceof ServerPlayer _player) {
								_player.f_8906_.m_9774_(xNext, yNext, zNext, _player.m_146908_(), _player.m_146909_());
							}
							// The hit point follows each successful step, so the burst later
							// centres on the last cell the fist entered.
							xHit = xNext;
							yHit = yNext + entity.m_20206_() * 0.5;
							zHit = zNext;
							// Trail particles with a spread of 0.2·r rounded to two decimals and a
							// count of round(1 + r). For r = 2.5 that is a spread of 0.5 and a
							// count of 4.
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										("particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(0.2 * r * 100.0) / 100.0) + (" " + Math.round(0.2 * r * 100.0) / 100.0) + (" " + Math.round(0.2 * r * 100.0) / 100.0) + " 0.01 " + (Math.round(1 + r) + " force"));
							Vec3 _center = new Vec3(xHit, yHit, zHit);
							// Candidates lie in a box around the step point, inflated by 0.75·r,
							// and are visited in m_20238_ order from the centre. The scan runs to
							// the end even after stop is set.
							for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((1.5 * r) / 2), e -> true).stream()
									.sorted(Comparator
											.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
									.toList()) {
								if ((entityiterator != entity) && entityiterator.m_6084_()) {
									// A true result only ends the flight; no damage is dealt here.
									// Damage comes from the burst that follows.
									if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
										stop = 1;
									}
								}
							}
						}
					}
				}
				// On ticks where f_19797_ is even, a witch-particle trail is drawn at the current
				// hit point.
				if (entity.f_19797_ % 2 == 0) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:witch ~ ~ ~ " + Math.round(0.3 * r * 100.0) / 100.0) + (" " + Math.round(0.3 * r * 100.0) / 100.0) + (" " + Math.round(0.3 * r * 100.0) / 100.0) + " 0.02 " + "2" + " force");
				}
				// Every fourth tick a wider box (inflated by 1.25·r instead of 0.75·r) gives
				// accepted living targets two effects: 100 ticks at amplifier 1 and 60 ticks at
				// amplifier 0.
				if (entity.f_19797_ % 4 == 0) {
					Vec3 _center = new Vec3(xHit, yHit, zHit);
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((2.5 * r) / 2), e -> true).stream()
							.sorted(Comparator
									.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList()) {
						if ((entityiterator != entity) && entityiterator.m_6084_()) {
							if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 1, false, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0, false, true));
							}
						}
					}
				}
				// Caps the flight time even if the path never meets a block or target.
				if (entity.getPersistentData().m_128459_("cnt1") > 15) {
					stop = 1;
				}
				// cnt2 is checked again just below, so the burst begins in this same tick.
				if (stop == 1) {
					entity.getPersistentData().m_128347_("cnt2", 1);
				}
			}
			// Burst phase after impact
			if (entity.getPersistentData().m_128459_("cnt2") >= 1) {
				// One-time setup, run only on the first burst tick.
				if (entity.getPersistentData().m_128459_("cnt2") == 1) {
					if (entity.getPersistentData().m_128459_("cnt3") == 1) {
						entity.getPersistentData().m_128347_("Damage", 9);
					} else {
						// Without cnt3 = 1, damage is 18 raised 10% per cnt6 point: cnt6 = 2 gives
						// 18 × 1.2 = 21.6.
						entity.getPersistentData().m_128347_("Damage", 18 * (1 + entity.getPersistentData().m_128459_("cnt6") * 0.1));
					}
					// Range is 3·r for this opening RangeAttackProcedure call only; it is widened
					// to 4·r further down for the lingering cloud.
					entity.getPersistentData().m_128347_("Range", 3 * r);
					entity.getPersistentData().m_128347_("knockback", 1);
					entity.getPersistentData().m_128347_("effect", 0);
					entity.getPersistentData().m_128347_("effectConfirm", 3);
					entity.getPersistentData().m_128379_("attack", true);
					RangeAttackProcedure.execute(world, xHit, yHit, zHit, entity);
					// Derived from the Damage just used: 18 gives 2 + √18 × 0.5 ≈ 4.12.
					entity.getPersistentData().m_128347_("BlockDamage", 2 + Math.sqrt(entity.getPersistentData().m_128459_("Damage")) * 0.5);
					if (entity.getPersistentData().m_128459_("cnt3") == 1) {
						entity.getPersistentData().m_128347_("BlockRange", 2.4 * r);
					} else {
						// For r = 2.5 and cnt6 = 0 this is 10. For cnt6 = 5 it is 10 / 3 × 1.5 =
						// 5, so a higher cnt6 shrinks block range even though it raises damage.
						entity.getPersistentData().m_128347_("BlockRange", 4 * r / (1 + entity.getPersistentData().m_128459_("cnt6") * 0.4) * (1 + entity.getPersistentData().m_128459_("cnt6") * 0.1));
					}
					entity.getPersistentData().m_128379_("noParticle", true);
					// Opening visuals: a shockwave, a gas cloud with spread 0.8·r and count
					// round(40·r), and witch particles with count round(10·r).
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(0.8 * r * 100.0) / 100.0) + (" " + Math.round(0.8 * r * 100.0) / 100.0) + (" " + Math.round(0.8 * r * 100.0) / 100.0) + " 0.35 " + (Math.round(40 * r) + " force"));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minecraft:witch ~ ~ ~ " + Math.round(0.8 * r * 100.0) / 100.0) + (" " + Math.round(0.8 * r * 100.0) / 100.0) + (" " + Math.round(0.8 * r * 100.0) / 100.0) + " 0.2 " + (Math.round(10 * r) + " force"));
					// Each sound is played one of two ways depending on _level.m_5776_(). Both
					// explosion and extinguish volumes grow as 2·r.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(xHit, yHit, zHit),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (2 * r), 0.6f);
						} else {
							_level.m_7785_(xHit, yHit, zHit,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (2 * r), 0.6f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(xHit, yHit, zHit),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, (float) (2 * r), 0.5f);
						} else {
							_level.m_7785_(xHit, yHit, zHit,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.fire.extinguish")), SoundSource.NEUTRAL, (float) (2 * r), 0.5f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(xHit, yHit, zHit),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.NEUTRAL, 1.5f, 0.6f);
						} else {
							_level.m_7785_(xHit, yHit, zHit,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.evoker.prepare_attack")), SoundSource.NEUTRAL, 1.5f, 0.6f, false);
						}
					}
					// The wider Range is read by the every-third-tick cloud particles and by the
					// effect scan below for the rest of the burst.
					entity.getPersistentData().m_128347_("Range", 4 * r);
					entity.m_6842_(true);
					// SIZE is changed only when the entity is a LivingEntity that actually has
					// that attribute.
					if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21204_().m_22171_(MinepieceModAttributes.SIZE.get()))
						_livingEntity.m_21051_(MinepieceModAttributes.SIZE.get()).m_22100_(0.01);
				}
				// Since cnt2 starts at 1, blocks are destroyed for 4 ticks when cnt3 is 1 and for
				// 12 ticks otherwise. On the first tick this runs after BlockDamage and BlockRange
				// have been set above.
				if (entity.getPersistentData().m_128459_("cnt2") <= (entity.getPersistentData().m_128459_("cnt3") == 1 ? 4 : 12)) {
					BlockDestroyAllDirectionProcedure.execute(world, xHit, yHit, zHit, entity);
					if (entity.f_19797_ % 4 == 0) {
						// Damage is overwritten with a smaller repeating value: 4 × (1 +
						// 0.1·cnt6), hitting every fourth tick while blocks are being destroyed.
						entity.getPersistentData().m_128347_("Damage", 4 * (1 + entity.getPersistentData().m_128459_("cnt6") * 0.1));
						RangeAttackProcedure.execute(world, xHit, yHit, zHit, entity);
					}
					// This spread and count follow BlockRange rather than r, so they shrink along
					// with it as cnt6 grows.
					if (entity.f_19797_ % 2 == 0) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle minepiece_all_blue:particle_gas_gas ~ ~ ~ "
											+ Math.round(0.3 * entity.getPersistentData().m_128459_("BlockRange") * 100.0) / 100.0)
											+ (" " + Math.round(0.2 * entity.getPersistentData().m_128459_("BlockRange") * 100.0) / 100.0)
											+ (" " + Math.round(0.3 * entity.getPersistentData().m_128459_("BlockRange") * 100.0) / 100.0) + " 0.15 " + (Math.round(2 * entity.getPersistentData().m_128459_("BlockRange")) + " force"));
					}
					// A second shockwave halfway through; it is only reachable when cnt3 is not 1,
					// because the short burst stops at cnt2 = 4.
					if (entity.getPersistentData().m_128459_("cnt2") == 6) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle minepiece:particle_shockwave ~ ~ ~ 0 0 0 0 1 force");
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(xHit, yHit, zHit),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (0.5 * entity.getPersistentData().m_128459_("BlockRange")), 0.8f);
							} else {
								_level.m_7785_(xHit, yHit, zHit,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, (float) (0.5 * entity.getPersistentData().m_128459_("BlockRange")), 0.8f, false);
							}
						}
					}
				}
				// For the whole burst, every third tick, accepted living targets inside the Range
				// box get three effects: 200 ticks at amplifier 3, 120 ticks at amplifier 1, and
				// 160 ticks at amplifier 0.
				if (entity.f_19797_ % 3 == 0) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(xHit, yHit, zHit), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								("particle minepiece_all_blue:particle_gas_gas ~ ~ ~ " + Math.round(0.4 * entity.getPersistentData().m_128459_("Range") * 100.0) / 100.0)
										+ (" " + Math.round(0.2 * entity.getPersistentData().m_128459_("Range") * 100.0) / 100.0) + (" " + Math.round(0.4 * entity.getPersistentData().m_128459_("Range") * 100.0) / 100.0) + " 0.02 "
										+ (Math.round(2 * entity.getPersistentData().m_128459_("Range")) + " force"));
					Vec3 _center = new Vec3(xHit, yHit, zHit);
					for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(entity.getPersistentData().m_128459_("Range") / 2), e -> true).stream()
							.sorted(Comparator
									.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList()) {
						if ((entityiterator != entity) && entityiterator.m_6084_()) {
							if (LogicAttackProcedure.execute(world, entity, entityiterator)) {
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 3, false, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 120, 1, false, true));
								if (entityiterator instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
									_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 160, 0, false, true));
							}
						}
					}
				}
				// Incremented after all checks, so the burst handles cnt2 values 1 to 20, or 1 to
				// 40, before m_146870_ is called.
				entity.getPersistentData().m_128347_("cnt2", (entity.getPersistentData().m_128459_("cnt2") + 1));
				if (entity.getPersistentData().m_128459_("cnt2") > (entity.getPersistentData().m_128459_("cnt3") == 1 ? 20 : 40)) {
					entity.m_146870_();
				}
			}
		}
	}
}
