/*
 * Toggles the TRANSPARENT effect: when it is active it is removed, otherwise it is added with no
 * practical end. Each call also applies a brief slowness, shows the new state to a player and
 * plays a beacon sound. It ends by zeroing the entity's persistent "skill" value.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillTrueTransperantProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double MovementZ = 0;
		double MovementY = 0;
		double MovementX = 0;
		double PlayerSpeed = 0;
		// Slowness lasts 5 ticks at amplifier 0 and is applied on every toggle, on or off; effects
		// are only added on the server side.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 0, false, false));
		if (entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(MinepieceAllBlueModMobEffects.TRANSPARENT.get())) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MinepieceAllBlueModMobEffects.TRANSPARENT.get());
			// The message goes to the action bar (second argument true) as the bold formatting
			// code, then the translated effect name, then the new state.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7l" + Component.translatable("effect.minepiece_all_blue.transparent").getString() + ": False"), true);
			// On the server the sound is played with a null player, so nearby clients hear it; on
			// the client it plays only locally. When switching off, volume and pitch are each
			// drawn from 1 to 1.6.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL,
							(float) Mth.nextDouble(RandomSource.create(), 1, 1.6), (float) Mth.nextDouble(RandomSource.create(), 1, 1.6));
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.deactivate")), SoundSource.NEUTRAL,
							(float) Mth.nextDouble(RandomSource.create(), 1, 1.6), (float) Mth.nextDouble(RandomSource.create(), 1, 1.6), false);
				}
			}
		} else {
			// 2147483647 is Integer.MAX_VALUE ticks, so the effect stays until it is removed, for
			// example by the next toggle.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), 2147483647, 0, false, false));
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7l" + Component.translatable("effect.minepiece_all_blue.transparent").getString() + ": True"), true);
			// Switching on uses the activate sound, with volume and pitch drawn from 0.6 to 1,
			// below the range used when switching off.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL,
							(float) Mth.nextDouble(RandomSource.create(), 0.6, 1), (float) Mth.nextDouble(RandomSource.create(), 0.6, 1));
				} else {
					_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate")), SoundSource.NEUTRAL,
							(float) Mth.nextDouble(RandomSource.create(), 0.6, 1), (float) Mth.nextDouble(RandomSource.create(), 0.6, 1), false);
				}
			}
		}
		// Runs on both paths and on either side, zeroing the persistent "skill" value once the
		// toggle is done.
		entity.getPersistentData().putDouble("skill", 0);
	}
}
