// Stand-in for the base mod's LogicCanUseHaoshokuHakiWearProcedure (not rebuilt here): whether the entity coats its attacks with Conqueror's haki: it has the ARMAMENT_HAKI effect and a bounty of at least 3,000,000 (players) or is a mob with ARMAMENT_HAKI.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class LogicCanUseHaoshokuHakiWearProcedure {
	public static boolean execute(Entity entity) {
		if (!(entity instanceof LivingEntity living) || !living.m_21023_(MinepieceModMobEffects.ARMAMENT_HAKI.get()))
			return false;
		if (!(entity instanceof Player))
			return true;
		return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerBounty >= 3000000;
	}
}
