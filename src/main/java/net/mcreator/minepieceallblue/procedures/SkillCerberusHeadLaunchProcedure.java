/*
 * Runs one tick of a skill in which a hound mob launches one of its three heads as a separate
 * entity; it does nothing on the client. Each call raises the tick counter cnt1 in the hound's
 * persistent data, and fixed counter values trigger the steps. Tick 1 picks a head into cnt2 and
 * plays its hide animation. Tick 6 spawns the head in front of the hound when the OWNER_UUID owner
 * can be found. Tick 28 resets the animation, and from tick 30 the skill flag is cleared. The SIZE
 * key, set when the hound is summoned, scales positions and particles.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillCerberusHeadLaunchProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double t = 0;
		Entity tg = null;
		Entity owner = null;
		Entity hound = null;
		double hy0 = 0;
		double hfx = 0;
		double hfz = 0;
		double hsz = 0;
		double hside = 0;
		double hup = 0;
		double hx = 0;
		double hy = 0;
		double hz = 0;
		Entity head = null;
		if (!world.isClientSide()) {
			// A missing cnt1 reads as 0, so the first call sees t = 1; the equality checks below
			// each fire once per cast only while cnt1 keeps climbing from there.
			entity.getPersistentData().putDouble("cnt1", (entity.getPersistentData().getDouble("cnt1") + 1));
			t = entity.getPersistentData().getDouble("cnt1");
			// Navigation is stopped on every tick so the hound stays in place while the head is
			// hidden and launched.
			if (entity instanceof Mob _entity)
				_entity.getNavigation().stop();
			tg = entity instanceof Mob _mobTar ? _mobTar.getTarget() : null;
			if (tg != null) {
				// Aims the eyes at a point 60% up the target's bounding box rather than at its
				// feet.
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(tg.getX(), (tg.getY() + tg.getBbHeight() * 0.6), tg.getZ()));
			}
			if ((t == 1)) {
				// Randomly pick which head is launched: 0 = left, 1 = middle, 2 = right
				entity.getPersistentData().putDouble("cnt2", Mth.nextDouble(RandomSource.create(), 0, 2.99));
				// Math.round(v - 0.5) is the same as floor(v), so a draw in [0, 2.99) becomes 0, 1
				// or 2; for example 2.4 becomes 1.9 and rounds to 2, and 0.3 becomes -0.2 and
				// rounds to 0.
				entity.getPersistentData().putDouble("cnt2", Math.round(entity.getPersistentData().getDouble("cnt2") - 0.5));
				if ((entity.getPersistentData().getDouble("cnt2") == 0)) {
					if (entity instanceof CerberusHoundEntity) {
						((CerberusHoundEntity) entity).setAnimation("hide_head_left");
					}
				} else if ((entity.getPersistentData().getDouble("cnt2") == 1)) {
					if (entity instanceof CerberusHoundEntity) {
						((CerberusHoundEntity) entity).setAnimation("hide_head_middle");
					}
				} else {
					if (entity instanceof CerberusHoundEntity) {
						((CerberusHoundEntity) entity).setAnimation("hide_head_right");
					}
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 1.5f, 0.9f);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")),
								SoundSource.NEUTRAL, 1.5f, 0.9f, false);
					}
				}
			}
			if ((t == 6)) {
				// If the stored string is not a valid UUID, the helper returns null, and a UUID
				// with no loaded entity also gives null; either way the whole launch step is
				// skipped.
				owner = world instanceof ServerLevel _serverWorld ? getEntityFromUUID(_serverWorld, entity.getPersistentData().getString("OWNER_UUID")) : null;
				if (owner != null) {
					hound = entity;
					hy0 = Math.toRadians(hound.getYRot());
					// Turns the yaw into a horizontal forward vector (-sin, cos): yaw 0 faces +Z
					// as (0, 1), and yaw 90 faces -X as (-1, 0).
					hfx = Math.sin(hy0) * -1;
					hfz = Math.cos(hy0);
					// The floor of 0.4 keeps a missing or tiny SIZE from collapsing all offsets
					// onto the hound.
					hsz = Math.max(hound.getPersistentData().getDouble("SIZE"), 0.4);
					hside = 0;
					hup = 1.6;
					// The middle head (cnt2 1) keeps side 0 and height 1.6; the left and right
					// heads sit 0.9 to either side and higher, at 2.6.
					if ((entity.getPersistentData().getDouble("cnt2") == 0)) {
						hside = 0.9;
						hup = 2.6;
					}
					if ((entity.getPersistentData().getDouble("cnt2") == 2)) {
						hside = -0.9;
						hup = 2.6;
					}
					// Head spawn point in front of the hound, offset sideways for the chosen head
					hx = hound.getX() + (hfx * 3.9 + hfz * -1 * hside) * hsz;
					// Worked example with yaw 0, hsz 1 and the left head: hfx = 0 and hfz = 1, so
					// hx = x - 0.9, hz = z + 3.9 and hy = y + 2.6.
					hy = hound.getY() + hup * hsz;
					hz = hound.getZ() + (hfz * 3.9 + hfx * hside) * hsz;
					// Spawning snaps to the block that holds the point, so the teleport further
					// down moves the head to the exact fractional coordinates.
					head = world instanceof ServerLevel _serverLevel
							? (MinepieceAllBlueModEntities.CERBERUS.get()).spawn(_serverLevel, BlockPos.containing(hx, hy, hz), MobSpawnType.MOB_SUMMONED)
							: null;
					if (head != null) {
						// Runs a level-4 command as the head itself to set NoAI, so the spawned
						// head does not move or path on its own.
						if (!head.level().isClientSide() && head.getServer() != null)
							head.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, head.position(), head.getRotationVector(),
											head.level() instanceof ServerLevel ? (ServerLevel) head.level() : null, 4, head.getName().getString(), head.getDisplayName(),
											head.level().getServer(), head),
									"data merge entity @s {NoAI:1b}");
						SetRangedAmmoProcedure.execute(owner, head);
						{
							Entity _ent = head;
							_ent.teleportTo(hx, hy, hz);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(hx, hy, hz, _ent.getYRot(), _ent.getXRot());
						}
						{
							Entity _ent = head;
							// The previous-tick rotation fields are set as well as the current
							// ones, so the first rendered frame does not swing from a default
							// facing to the hound's yaw.
							_ent.setYRot(hound.getYRot());
							_ent.setXRot(0);
							_ent.setYBodyRot(_ent.getYRot());
							_ent.setYHeadRot(_ent.getYRot());
							_ent.yRotO = _ent.getYRot();
							_ent.xRotO = _ent.getXRot();
							if (_ent instanceof LivingEntity _entity) {
								_entity.yBodyRotO = _entity.getYRot();
								_entity.yHeadRotO = _entity.getYRot();
							}
						}
						if (tg != null) {
							head.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(tg.getX(), (tg.getY() + tg.getBbHeight() * 0.6), tg.getZ()));
						}
						(head).getPersistentData().putDouble("yaw", (head.getYRot()));
						(head).getPersistentData().putDouble("pitch", (head.getXRot()));
						head.getPersistentData().putDouble("cnt6", 1);
						head.getPersistentData().putDouble("cnt2", 4);
						head.getPersistentData().putDouble("Head", 0);
						// Rescales the hound size into the head's own SIZE value; for example hsz
						// 1.25 gives 0 and hsz 0.4 gives -8.5.
						head.getPersistentData().putDouble("SIZE", ((hsz - 1.25) * 10));
					}
					// This burst sits inside the owner check but outside the head check, so it
					// still plays at the spawn point when the spawn returns null; hsz 1 gives a
					// spread of 0.9 and 16 particles.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(hx, hy, hz), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
										.withSuppressedOutput(),
								("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (0.9 * hsz) + " " + (0.9 * hsz) + " " + (0.9 * hsz) + " 0.15 "
										+ Math.round(16 * hsz) + " force"));
				}
			}
			if ((t == 28)) {
				if (entity instanceof CerberusHoundEntity) {
					((CerberusHoundEntity) entity).setAnimation("empty");
				}
				// The same 0.4 floor as at launch keeps this particle burst sized like the spawn
				// burst.
				hsz = Math.max(entity.getPersistentData().getDouble("SIZE"), 0.4);
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), (entity.getY() + 2.4 * hsz), entity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (1.2 * hsz) + " " + (1.2 * hsz) + " " + (1.2 * hsz) + " 0.08 "
									+ Math.round(14 * hsz) + " force"));
			}
			// From tick 30 on, every call sets skill to 0; cnt1 is not reset here.
			if ((t >= 30)) {
				entity.getPersistentData().putDouble("skill", 0);
			}
		}
	}

	/**
	 * Turns a malformed UUID string into null instead of letting the parse exception escape.
	 */
	private static Entity getEntityFromUUID(ServerLevel level, String uuid) {
		try {
			return level.getEntity(UUID.fromString(uuid));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
