/*
 * Spawns particles and plays sounds around a point for an entity, with the effect chosen by which
 * fruit item the given stack holds and by the particleContext number. The method first makes a
 * copy of the stack and computes a spread radius from the entity's size. It then takes one of two
 * item-dispatch chains, for context 0 or context 1, and finally adds a timed steam effect for the
 * rubber item at gear amplifier 3. Particle bursts are sent from a ServerLevel, and some effects
 * also spawn particles directly on a client level. Each sound goes to nearby players from the
 * server or plays locally on the client.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModParticleTypes;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModParticleTypes;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state: every call works only from its arguments, so callers may invoke it every tick
 * from either logical side.
 */
public class LogiaParticlesProcedure {
	/**
	 * The position x, y, z is where all effects are centred, and it does not need to match the
	 * entity's own position. particleContext selects the effect set: 0 gives the taller
	 * column-shaped spreads, and 1 gives the smaller or cube-shaped spreads. For any other value,
	 * only the gear-steam block at the end can run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack,
			double particleContext) {
		// The entity is needed for its size, its tick count and its gear effect, so without one
		// nothing is spawned.
		if (entity == null)
			return;
		// These starting values are placeholders that the following lines replace. The initial
		// speed of 0 is only read after the rubber branch sets it.
		ItemStack stack = ItemStack.f_41583_;
		double range = 0;
		double speed = 0;
		Vec3 pos = Vec3.f_82478_;
		Vec3 motion = Vec3.f_82478_;
		pos = new Vec3(x, y, z);
		// Only the item of this copy is ever compared, so the caller's stack is never changed by
		// the checks below.
		stack = (itemstack).m_41777_();
		// The radius scales the particle count and the spread with the entity's size. For example,
		// a size of 1.0 gives a range of 1.25. Each loop then runs (int)(1 + 1.875) = 2 times, and
		// a context-0 column spreads by 0.1875 horizontally and 0.5 vertically.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// Context 0 is an if/else-if chain, so at most one fruit effect runs. A stack whose item
		// matches none of the branches produces nothing here.
		if (particleContext == 0) {
			if (stack.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get()) {
				// The loop count grows with entity size. Each pass sends one particle, so a size-0
				// entity still gets one particle because of the leading 1.
				for (int index0 = 0; index0 < ((int) (1 + range * 1.5)); index0++) {
					// Particles in this branch are only sent when running on the server. A
					// client-side call gets the sound below but no gas particles.
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(MinepieceAllBlueModParticleTypes.PARTICLE_GAS_GAS.get(), pos.m_7096_(), pos.m_7098_(),
								pos.m_7094_(), 1, 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					}
				}
				// The side split lets the same call give sound on either side. On the server,
				// playSound with a null player sends it to all players nearby, and on the client,
				// playLocalSound plays it for this client only.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.smoker.smoke")), SoundSource.NEUTRAL, 1,
								1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.smoker.smoke")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW.get()) {
				// Same shape as the gas branch, but it uses a built-in particle type and the snow
				// hit sound.
				for (int index1 = 0; index1 < ((int) (1 + range * 1.5)); index1++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_175821_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.hit")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.hit")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_HIE_HIE.get()) {
				// This branch and the other mod-particle branches also handle a client level.
				// There, each particle is placed at a Gaussian offset scaled by the same spread
				// the server would use, and it gets a small random velocity of up to ±0.025 on
				// each axis.
				for (int index2 = 0; index2 < ((int) (1 + range * 1.5)); index2++) {
					// A ServerLevel is checked first, so the local addParticle path below is
					// reached only on the client.
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_ICE.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						// client side: spawn the particles locally
						for (int i = 0; i < Math.max(0, 1); i++) {
							// The offsets multiply nextGaussian by the spread. For range 1.25, the
							// vertical offset has a standard deviation of 0.5 blocks, which
							// matches the server-side spread.
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_ICE.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.4 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MERA_MERA.get()) {
				// The fire branch uses a horizontal spread of 0.2 instead of 0.15, so the column
				// is slightly wider.
				for (int index3 = 0; index3 < ((int) (1 + range * 1.5)); index3++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123744_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.2 * range, 0.4 * range, 0.2 * range, 0.05);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Volume 0.25 keeps the repeated shoot sound quiet when this runs many
						// times in a row.
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.25f,
								1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.25f, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MAGU_MAGU.get()) {
				// The magma branch is the same as the ice one, with magma particles and lava
				// ambient sound.
				for (int index4 = 0; index4 < ((int) (1 + range * 1.5)); index4++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_MAGMA.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_MAGMA.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.4 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// A pitch of 0.8 lowers the lava sound in context 0. The context-1 magma
						// branch plays it at pitch 1.
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lava.ambient")), SoundSource.NEUTRAL, 1, 0.8f);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lava.ambient")), SoundSource.NEUTRAL, 1, 0.8f, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MOKU_MOKU.get()) {
				// Smoke particles only, with no sound in either context, and only from the server.
				for (int index5 = 0; index5 < ((int) (1 + range * 1.5)); index5++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123796_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GORO_GORO.get()) {
				// Lightning particles on both sides, with no sound.
				for (int index6 = 0; index6 < ((int) (1 + range * 1.5)); index6++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_THUNDER_LIGHT_BLUE.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_THUNDER_LIGHT_BLUE.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.4 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_SUNA_SUNA.get()) {
				// Sand particles on both sides, with no sound.
				for (int index7 = 0; index7 < ((int) (1 + range * 1.5)); index7++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_SAND.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.4 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_SAND.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.4 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
			}
		} else if (particleContext == 1) {
			// The context-1 chain tests its items in a different order than context 0. Since each
			// item matches at most one branch, the order does not change the result. Fire uses an
			// even 0.2 cube spread here instead of a tall column.
			if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MERA_MERA.get()) {
				for (int index8 = 0; index8 < ((int) (1 + range * 1.5)); index8++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123744_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.2 * range, 0.2 * range, 0.2 * range, 0.05);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.25f,
								1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.shoot")), SoundSource.NEUTRAL, 0.25f, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW.get()) {
				// In context 1 the snow item switches to a different built-in particle and to the
				// snow fall sound.
				for (int index9 = 0; index9 < ((int) (1 + range * 1.5)); index9++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123754_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.2 * range, 0.2 * range, 0.2 * range, 0.05);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.fall")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.snow.fall")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get()) {
				// In context 1 the gas item uses a 0.25 cube spread and plays no sound.
				for (int index10 = 0; index10 < ((int) (1 + range * 1.5)); index10++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(MinepieceAllBlueModParticleTypes.PARTICLE_GAS_GAS.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.25 * range, 0.25 * range, 0.25 * range,
								0.05);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_HIE_HIE.get()) {
				// In context 1 the ice, magma, lightning and sand branches shorten the vertical
				// spread from 0.4 to 0.25 × range and keep 0.15 horizontally. The client-side
				// Gaussian offsets use the same values.
				for (int index11 = 0; index11 < ((int) (1 + range * 1.5)); index11++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_ICE.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.25 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_ICE.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.25 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.hurt_freeze")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MAGU_MAGU.get()) {
				for (int index12 = 0; index12 < ((int) (1 + range * 1.5)); index12++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_MAGMA.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.25 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_MAGMA.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.25 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
				// Here the lava sound is played at pitch 1, unlike the 0.8 used in context 0.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lava.ambient")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.lava.ambient")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MOKU_MOKU.get()) {
				for (int index13 = 0; index13 < ((int) (1 + range * 1.5)); index13++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123796_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.25 * range, 0.25 * range, 0.25 * range, 0.05);
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GORO_GORO.get()) {
				for (int index14 = 0; index14 < ((int) (1 + range * 1.5)); index14++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_THUNDER_LIGHT_BLUE.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.25 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_THUNDER_LIGHT_BLUE.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.25 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_SUNA_SUNA.get()) {
				for (int index15 = 0; index15 < ((int) (1 + range * 1.5)); index15++) {
					if (world instanceof ServerLevel _level) {
						_level.m_8767_(MinepieceModParticleTypes.PARTICLE_SAND.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
								(int) Math.max(0, 1), 0.15 * range, 0.25 * range, 0.15 * range, 0.05);
					} else if (world instanceof Level _level && _level.m_5776_()) {
						for (int i = 0; i < Math.max(0, 1); i++) {
							_level.m_7106_(MinepieceModParticleTypes.PARTICLE_SAND.get(),
									pos.m_7096_() + _level.f_46441_.m_188583_() * (0.15 * range), pos.m_7098_() + _level.f_46441_.m_188583_() * (0.25 * range),
									pos.m_7094_() + _level.f_46441_.m_188583_() * (0.15 * range), (_level.f_46441_.m_188500_() - 0.5) * 0.05, (_level.f_46441_.m_188500_() - 0.5) * 0.05,
									(_level.f_46441_.m_188500_() - 0.5) * 0.05);
						}
					}
				}
			} else if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_TORI_TORI_PHOENIX.get()) {
				// This item has an effect only in context 1. In context 0 it matches no branch.
				for (int index16 = 0; index16 < ((int) (1 + range * 1.5)); index16++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(ParticleTypes.f_123745_, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.25 * range, 0.25 * range, 0.25 * range, 0.05);
					}
				}
			}
			// This is a separate if and not part of the chain above, so it is tested after the
			// chain has run. It still sits inside the context-1 branch, so the rubber poof appears
			// only in context 1.
			if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()) {
				speed = 0.05;
				// In the particle command these three numbers are the spread of the burst, not a
				// velocity. For range 1.25 each is 0.25.
				motion = new Vec3(0.2 * range, 0.2 * range, 0.2 * range);
				for (int index17 = 0; index17 < ((int) (1 + range * 1.5)); index17++) {
					if (world instanceof ServerLevel _level) {
						// The rubber effect runs the vanilla particle command through the server's
						// command dispatcher rather than calling sendParticles. The source is
						// placed at pos so that ~ ~ ~ resolves there, it has permission level 4,
						// and its feedback is suppressed. The command's count of 1 and the loop
						// mean one poof per pass. The force mode makes the particles show for
						// players far away.
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
										_level.m_7654_(), null).m_81324_(),
								("/particle minecraft:poof ~ ~ ~ " + motion.m_7096_() + " " + motion.m_7098_() + " " + motion.m_7094_() + " " + speed + " 1 force"));
					}
				}
				// The bounce sound plays only on even tick counts, which halves how often it
				// repeats when this runs every tick.
				if (entity.f_19797_ % 2 == 0) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The pitch is a random value between 1.4 and 2, drawn from a new
							// RandomSource each time, so consecutive bounces sound different.
							_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:bounce")), SoundSource.NEUTRAL, 1.3f,
									(float) Mth.m_216263_(RandomSource.m_216327_(), 1.4, 2));
						} else {
							_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:bounce")), SoundSource.NEUTRAL,
									1.3f, (float) Mth.m_216263_(RandomSource.m_216327_(), 1.4, 2), false);
						}
					}
				}
			}
		}
		// This check is outside both context branches, so it runs for any particleContext value.
		// The amplifier counts from 0, so 3 means the fourth level of the gear effect. An entity
		// that is not living or lacks the effect gives 0 and is skipped.
		if (stack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()
				&& ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceModMobEffects.GEAR.get())) ? _livEnt.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_() : 0) == 3) {
			// The steam sound is gated to ticks divisible by 40, so it repeats at most every 40
			// ticks even if this is called every tick.
			if (entity.f_19797_ % 40 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_steam")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minepiece_all_blue:gear_4_steam")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// The white gas burst fires every 10 ticks. It uses a taller spread (0.55 × range
			// vertically) and a speed of 0.07, and it comes only from the server.
			if (entity.f_19797_ % 10 == 0) {
				for (int index18 = 0; index18 < ((int) (1 + range * 1.5)); index18++) {
					if (world instanceof ServerLevel) {
						((ServerLevel) world).m_8767_(MinepieceAllBlueModParticleTypes.PARTICLE_WHITE_GAS.get(), pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), 1, 0.25 * range, 0.55 * range,
								0.25 * range, 0.07);
					}
				}
			}
		}
	}
}
