// Stand-in for the base mod's VSStrongEnemyProcedure (not rebuilt here): whether the opponent counts as a strong enemy: a living entity with at least 100 max health or a player with a bounty of 1,000,000 or more.
package net.mcreator.minepiece.procedures;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class VSStrongEnemyProcedure {
	public static boolean execute(Entity entity, Entity target) {
		if (!(target instanceof LivingEntity living))
			return false;
		if (target instanceof Player)
			return target.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerBounty >= 1000000;
		return living.m_21233_() >= 100;
	}
}
