/*
 * Draws a particle chain from a player's hand to each living Cerberus or Cerberus hound the player
 * owns, while the Cerberus item is held in the main hand. At the end of each player tick, the
 * server scans a box reaching 96 blocks in every direction for such entities whose OWNER_UUID
 * equals the player's UUID. It keeps the item's CerberusOut tag equal to whether any was found. On
 * even ticks it rescans and traces, for each owned entity, a curve from an anchor beside the
 * player to a target point on that entity, with a helical offset, two alternating particle kinds
 * and one travelling spark.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CerberusBondProcedure {
	/**
	 * The logic runs after the player's tick has finished. The START phase is ignored.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.level(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double HORIZFACTOR = 0;
		double TIMEFACTOR = 0;
		double FORWARDFACTOR = 0;
		double SIDEFACTOR = 0;
		double ATTACHX = 0;
		double ATTACHY = 0;
		double ATTACHZ = 0;
		double SCALE = 0;
		double HEADYAW = 0;
		double BODYFORWARDX = 0;
		double TARGETX = 0;
		double TARGETY = 0;
		double TARGETZ = 0;
		double DX = 0;
		double DY = 0;
		double DZ = 0;
		double DIST = 0;
		double HORIZDIST = 0;
		double SIDEX = 0;
		double SIDEZ = 0;
		double UPX = 0;
		double UPY = 0;
		double UPZ = 0;
		double SLACK = 0;
		double MIDX = 0;
		double MIDY = 0;
		double MIDZ = 0;
		double POINTCOUNT = 0;
		double I = 0;
		double T = 0;
		double OMT = 0;
		double PHASE = 0;
		double RADIUS = 0;
		double OFFSETA = 0;
		double OFFSETB = 0;
		double POINTX = 0;
		double POINTY = 0;
		double POINTZ = 0;
		if (world.isClientSide())
			return;
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_CERBERUS.get()) {
			// HORIZFACTOR is used as a found flag. It is reset here and set to 1 if any owned,
			// living Cerberus or hound is in range, and the distance sort does not change the
			// result.
			HORIZFACTOR = 0;
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(96), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if ((((entityiterator instanceof CerberusHoundEntity || entityiterator instanceof CerberusEntity) && entityiterator.isAlive())
							&& (entityiterator.getPersistentData().getString("OWNER_UUID")).equals(entity.getStringUUID()))) {
						HORIZFACTOR = 1;
					}
				}
			}
			if (HORIZFACTOR == 1) {
				// The tag is written only when its stored value differs from the search result.
				if (!(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("CerberusOut")) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().putBoolean("CerberusOut", true);
				}
			} else {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().getBoolean("CerberusOut")) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getOrCreateTag().putBoolean("CerberusOut", false);
				}
			}
			if (HORIZFACTOR == 1) {
				// Drawing happens only on even tick counts.
				if (entity.tickCount % 2 == 0) {
					// SCALE is 1 for a body 1.8 tall and never drops below 0.3. It scales the
					// anchor offset and the helix radius.
					SCALE = Math.max(entity.getBbHeight() / 1.8, 0.3);
					TIMEFACTOR = entity.tickCount;
					// FORWARDFACTOR and SIDEFACTOR are the x and z of the horizontal facing, so
					// the anchor sits 0.36 to the player's right and 0.2 forward, plus 0.3 along
					// the look. At yaw 0, facing +z, the x offset is −0.36·SCALE.
					FORWARDFACTOR = Math.sin(Math.toRadians(entity.getYRot())) * -1;
					SIDEFACTOR = Math.cos(Math.toRadians(entity.getYRot()));
					ATTACHX = entity.getX() + (SIDEFACTOR * -0.36 + FORWARDFACTOR * 0.2 + entity.getLookAngle().x * 0.3) * SCALE;
					ATTACHY = entity.getY() + entity.getBbHeight() * 0.58 + entity.getLookAngle().y * 0.3 * SCALE;
					ATTACHZ = entity.getZ() + (FORWARDFACTOR * 0.36 + SIDEFACTOR * 0.2 + entity.getLookAngle().z * 0.3) * SCALE;
					{
						final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(96), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if ((((entityiterator instanceof CerberusHoundEntity || entityiterator instanceof CerberusEntity) && entityiterator.isAlive())
									&& (entityiterator.getPersistentData().getString("OWNER_UUID")).equals(entity.getStringUUID()))) {
								// A hound's target is 3.2·s behind it along its facing and 2.1·s
								// up, where s is its SIZE floored at 0.4. SIZE 1 gives 3.2 blocks
								// back and 2.1 up. Any other Cerberus is targeted at 45% of its
								// height.
								if (entityiterator instanceof CerberusHoundEntity) {
									HEADYAW = Math.max((entityiterator.getPersistentData().getDouble("SIZE")), 0.4);
									BODYFORWARDX = Math.toRadians(entityiterator.getYRot());
									TARGETX = entityiterator.getX() + Math.sin(BODYFORWARDX) * 3.2 * HEADYAW;
									TARGETY = entityiterator.getY() + 2.1 * HEADYAW;
									TARGETZ = entityiterator.getZ() - Math.cos(BODYFORWARDX) * 3.2 * HEADYAW;
								} else {
									TARGETX = entityiterator.getX();
									TARGETY = entityiterator.getY() + entityiterator.getBbHeight() * 0.45;
									TARGETZ = entityiterator.getZ();
								}
								DX = TARGETX - ATTACHX;
								DY = TARGETY - ATTACHY;
								DZ = TARGETZ - ATTACHZ;
								// The 0.01 floor keeps the divisions below finite.
								DIST = Math.max(Math.sqrt(DX * DX + DY * DY + DZ * DZ), 0.01);
								HORIZDIST = Math.sqrt(DX * DX + DZ * DZ);
								// SIDE is the horizontal unit vector perpendicular to the chain,
								// falling back to +x when the target is nearly straight above or
								// below. UP is SIDE crossed with the unit chain direction.
								if (HORIZDIST < 0.05) {
									SIDEX = 1;
									SIDEZ = 0;
								} else {
									SIDEX = DZ * -1 / HORIZDIST;
									SIDEZ = DX / HORIZDIST;
								}
								UPX = SIDEZ * DY * -1 / DIST;
								UPY = (SIDEZ * DX - SIDEX * DZ) / DIST;
								UPZ = SIDEX * DY / DIST;
								// SLACK swings the control point sideways by up to 0.2·DIST, with
								// a period of about 52 ticks. MID is also lifted by 0.3·DIST, so
								// the chain arcs upward.
								SLACK = Math.sin(TIMEFACTOR * 0.12) * 0.2 * DIST;
								MIDX = (ATTACHX + TARGETX) / 2 + SIDEX * SLACK;
								MIDY = (ATTACHY + TARGETY) / 2 + 0.3 * DIST;
								MIDZ = (ATTACHZ + TARGETZ) / 2 + SIDEZ * SLACK;
								// The chain has 6 to 26 segments, about 1.2 per block. DIST 10
								// gives 12 segments and 13 points, with T running from 0 to 1
								// inclusive.
								POINTCOUNT = Math.min(Math.max(Math.round(DIST * 1.2), 6), 26);
								I = 0;
								for (int index0 = 0; index0 < (int) (POINTCOUNT + 1); index0++) {
									T = I / POINTCOUNT;
									OMT = 1 - T;
									// T·12.566 winds about two turns along the chain, and odd
									// points are shifted by π so the two particle kinds sit
									// opposite each other. RADIUS is 0.1 at the ends and 0.32 in
									// the middle, times SCALE.
									PHASE = TIMEFACTOR * 0.35 + T * 12.566 + I % 2 * Math.PI;
									RADIUS = (0.1 + 0.22 * Math.sin(T * Math.PI)) * SCALE;
									OFFSETA = Math.cos(PHASE) * RADIUS;
									OFFSETB = Math.sin(PHASE) * RADIUS;
									// Each point lies on the quadratic Bézier curve through the
									// anchor, MID and the target, plus the rotating offset in the
									// SIDE–UP plane.
									POINTX = OMT * OMT * ATTACHX + 2 * OMT * T * MIDX + T * T * TARGETX + SIDEX * OFFSETA + UPX * OFFSETB;
									POINTY = OMT * OMT * ATTACHY + 2 * OMT * T * MIDY + T * T * TARGETY + UPY * OFFSETB;
									POINTZ = OMT * OMT * ATTACHZ + 2 * OMT * T * MIDZ + T * T * TARGETZ + SIDEZ * OFFSETA + UPZ * OFFSETB;
									if (I % 2 == 0) {
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(POINTX, POINTY, POINTZ), Vec2.ZERO, _level, 4, "",
																	Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ 0 0 0 0 1 force"));
									} else {
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(POINTX, POINTY, POINTZ), Vec2.ZERO, _level, 4, "",
																	Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															("particle minecraft:squid_ink ~ ~ ~ 0 0 0 0 1 force"));
									}
									// The spark's index is the fractional part of tickCount·0.06
									// times POINTCOUNT, so the spark runs the length of the chain
									// about every 17 ticks. tickCount 10 with 12 segments gives
									// round(0.6·12) = 7.
									if (I == Math.round(TIMEFACTOR * 0.06 % 1 * POINTCOUNT)) {
										if (world instanceof ServerLevel _level)
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(POINTX, POINTY, POINTZ), Vec2.ZERO, _level, 4, "",
																	Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															("particle minepiece:particle_thunder_black ~ ~ ~ 0.05 0.05 0.05 0 1 force"));
									}
									I = I + 1;
								}
							}
						}
					}
				}
			}
		}
	}
}
