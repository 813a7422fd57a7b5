/*
 * Decides whether an entity may use a given skill number, returning false to block it and true
 * otherwise. execute reads the devil fruit item, the skill set number (PlayerSkill1) and the
 * UseDevilAbilities flag from the player-variables capability. It then applies one of two rule
 * sets: limits for sets 100, 101 and 102 when devil abilities are off, or per-fruit rules for
 * skill numbers 20 and up when they are on. Calls that have not returned by then face two shared
 * checks, the set 110 Cerberus rule and the gear rule for non-player Luffy entities.
 * hasEntityInInventory serves only the Gas Gas rule.
 */
package net.mcreator.minepieceallblue.procedures;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.mcreator.hakminepiece.init.HakminepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.core.NonNullList;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class SkillTestProcedure {

	/**
	 * A skill with no matching rule falls through to true, so rules only ever remove permission; a
	 * null entity is refused at once.
	 */
	public static boolean execute(Entity entity, double skillNumber) {
		if (entity == null)
			return false;
		ItemStack playerDF = ItemStack.EMPTY;
		double skill = 0;
		double playerSkill = 0;
		boolean hak = false;
		skill = skillNumber;
		// The capability falls back to a fresh PlayerVariables when the entity lacks it, so
		// non-player entities are judged on that object's default fields.
		playerDF = (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit.copy();
		playerSkill = (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1;
		// LUFFY_FILM_RED belongs to an optional mod, so its type is only looked up when that mod
		// is loaded; hak then joins the Luffy check at the end.
		if (ModList.get().isLoaded("hakminepiece")) {
			hak = entity != null && entity.getType() == HakminepieceModEntities.LUFFY_FILM_RED.get();
		} else {
			hak = false;
		}
		if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables())).UseDevilAbilities == false) {
			// Only sets 100, 101 and 102 get extra limits in this branch; any other set value adds
			// none.
			if (playerSkill == 100) {
				// Skills 4 and 21 of set 100 both need ITEM_RAGNIR in the main hand; a non-living
				// entity counts as holding an empty stack and fails.
				if (skill == 4) {
					if (!(((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get()))
						return false;
				} else if (skill == 21 && !(((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_RAGNIR.get())) {
					return false;
				}
			} else if (playerSkill == 101) {
				if (skill == 3) {
					if (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(MinepieceAllBlueModMobEffects.OMEN.get()))
						return false;
				}
			} else if (playerSkill == 102) {
				// Every set 102 skill except 3 and 7 needs a swords-tag item in the main hand, and
				// skill 10 also needs that item to be ITEM_CERBERUS with CERBERUS_UNLEASHED
				// absent. For example, skill 5 with any sword passes, while skill 10 with a sword
				// other than Cerberus fails.
				if (!(skill == 3 || skill == 7)) {
					if (!((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).is(ItemTags.SWORDS)) {
						return false;
					} else {
						if (skill == 10
								&& (!(((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_CERBERUS.get())
								|| entity instanceof LivingEntity _livEnt34 && _livEnt34.hasEffect(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get())))
							return false;
					}
				}
			}
		} else {
			// With devil abilities on, only skill numbers of 20 and above get fruit rules; lower
			// numbers go straight to the shared checks.
			if (skill >= 20) {
				if (playerDF.getItem() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()) {
					// The GEAR amplifier reads as 0 when the effect is missing, so no gear and
					// amplifier 0 are treated alike. At amplifier 3 exactly skills 21 to 24 return
					// true, and at amplifier 1 only 23 does. Every other state returns false, and
					// all these returns skip the shared checks below.
					if ((((entity instanceof LivingEntity _livEnt41 && _livEnt41.hasEffect(MinepieceModMobEffects.GEAR.get())) ? (entity instanceof LivingEntity _entGetAmp
							? _entGetAmp.getEffect(MinepieceModMobEffects.GEAR.get()).getAmplifier()
							: 0) : 0)) == 3) {
						if (skill == 21) {
							return true;
						} else if (skill == 22) {
							return true;
						} else if (skill == 23) {
							return true;
						} else if (skill == 24) {
							return true;
						} else {
							return false;
						}
					} else if ((((entity instanceof LivingEntity _livEnt51 && _livEnt51.hasEffect(MinepieceModMobEffects.GEAR.get())) ? (entity instanceof LivingEntity _entGetAmp
							? _entGetAmp.getEffect(MinepieceModMobEffects.GEAR.get()).getAmplifier()
							: 0) : 0)) == 1) {
						if (skill == 23) {
							return true;
						}
					}
					return false;
				} else if (playerDF.getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get()) {
					if (skill == 23) {
						// Skills 23 and 25 are blocked while EFFECT_JUDGEMENT_OF_HELL is active,
						// whereas skill 26 needs it, so the effect switches which of them are
						// usable.
						if (entity instanceof LivingEntity _livEnt63 && _livEnt63.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))
							return false;
					} else if (skill == 25) {
						if (entity instanceof LivingEntity _livEnt68 && _livEnt68.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()))
							return false;
					} else if (skill == 26) {
						if (!(entity instanceof LivingEntity _livEnt79 && _livEnt79.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get())))
							return false;
					}
				} else if (playerDF.getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI.get()) {
					if (skill == 23) {
						// Skills 23 and 24 are opposites on HOMAGE_GOD_FIST: 23 is blocked while
						// it is active, and 24 only works while it is.
						if (entity instanceof LivingEntity _livEnt90 && _livEnt90.hasEffect(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get()))
							return false;
					} else if (skill == 24) {
						if (!(entity instanceof LivingEntity _livEnt96 && _livEnt96.hasEffect(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get())))
							return false;
					}
				} else if (playerDF.getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get()) {
					if (skill == 23) {
						// Skill 23 is refused while an ITEM_BLUE_SWORD sits in the inventory,
						// armor or offhand; non-players never match, so they pass.
						if (hasEntityInInventory(entity, new ItemStack(MinepieceAllBlueModItems.ITEM_BLUE_SWORD.get()))) {
							return false;
						}
					} else if (skill == 25 || skill == 24) {
						if (!(entity instanceof LivingEntity _livEnt115 && _livEnt115.hasEffect(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get()))) {
							return false;
						}
					}
				} else if (playerDF.getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_CLEAR.get()) {
					if (skill == 22) {
						if (!(entity instanceof LivingEntity _livEnt125 && _livEnt125.hasEffect(MinepieceAllBlueModMobEffects.TRANSPARENT.get())))
							return false;
					} else if (skill == 23) {
						// Skill 23 is settled here, true only with TRANSPARENT active and a
						// swords-tag item in hand; either way the later checks are not reached.
						if (entity instanceof LivingEntity _livEnt129 && _livEnt129.hasEffect(MinepieceAllBlueModMobEffects.TRANSPARENT.get())
								&& ((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).is(ItemTags.SWORDS))
							return true;
						return false;
					}
				} else if (playerDF.getItem() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get()) {
					if (skill == 21) {
						// Skills 21–23 require the nidhoggr attachment.
						if (!net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))
							return false;
					} else if (skill == 22) {
						if (!net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))
							return false;
					} else if (skill == 23) {
						if (!net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))
							return false;
					}
				}
			}
		}
		// Reached by every call that has not returned yet, whichever branch ran above; skill 8 of
		// set 110 needs ITEM_CERBERUS in the main hand.
		if (playerSkill == 110 && skill == 8) {
			if (!(((entity instanceof LivingEntity) ? ((LivingEntity) entity).getMainHandItem() : ItemStack.EMPTY).getItem() == MinepieceAllBlueModItems.ITEM_CERBERUS.get()))
				return false;
		}
		// Non-player Luffy entities, LUFFY_FILM_RED included through hak, may use only skills 21
		// to 24, and only at GEAR amplifier 3. Every other skill returns false for them, even one
		// below 20. Players and other non-players fall through to true.
		if (!(entity instanceof Player)) {
			if (entity != null && entity.getType() == MinepieceModEntities.LUFFY_EAST_BLUE.get() || entity != null && entity.getType() == MinepieceModEntities.LUFFY_2_YEARS_LATER.get()
					|| entity != null && entity.getType() == MinepieceModEntities.LUFFY_WANO_COUNTRY.get() || hak) {
				if ((((entity instanceof LivingEntity _livEnt194 && _livEnt194.hasEffect(MinepieceModMobEffects.GEAR.get())) ? (entity instanceof LivingEntity _entGetAmp
						? _entGetAmp.getEffect(MinepieceModMobEffects.GEAR.get()).getAmplifier()
						: 0) : 0)) == 3) {
					if (skill == 21) {
						return true;
					} else if (skill == 22) {
						return true;
					} else if (skill == 23) {
						return true;
					} else if (skill == 24) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Scans the main inventory, armor and offhand lists in turn, skipping empty slots and matching
	 * with ItemStack.isSameItem; any entity that is not a Player gets false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			Inventory inventory = player.getInventory();
			List<NonNullList<ItemStack>> compartments = ImmutableList.of(inventory.items, inventory.armor, inventory.offhand);
			for (List<ItemStack> list : compartments) {
				for (ItemStack itemstackiterator : list) {
					if (!itemstackiterator.isEmpty() && ItemStack.isSameItem(itemstackiterator, itemstack)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
