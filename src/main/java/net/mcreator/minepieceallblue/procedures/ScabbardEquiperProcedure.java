/*
 * Keeps a scabbard attachment in step with a player's selected skill, checking again at the end of
 * every player tick. PlayerSkill1 picks the attachment ids and textures: 102 gives the Cerberus
 * scabbard and 30 gives a pair of saber scabbards. ScabbardsInHandProcedure decides whether the
 * shealth texture variant is used. The count from ScabbardGetNumberInventoryProcedure decides
 * whether one, two or no attachments are kept. One clear flag, once set anywhere, removes all
 * three scabbard ids at the end of the call, after any adds made earlier in the same call.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.hakminepiece.network.HakminepieceModVariables;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

@Mod.EventBusSubscriber
public class ScabbardEquiperProcedure {
	/**
	 * Handles only the END phase, so the procedure runs once per player per tick instead of for
	 * both phases; the event is passed along but the body never reads it.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it runs the same logic as the tick path.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// weapon stays the empty stack unless skill 102 or 30 picks an item, and the inventory
		// count below is taken for whatever stack ends up here.
		double weapons_inventory = 0;
		ItemStack weapon = ItemStack.f_41583_;
		String holding = "";
		String texture = "";
		String holding_weapon_2 = "";
		String texture_weapon_2 = "";
		boolean hak = false;
		boolean clear_scabbard = false;
		// A skill value of 0 skips everything, including the clear step, so attachments already
		// present are left as they are.
		if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 != 0) {
			// Without the haki addon the scabbard is always shown
			if (ModList.get().isLoaded("hakminepiece")) {
				// A missing haki capability gives false, which leads to the clear branch at the
				// bottom.
				hak = entity.getCapability(HakminepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(capability -> capability.logic_shealth).orElse(false);
			} else {
				hak = true;
			}
			if (hak) {
				// For skill 102 the texture switches to cerberus_shealth.png when at least one
				// checked equipment position holds the Cerberus item.
				if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 == 102) {
					holding = ("minepiece_all_blue:cerberus_shealth");
					texture = ("minepiece_all_blue:textures/entities/cerberus.png");
					weapon = new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get()).m_41777_();
					if (ScabbardsInHandProcedure.execute(entity, weapon) >= 1) {
						texture = ("minepiece_all_blue:textures/entities/cerberus_shealth.png");
					}
				} else {
					// Any other skill sets the clear flag if a Cerberus attachment is still
					// present, and clearing also drops whatever this call adds afterwards.
					if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:cerberus_shealth")) {
						clear_scabbard = true;
					}
				}
				// Skill 30 sets up two saber attachments. With two or more matching positions both
				// textures use saber_shealth.png. With exactly one, only the first does: one held
				// saber gives saber_shealth.png for the first and saber.png for the second.
				if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 == 30) {
					holding = ("minepiece_all_blue:saber_scabbard");
					texture = ("minepiece_all_blue:textures/entities/saber.png");
					holding_weapon_2 = ("minepiece_all_blue:2_saber_scabbard");
					texture_weapon_2 = ("minepiece_all_blue:textures/entities/saber.png");
					weapon = new ItemStack(MinepieceModItems.SABER.get()).m_41777_();
					if (ScabbardsInHandProcedure.execute(entity, weapon) >= 2) {
						texture_weapon_2 = ("minepiece_all_blue:textures/entities/saber_shealth.png");
						texture = ("minepiece_all_blue:textures/entities/saber_shealth.png");
					}
					if (ScabbardsInHandProcedure.execute(entity, weapon) == 1) {
						texture = ("minepiece_all_blue:textures/entities/saber_shealth.png");
					}
				} else {
					// A skill of 102 also lands in this else branch, so a leftover saber
					// attachment clears the Cerberus attachment added later in this call; it comes
					// back on the next tick once the saber ids are gone.
					if (CAAMApi.hasAttachment(entity, "minepiece_all_blue:saber_scabbard")) {
						clear_scabbard = true;
					}
				}
				// A count of 0 or less clears everything. A count of 2 or more adds the second
				// attachment before the first. Anything between sets the clear flag while the
				// second attachment is still present, so the first one is added again on the next
				// tick.
				weapons_inventory = ScabbardGetNumberInventoryProcedure.execute(world, entity, weapon);
				if (weapons_inventory <= 0) {
					clear_scabbard = true;
				} else {
					if (weapons_inventory >= 2) {
						if (!world.m_5776_()) {
							Entity _ent = entity;
							if (_ent != null && !_ent.m_9236_().m_5776_())
								CAAMApi.addAttachmentServer(_ent, String.valueOf(holding_weapon_2), String.valueOf(texture_weapon_2));
						}
					} else {
						// holding_weapon_2 here is either empty or the two-saber id, so the "*"
						// branch is not reached from the values set above.
						if ("*".equals(String.valueOf(holding_weapon_2)) ? CAAMApi.hasAnyAttachment(entity)
								: CAAMApi.hasAttachment(entity, String.valueOf(holding_weapon_2))) {
							clear_scabbard = true;
						}
					}
					// The first attachment is added for every positive count, but the clear step
					// below still removes it if the flag was set.
					if (!world.m_5776_()) {
						Entity _ent = entity;
						if (_ent != null && !_ent.m_9236_().m_5776_())
							CAAMApi.addAttachmentServer(_ent, String.valueOf(holding), String.valueOf(texture));
					}
				}
				// The TRANSPARENT effect hides all scabbards; it overrides the adds above because
				// removal happens afterwards.
				if (entity instanceof LivingEntity _livEnt6 && _livEnt6.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get())) {
					clear_scabbard = true;
				}
			} else {
				clear_scabbard = true;
			}
		}
		// All three ids are removed whichever condition set the flag. Each removal uses the same
		// guard as the adds: world.m_5776_() and the entity level's m_5776_() must both be false.
		if (clear_scabbard) {
			if (!world.m_5776_()) {
				Entity _ent = entity;
				if (_ent != null && !_ent.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(_ent, "minepiece_all_blue:cerberus_shealth");
				}
			}
			if (!world.m_5776_()) {
				Entity _ent = entity;
				if (_ent != null && !_ent.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(_ent, "minepiece_all_blue:saber_scabbard");
				}
			}
			if (!world.m_5776_()) {
				Entity _ent = entity;
				if (_ent != null && !_ent.m_9236_().m_5776_()) {
					CAAMApi.removeAttachmentServer(_ent, "minepiece_all_blue:2_saber_scabbard");
				}
			}
		}
	}
}
