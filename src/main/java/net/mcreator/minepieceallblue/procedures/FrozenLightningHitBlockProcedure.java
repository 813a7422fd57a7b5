/*
 * Handles a frozen-lightning projectile striking a block, and does so only on the server. It
 * scales attack settings from the shooter's size, a stored charge counter and a haki check, and
 * writes them into the shooter's persistent data. It then runs the shared range-attack and
 * block-destruction procedures at the projectile's position. A FrozenLightningGreatArrowEntity
 * takes the large branch, with higher damage, a wider radius, big particles, thunder sounds and a
 * brief area effect; any other projectile takes a small burst. Holding the Ragnir item raises the
 * effect value and adds ice visuals, plus BlockToIceProcedure in the large branch, and the
 * projectile is removed afterwards.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.BlockToIceProcedure;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.mcreator.minepieceallblue.entity.FrozenLightningGreatArrowEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class FrozenLightningHitBlockProcedure {
	/**
	 * entity is the shooter, whose persistent data carries the attack settings, and
	 * immediatesourceentity is the projectile; the method returns at once if either is null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double range = 0;
		double buff = 0;
		double charge = 0;
		double eff = 0;
		double ice = 0;
		double x0 = 0;
		double y0 = 0;
		double z0 = 0;
		if (!world.isClientSide() && entity != null && immediatesourceentity != null) {
			// range is the shooter's size as reported by ReturnEntitySizeProcedure, and every
			// radius, particle spread and particle count below scales from it.
			range = ReturnEntitySizeProcedure.execute(entity);
			buff = 1;
			// buff multiplies damage by 1.3 when the haki check passes, and buff > 1 later also
			// adds black-thunder particles.
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(entity)) {
				buff = 1.3;
			}
			// charge grows by 0.1 per point of the stored cnt6 counter, so cnt6 = 5 gives 1.5; a
			// missing key reads as 0, giving 1.
			charge = 1 + entity.getPersistentData().getDouble("cnt6") * 0.1;
			// eff is the effect value written for the range attack, 9 by default, and ice flags
			// the extra ice work.
			eff = 9;
			ice = 0;
			// Holding Ragnir in either hand adds the ice effects
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()
					|| (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()) {
				eff = 12;
				ice = 1;
			}
			// All damage, block breaking, particles and sounds centre on the projectile's current
			// position.
			x0 = immediatesourceentity.getX();
			y0 = immediatesourceentity.getY();
			z0 = immediatesourceentity.getZ();
			if (immediatesourceentity instanceof FrozenLightningGreatArrowEntity) {
				// These keys are written before RangeAttackProcedure runs, so they are in place
				// when it is called; with cnt6 = 5 and the haki buff, Damage is 20 * 1.5 * 1.3 =
				// 39, and a size of 2 gives a Range of 9.
				entity.getPersistentData().putDouble("Damage", 20 * charge * buff);
				entity.getPersistentData().putDouble("Range", range * 4.5);
				entity.getPersistentData().putDouble("effect", eff);
				entity.getPersistentData().putDouble("knockback", 1.4);
				entity.getPersistentData().putBoolean("attack", (false));
				RangeAttackProcedure.execute(world, x0, y0, z0, entity);
				// BlockRange is capped at 12, so a size of 2 gives 10, while a size of 3 would
				// give 15 but stores 12.
				entity.getPersistentData().putDouble("BlockRange", Math.min(range * 5, 12));
				entity.getPersistentData().putDouble("BlockDamage", 4);
				entity.getPersistentData().putBoolean("noParticle", (true));
				BlockDestroyAllDirectionProcedure.execute(world, x0, y0, z0, entity);
				if (ice == 1) {
					BlockToIceProcedure.execute(world, x0, y0, z0, entity);
					// Particles are spawned by running the particle command from a silent level-4
					// source placed range blocks above the impact, so ~ ~ ~ resolves to that
					// point; spreads, speed and count follow in force mode, e.g. a size of 2 gives
					// a spread of 4 and 32 particles.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0 + range, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minepiece:particle_ice ~ ~ ~ " + range * 2 + " " + range * 2 + " " + range * 2 + " 0.35 " + Math.round(range * 16) + " force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0 + range, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minecraft:snowflake ~ ~ ~ " + range * 2.5 + " " + range * 2.5 + " " + range * 2.5 + " 0.25 " + Math.round(range * 16) + " force");
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x0, y0, z0),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 4, 0.5f);
						} else {
							_level.playLocalSound(x0, y0, z0, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 4, 0.5f, false);
						}
					}
				}
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0 + range, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + range * 1.5 + " " + range * 1.5 + " " + range * 1.5 + " 0.5 " + Math.round(range * 14) + " force");
				// Black-thunder particles appear only when the haki buff was applied.
				if (buff > 1 && world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0 + range, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minepiece:particle_thunder_black ~ ~ ~ " + range * 1.2 + " " + range * 1.2 + " " + range * 1.2 + " 0.3 " + Math.round(range * 6) + " force");
				// The thunder pitch is randomised between 0.8 and 1.1 on each impact.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x0, y0, z0),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4, (float) (0.8 + Math.random() * 0.3));
					} else {
						_level.playLocalSound(x0, y0, z0, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4,
								(float) (0.8 + Math.random() * 0.3), false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, x0, y0, z0, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f);
					} else {
						_level.playLocalSound(x0, y0, z0, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f, false);
					}
				}
				// Briefly apply the earthquake effect to every living entity around the impact
				{
					Vec3 _center = new Vec3(x0, y0, z0);
					// The search box reaches range * 7 blocks from the centre in each direction,
					// 14 for a size of 2, and entities are sorted nearest first; the effect lasts
					// 8 ticks at amplifier 0 with ambient, particles and icon all off.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(range * 14 / 2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator.isAlive() && entityiterator instanceof LivingEntity) {
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(0, 8 + 0), Math.max(0, 0 + 0), (false), (false), (false)));
						}
					}
				}
			} else {
				// The small branch uses lower multipliers: with cnt6 = 0 and no buff, Damage is 8,
				// and a size of 2 gives a Range of 4.4 and a BlockRange of min(3, 4) = 3.
				entity.getPersistentData().putDouble("Damage", 8 * charge * buff);
				entity.getPersistentData().putDouble("Range", range * 2.2);
				entity.getPersistentData().putDouble("effect", eff);
				entity.getPersistentData().putDouble("knockback", 0.4);
				entity.getPersistentData().putBoolean("attack", (false));
				RangeAttackProcedure.execute(world, x0, y0, z0, entity);
				entity.getPersistentData().putDouble("BlockRange", Math.min(range * 1.5, 4));
				entity.getPersistentData().putDouble("BlockDamage", 2);
				entity.getPersistentData().putBoolean("noParticle", (true));
				BlockDestroyAllDirectionProcedure.execute(world, x0, y0, z0, entity);
				if (ice == 1) {
					// Small-hit particles spawn at the impact point itself with fixed counts of 6
					// and 4; only their spread scales with size.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minepiece:particle_ice ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " 0.2 6 force");
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"particle minecraft:snowflake ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " 0.1 4 force");
				}
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x0, y0, z0), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " 0.2 4 force");
				// The glass sound plays on about 30% of small hits, with a pitch between 1.1 and
				// 1.6.
				if (Math.random() < 0.3 && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x0, y0, z0),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 1.5f, (float) (1.1 + Math.random() * 0.5));
					} else {
						_level.playLocalSound(x0, y0, z0, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 1.5f,
								(float) (1.1 + Math.random() * 0.5), false);
					}
				}
			}
			// The projectile is discarded on the server after either branch, so it does not remain
			// in the world after the hit.
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
