/*
 * Runs one tick of a Whitebeard technique. Slots 4 and 5 of "skill" modulo 50 both call the base
 * mod's overhead strike and leave "skill" in place, so the next tick runs the strike again; any
 * other slot, 3 included, clears "skill".
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.AttackOverheadProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Whitebeard (character 103) techniques, all attacks of the base mod named by its translation keys:
 * slot 3 "attack9", slot 4 "attack7" (the overhead strike, AttackOverheadProcedure, as Gomu slot
 * 21 uses it) and slot 5 "guragura_overhead" (an overhead strike too, AttackOverheadProcedure).
 * Slot 3 ends at once, like an unmatched value.
 */
public class SkillsWhitebeardProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double skill = 0;
		// For character 103, slot 4, the stored value is 10300 + 4 + 50 = 10354, and 10354 % 50 =
		// 4.
		skill = entity.getPersistentData().m_128459_("skill") % 50;
		if (skill == 4 || skill == 5) {
			AttackOverheadProcedure.execute(world, x, y, z, entity);
		} else {
			// Slot 3 and unmatched values clear "skill".
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
