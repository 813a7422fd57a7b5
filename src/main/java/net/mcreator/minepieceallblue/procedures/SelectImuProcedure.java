/*
 * Selects the Imu skill for a player. It stores 101 in the Minepiece PlayerSkill1 capability field
 * and syncs it, then runs the shared SelectedProcedure. Next it passes the criteria of three
 * advancements to a server player's progress tracker. Last, it hands the Imu clothing to
 * SelectedArmorEquipProcedure, the same order the Loki and Shamrock procedures use with their own
 * values.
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

public class SelectImuProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not players skip this call but still go through all the steps below.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// If the capability is absent, the skill is neither set nor synced, yet every later step
		// still runs.
		entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.PlayerSkill1 = 101;
			capability.syncPlayerVariables(entity);
		});
		// Called after the new value has been stored and synced.
		SelectedProcedure.execute(world, entity);
		// Each advancement block runs only for a ServerPlayer. If m_8193_ on its progress is
		// false, every criterion from m_8219_ is passed to m_135988_; otherwise the advancement is
		// left untouched.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:imu_ability"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_abyss"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue:passive_immortality"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_())
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
		}
		// The third position, which Loki fills with its helmet, is empty here. So is the seventh,
		// where Loki and Shamrock pass a weapon item.
		SelectedArmorEquipProcedure.execute(entity, new ItemStack(MinepieceAllBlueModItems.CLOTHES_IMU_CHESTPLATE.get()), new ItemStack(MinepieceAllBlueModItems.CLOTHES_IMU_BOOTS.get()), ItemStack.f_41583_,
				new ItemStack(MinepieceAllBlueModItems.CLOTHES_IMU_LEGGINGS.get()), ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_);
	}
}
