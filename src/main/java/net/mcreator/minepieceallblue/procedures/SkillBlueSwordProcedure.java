/*
 * Gives a player one Blue Sword and clears skill on the same call, so the skill runs exactly once.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Gas Gas slot 23 (passive, no cost): puts one Blue Sword in the player's inventory and ends the
 * skill. SkillTestProcedure keeps the slot from being chosen while a Blue Sword is carried.
 */
public class SkillBlueSwordProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a player on the server side gets the item; other entities and the client just fall
		// through.
		if (!world.m_5776_() && entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(MinepieceAllBlueModItems.ITEM_BLUE_SWORD.get()).m_41777_();
			_setstack.m_41764_(1);
			_player.m_150109_().m_36054_(_setstack);
			_player.m_150109_().m_6596_();
		}
		// skill is cleared for every entity, not just players, so the skill cannot repeat.
		entity.getPersistentData().m_128347_("skill", 0);
	}
}
