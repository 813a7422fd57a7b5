// Stand-in for the base mod's SetTagPirateProcedure (not rebuilt here): tags a newly spawned NPC as a pirate (entity tag "pirate").
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetTagPirateProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		entity.m_20049_("pirate");
	}
}
