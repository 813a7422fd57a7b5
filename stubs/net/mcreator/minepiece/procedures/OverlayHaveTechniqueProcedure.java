// Stand-in for the base mod's OverlayHaveTechniqueProcedure (not rebuilt here): whether the entity has techniques
// (the HUD's condition): a player, who always has a character (PlayerSkill1) in the base mod.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class OverlayHaveTechniqueProcedure {
	public static boolean execute(Entity entity) {
		return entity instanceof Player;
	}
}
