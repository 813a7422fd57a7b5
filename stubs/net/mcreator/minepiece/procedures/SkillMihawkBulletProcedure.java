// Stand-in for the base mod's SkillMihawkBulletProcedure (not rebuilt here): a base technique or AI step that is not rebuilt; it keeps its signature and does nothing.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.Entity;

public class SkillMihawkBulletProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
	}
}
