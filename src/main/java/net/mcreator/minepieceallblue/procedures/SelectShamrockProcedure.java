/*
 * Selects the Shamrock skill. It stores 102 in PlayerSkill1, syncs it and runs SelectedProcedure.
 * It then passes criteria for four advancements on a server player, one of them from the minepiece
 * namespace. Last, it equips the Figarland Shamrock clothing and the Cerberus item through
 * SelectedArmorEquipProcedure.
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

public class SelectShamrockProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
		// 102 is the value ScabbardEquiperProcedure checks to show the Cerberus scabbard. From the
		// next player tick on, the scabbard follows this choice, subject to that procedure's haki
		// and inventory checks.
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerSkill1 = 102;
			capability.syncPlayerVariables(entity);
		});
		// Runs only after the new value has been stored and synced.
		SelectedProcedure.execute(world, entity);
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:shamrock_ability"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_red_haired_haki"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_covenant"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		// This advancement lives in the minepiece namespace, unlike the other three in this file,
		// but the same pattern applies: skipped unless ServerPlayer, and criteria passed only
		// while m_8193_ is false.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece:skill_haoshoku_haki"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		// The seventh position carries the Cerberus item, the same item ScabbardEquiperProcedure
		// counts for skill 102; the third position, used for a helmet by Loki, stays empty.
		SelectedArmorEquipProcedure.execute(entity, new ItemStack(MinepieceModItems.FIGARLAND_SHAMROCK_CHESTPLATE.get()), new ItemStack(MinepieceModItems.FIGARLAND_SHAMROCK_BOOTS.get()), ItemStack.f_41583_,
				new ItemStack(MinepieceModItems.FIGARLAND_SHAMROCK_LEGGINGS.get()), ItemStack.f_41583_, ItemStack.f_41583_, new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get()), ItemStack.f_41583_);
	}
}
