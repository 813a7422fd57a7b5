/*
 * Runs each tick for a frozen-lightning projectile on the server, drawing its trail and limiting
 * its lifetime. A FrozenLightningGreatArrowEntity emits a fixed burst of lightning and ice
 * particles on every call. Any other projectile rolls independent chances for single lightning and
 * snowflake particles. Either kind is discarded once it has lived more than 60 ticks.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.entity.FrozenLightningGreatArrowEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class FrozenLightningTickProcedure {
	public static void execute(LevelAccessor world, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double lx = 0;
		double ly = 0;
		double lz = 0;
		// On the client the method returns before reading any position, so particles and removal
		// happen only on the server.
		if (world.isClientSide())
			return;
		if (immediatesourceentity!=null){
			lx = immediatesourceentity.getX();
			ly = immediatesourceentity.getY();
			lz = immediatesourceentity.getZ();
			// arrow
			if (immediatesourceentity instanceof FrozenLightningGreatArrowEntity) {
				// Each tick spawns 3 lightning particles spread 0.4 blocks and 2 ice particles,
				// through suppressed commands at permission level 4.
				if (world instanceof ServerLevel _level2)
					_level2.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
							("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + 0.4 + " " + 0.4 + " " + 0.4 + " " + 0.05 + " 3 force"));
				if (world instanceof ServerLevel _level2)
					_level2.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
							("particle minepiece:particle_ice ~ ~ ~ " + 0.4 + " " + 0.4 + " " + 0.4 + " " + 0.02 + " 2 force"));
			} else {
				// The two rolls are independent, so a tick may show both particles, one of them,
				// or neither (roughly 30% of ticks show neither).
				if (Math.random() < 0.5) {
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minepiece_all_blue:particle_intense_lightning_big ~ ~ ~ " + 0.15 + " " + 0.15 + " " + 0.15 + " 0 1 force"));
				}
				if (Math.random() < 0.4) {
					if (world instanceof ServerLevel _level2)
						_level2.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(lx, ly, lz), Vec2.ZERO, _level2, 4, "", Component.literal(""), _level2.getServer(), null).withSuppressedOutput(),
								("particle minecraft:snowflake ~ ~ ~ " + 0.1 + " " + 0.1 + " " + 0.1 + " " + 0.01 + " 1 force"));
				}
			}
			// A strict comparison keeps the projectile through tick 60 and removes it from tick 61
			// on, about three seconds at 20 ticks per second.
			if (immediatesourceentity.tickCount > 60) {
				if (!immediatesourceentity.level().isClientSide())
					immediatesourceentity.discard();
			}
		}
	}
}
