/*
 * Sets up an entity as a chosen character. It writes a skill id into the entity's capability
 * variables and syncs them, then runs the shared selection logic and applies form scaling. For
 * server players it also processes three advancements by id. Finally it passes clothing items and
 * a weapon to the shared armor-equip procedure. Entities that are not players skip the player-only
 * steps but still run the rest.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.SelectedArmorEquipProcedure;
import net.mcreator.minepiece.procedures.SelectedProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SelectWhitebeardProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any state changes, so nothing below runs.
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
		// The lambda runs only when the capability is present; without it, the skill value stays
		// as it was and no sync happens.
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			MinepieceModVariables.PlayerVariables playerVariables = capability;
			playerVariables.PlayerSkill1 = 103;
			playerVariables.syncPlayerVariables(entity);
		});
		// SelectedProcedure runs after the capability update, so it sees PlayerSkill1 as 103
		// whenever the capability exists.
		SelectedProcedure.execute(world, entity);
		FormScaleApplierProcedure.execute(entity, false, false, 3, 1.5, 3);
		// Each advancement block needs a ServerPlayer to reach the server's advancement data, so
		// other entities skip all three.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:whitebeard_ability"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_strongest_man_on_earth"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _player) {
			// This id is in the minepiece namespace, not minepiece_all_blue.
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece:skill_haoshoku_haki"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// The stacks are passed by position: chestplate, boots, helmet, leggings. Reordering them
		// changes which item the equip procedure receives in each slot.
		SelectedArmorEquipProcedure.execute(entity, new ItemStack(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_CHESTPLATE.get()), new ItemStack(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_BOOTS.get()),
				new ItemStack(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_HELMET.get()), new ItemStack(MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_LEGGINGS.get()), ItemStack.f_41583_, ItemStack.f_41583_,
				new ItemStack(MinepieceModItems.MURAKUMOGIRI.get()), ItemStack.f_41583_);
	}
}
