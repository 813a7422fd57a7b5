/*
 * Runs on every living tick for entities that carry the nidhoggr attachment. It first ticks
 * NpcAttachmentLocomotion, then acts only when world.m_5776_() is false. There it compares the
 * fruit from ReturnDevilFruitEatenProcedure with ITEM_DEVIL_FRUIT_NIDHOGGR; any other fruit hands
 * off to TransformNidhoggrProcedure. With the matching fruit, the attachment texture tracks
 * whether ITEM_RAGNIR is in either hand: it is cleared once the item is gone, and set, with
 * particle and sound commands, when the item appears.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepieceallblue.NpcAttachmentLocomotion;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisuals;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisualsCapability;

import virtuoel.pehkui.api.ScaleTypes;

@Mod.EventBusSubscriber
public class NidhoggrFormTickProcedure {
	/**
	 * Uses the ticking entity's m_9236_() as the world, so event-driven and direct calls run the
	 * same logic.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; the event argument is unused below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All other entities return here, so only attachment holders pay for the checks that
		// follow.
		if ((CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))) {
			// Runs before any m_5776_() check, so locomotion ticks on both sides.
			NpcAttachmentLocomotion.tick(entity, "minepiece_all_blue:nidhoggr");
			if (!(world.m_5776_())) {
				// Any fruit other than the nidhoggr one, including whatever
				// ReturnDevilFruitEatenProcedure reports, routes to TransformNidhoggrProcedure.
				if (!((ReturnDevilFruitEatenProcedure.execute(entity)).m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get())) {
					if (!(world.m_5776_())) {
						TransformNidhoggrProcedure.execute(entity);
					}
				} else {
					// The else branch below runs only when Ragnir is in a hand and the stored
					// texture is not the ragnir one. Once it sets that texture, the check below
					// holds on later ticks, so the branch fires on one tick per pickup.
					if (!(world.m_5776_())) {
						// Either no Ragnir is held, or the Ragnir texture is already applied
						if ((!(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get())
								&& !(((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21206_() : ItemStack.f_41583_)).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()))
								|| (PlayerVisualsCapability.store(entity) != null && PlayerVisualsCapability.store(entity).get() != null
										&& PlayerVisualsCapability.store(entity).get().attachments.get("minepiece_all_blue:nidhoggr") != null
										&& String.valueOf(((PlayerVisuals.Attachment) PlayerVisualsCapability.store(entity).get().attachments.get("minepiece_all_blue:nidhoggr")).texture)
												.equals("minepiece_all_blue:textures/entities/nidhoggr_beast_ragnir.png"))) {
							// Resets only when neither hand holds Ragnir and the stored texture is
							// still the ragnir one; holding Ragnir with the texture already set
							// does nothing. Each link of the store chain is null-checked before
							// the texture is read.
							if (!(((entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_)).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get())
									&& (!(((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21206_() : ItemStack.f_41583_)).m_41720_() == MinepieceAllBlueModItems.ITEM_RAGNIR.get())
											&& PlayerVisualsCapability.store(entity) != null && PlayerVisualsCapability.store(entity).get() != null
											&& PlayerVisualsCapability.store(entity).get().attachments.get("minepiece_all_blue:nidhoggr") != null
											&& String.valueOf(((PlayerVisuals.Attachment) PlayerVisualsCapability.store(entity).get().attachments.get("minepiece_all_blue:nidhoggr")).texture)
													.equals("minepiece_all_blue:textures/entities/nidhoggr_beast_ragnir.png")
											&& !(world.m_5776_()))) {
								if (!(world.m_5776_())) {
									Entity _swapEnt = entity;
									if ((_swapEnt) != null && !_swapEnt.m_9236_().m_5776_()) {
										// Passes an empty string where the ragnir branch passes
										// the texture path.
										CAAMApi.addAttachmentServer(_swapEnt, "minepiece_all_blue:nidhoggr", "");
									}
								}
							}
						} else {
							Entity _swapEnt = entity;
							if ((_swapEnt) != null && !_swapEnt.m_9236_().m_5776_()) {
								// Storing this path makes the outer test pass on later ticks,
								// which keeps the particles and sound below from repeating while
								// the item stays held.
								CAAMApi.addAttachmentServer(_swapEnt, "minepiece_all_blue:nidhoggr", "minepiece_all_blue:textures/entities/nidhoggr_beast_ragnir.png");
							}
							{
								Entity _ent = entity;
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									// The anchor sits 2.4 blocks from the entity, scaled by Pehkui
									// width, along m_213816_(): x minus sin, z plus cos, and 3.05
									// times the target height scale above y. At width scale 1 and
									// angle 0 that is x, y + 3.05, z + 2.4. The count is 25 times
									// the width scale rounded, with a floor of 1, so scale 0.01
									// rounds to 0 and still gives 1.
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
													_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
													_ent),
											("particle minepiece:particle_ice " + (entity.m_20185_() - (Math.sin(Math.toRadians(entity.m_213816_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale()) + " "
													+ ((entity.m_20186_() + 3.05 * ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale()) + " "
															+ (entity.m_20189_() + (Math.cos(Math.toRadians(entity.m_213816_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale()) + " " + 0.35 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale()
																	+ " " + 0.35 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + " " + 0.35 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + " 0.05 "
																	+ Math.max(1, Math.round(25 * ScaleTypes.WIDTH.getScaleData(entity).getScale())) + " force")))));
								}
							}
							{
								Entity _ent = entity;
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									// Same anchor as the first command, but with a spread of 0.5
									// times the width target scale, speed 0.03, and a count of 20
									// times the width scale with a floor of 1.
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
													_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
													_ent),
											("particle minecraft:snowflake " + (entity.m_20185_() - (Math.sin(Math.toRadians(entity.m_213816_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale()) + " "
													+ ((entity.m_20186_() + 3.05 * ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale()) + " "
															+ (entity.m_20189_() + (Math.cos(Math.toRadians(entity.m_213816_())) * 2.4 * ScaleTypes.WIDTH.getScaleData(entity).getScale()) + " " + 0.5 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale()
																	+ " " + 0.5 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + " " + 0.5 * ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + " 0.03 "
																	+ Math.max(1, Math.round(20 * ScaleTypes.WIDTH.getScaleData(entity).getScale())) + " force")))));
								}
							}
							{
								Entity _ent = entity;
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
									// The ~ ~ ~ coordinates resolve from the CommandSourceStack
									// built with _ent.m_20182_() as its position.
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
													_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(),
													_ent),
											"playsound minecraft:block.glass.break neutral @a ~ ~ ~ 1 1.6");
								}
							}
						}
					}
				}
			}
		}
	}
}
