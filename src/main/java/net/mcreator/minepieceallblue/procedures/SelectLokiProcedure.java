/*
 * Selects the Loki skill. PlayerSkill1 becomes 100 and is synced, and SelectedProcedure runs.
 * FormScaleApplierProcedure is then applied with fixed values, two advancements have their
 * criteria passed for a server player, and the Loki clothing and the Ragnir item go to
 * SelectedArmorEquipProcedure.
 */
package net.mcreator.minepieceallblue.procedures;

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

public class SelectLokiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player)
			_player.m_6915_();
		// 100 matches neither 102 nor 30, so ScabbardEquiperProcedure picks no scabbard id for
		// this skill and clears a leftover Cerberus or saber attachment.
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerSkill1 = 100;
			capability.syncPlayerVariables(entity);
		});
		SelectedProcedure.execute(world, entity);
		// Called after SelectedProcedure and before the advancements, with the values false,
		// false, 9, 4.5 and 9; Imu and Shamrock make no such call.
		FormScaleApplierProcedure.execute(entity, false, false, 9, 4.5, 9);
		// Only a ServerPlayer is handled, and its criteria are passed only while m_8193_ on the
		// progress is false.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:loki_ability"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_cursed_prince"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		// Unlike Imu, the third position carries a helmet and the seventh carries the Ragnir item.
		SelectedArmorEquipProcedure.execute(entity, new ItemStack(MinepieceAllBlueModItems.CLOTHES_LOKI_CHESTPLATE.get()), new ItemStack(MinepieceAllBlueModItems.CLOTHES_LOKI_BOOTS.get()),
				new ItemStack(MinepieceAllBlueModItems.CLOTHES_LOKI_HELMET.get()), new ItemStack(MinepieceAllBlueModItems.CLOTHES_LOKI_LEGGINGS.get()), ItemStack.f_41583_, ItemStack.f_41583_,
				new ItemStack(MinepieceAllBlueModItems.ITEM_RAGNIR.get()), ItemStack.f_41583_);
	}
}
