/*
 * Resolves the impact of a frozen-lightning projectile on the server side. It works out
 * multipliers from the shooter, and also checks whether the shooter holds ITEM_RAGNIR in either
 * hand. Before each call to RangeAttackProcedure and BlockDestroyAllDirectionProcedure, it writes
 * that call's parameters into the shooter's persistent data, and each call receives the shooter. A
 * FrozenLightningGreatArrowEntity gets a large blast with more particles and sounds, plus an
 * EARTHQUAKE effect on nearby living entities; any other projectile gets a small blast. The
 * projectile is discarded at the end whichever branch ran.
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

public class FrozenLightningHitEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity, Entity sourceentity) {
		// All three entities are needed: the shooter carries the parameters and stats, the
		// projectile gives the impact point and type, and nothing happens if any is missing.
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		double range = 0;
		double buff = 0;
		double charge = 0;
		double eff = 0;
		double ice = 0;
		double lx = 0;
		double ly = 0;
		double lz = 0;
		// Everything below runs only on the logical server.
		if (!world.isClientSide() && (sourceentity != null && immediatesourceentity != null)) {
			// All radii, particle spreads and particle counts below scale from this size value.
			range = ReturnEntitySizeProcedure.execute(sourceentity);
			buff = 1;
			// With the haki check passing, every damage figure is multiplied by 1.3, and the
			// black-thunder particles further down are enabled.
			if (LogicCanUseHaoshokuHakiWearProcedure.execute(sourceentity)) {
				buff = 1.3;
			}
			// Each point of "cnt6" adds 10% damage: a stored 5 gives 1.5, and an absent key reads
			// as 0, giving 1.
			charge = 1 + sourceentity.getPersistentData().getDouble("cnt6") * 0.1;
			eff = 9;
			ice = 0;
			// A shooter that is not a LivingEntity is tested against ItemStack.EMPTY in both
			// hands, so it can never count as holding the item.
			if (((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()
					|| ((sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.getOffhandItem() : ItemStack.EMPTY)).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()) {
				eff = 12;
				ice = 1;
			}
			// The blast is centred on the projectile's own position.
			lx = immediatesourceentity.getX();
			ly = immediatesourceentity.getY();
			lz = immediatesourceentity.getZ();
			if (immediatesourceentity instanceof FrozenLightningGreatArrowEntity) {
				// Example: charge 1.5 and buff 1.3 store 20 * 1.5 * 1.3 = 39 damage, and a size of
				// 2 stores a Range of 9.
				sourceentity.getPersistentData().putDouble("Damage", 20 * charge * buff);
				sourceentity.getPersistentData().putDouble("Range", range * 4.5);
				sourceentity.getPersistentData().putDouble("effect", eff);
				sourceentity.getPersistentData().putDouble("knockback", 1.4);
				sourceentity.getPersistentData().putBoolean("attack", false);
				RangeAttackProcedure.execute(world, lx, ly, lz, sourceentity);
				// The block radius is capped at 12, so a size of 3 gives min(15, 12) = 12.
				sourceentity.getPersistentData().putDouble("BlockRange", Math.min(range * 5, 12));
				sourceentity.getPersistentData().putDouble("BlockDamage", 4);
				// These block keys are written after the range attack, and only they are set
				// before the block-destruction call.
				sourceentity.getPersistentData().putBoolean("noParticle", true);
				BlockDestroyAllDirectionProcedure.execute(world, lx, ly, lz, sourceentity);
				if (ice == 1) {
					BlockToIceProcedure.execute(world, lx, ly, lz, sourceentity);
					// Commands run with permission level 4 and suppressed output, and are centred
					// one size above the impact. The count is round(range * 16), so a size of 1.5
					// gives 24 ice particles.
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly + range, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minepiece:particle_ice ~ ~ ~ " + range * 2 + " " + range * 2 + " " + range * 2 + " " + 0.35 + " " + Math.round(range * 16) + " force"));
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly + range, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minecraft:snowflake ~ ~ ~ " + range * 2.5 + " " + range * 2.5 + " " + range * 2.5 + " " + 0.25 + " " + Math.round(range * 16) + " force"));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(lx, ly, lz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 4, 0.5f);
						} else {
							_level.playLocalSound(lx, ly, lz,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 4, 0.5f, false);
						}
					}
				}
				if (world instanceof ServerLevel _level2)
					_level2.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly + range, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
							("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + range * 1.5 + " " + range * 1.5 + " " + range * 1.5 + " " + 0.5 + " " + Math.round(range * 14) + " force"));
				// The black-thunder particles appear only when buff was raised above 1 by the haki
				// check.
				if (buff > 1 && world instanceof ServerLevel _level2)
					_level2.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly + range, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
							("particle minepiece:particle_thunder_black ~ ~ ~ " + range * 1.2 + " " + range * 1.2 + " " + range * 1.2 + " " + 0.3 + " " + Math.round(range * 6) + " force"));
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Pitch is randomised between 0.8 and 1.1 on each hit.
						_level.playSound(null, BlockPos.containing(lx, ly, lz),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL, 4,
								(float) (0.8 + Math.random() * 0.3));
					} else {
						_level.playLocalSound(lx, ly, lz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.lightning_bolt.thunder")), SoundSource.NEUTRAL,
								(float) 4, (float) (0.8 + Math.random() * 0.3), false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, lx, ly, lz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f);
					} else {
						_level.playLocalSound(lx, ly, lz, MinepieceModSounds.THUNDER_IMPACT.get(), SoundSource.NEUTRAL, 3, 0.7f, false);
					}
				}
				// Inflating a zero-size box by radius / 2 gives a cube reaching range * 7 blocks
				// each way, so a size of 2 covers 14 blocks from the impact.
				double radius = range * 14;
				{
					Vec3 _center = new Vec3(lx, ly, lz);
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(radius / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The shooter and the struck entity are not excluded, so any living one
						// inside the cube is affected too.
						if (entityiterator.isAlive() && entityiterator instanceof LivingEntity) {
							// The effect lasts 8 ticks at amplifier 0, with ambient, particles and
							// icon all off.
							if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(MinepieceModMobEffects.EARTHQUAKE.get(), Math.max(0, 8), Math.max(0, 0), false, false, false));
						}
					}
				}
			} else {
				// Example: with charge 1 and buff 1 the small hit stores 8 damage and a Range of
				// 2.2 times the size.
				sourceentity.getPersistentData().putDouble("Damage", 8 * charge * buff);
				sourceentity.getPersistentData().putDouble("Range", range * 2.2);
				sourceentity.getPersistentData().putDouble("effect", eff);
				sourceentity.getPersistentData().putDouble("knockback", 0.4);
				sourceentity.getPersistentData().putBoolean("attack", false);
				RangeAttackProcedure.execute(world, lx, ly, lz, sourceentity);
				// Capped at 4, so a size of 2 gives 3 and a size of 4 or more gives 4.
				sourceentity.getPersistentData().putDouble("BlockRange", Math.min(range * 1.5, 4));
				sourceentity.getPersistentData().putDouble("BlockDamage", 2);
				sourceentity.getPersistentData().putBoolean("noParticle", true);
				BlockDestroyAllDirectionProcedure.execute(world, lx, ly, lz, sourceentity);
				// Here the ice effect adds only particles, with no BlockToIceProcedure call. These
				// fixed-count bursts are centred at the impact height, not one size above it.
				if (ice == 1) {
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minepiece:particle_ice ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " " + 0.2 + " 6 force"));
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minecraft:snowflake ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " " + 0.1 + " 4 force"));
				}
				if (world instanceof ServerLevel _level2)
					_level2.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
							("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + range * 0.5 + " " + range * 0.5 + " " + range * 0.5 + " " + 0.2 + " 4 force"));
				// Only about 30% of small hits play this sound, at a random pitch between 1.1 and
				// 1.6.
				if (Math.random() < 0.3) {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(lx, ly, lz),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL, 1.5f,
									(float) (1.1 + Math.random() * 0.5));
						} else {
							_level.playLocalSound(lx, ly, lz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.NEUTRAL,
									1.5f, (float) (1.1 + Math.random() * 0.5), false);
						}
					}
				}
			}
			// Removing the projectile here stops it from hitting again after this impact.
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}
