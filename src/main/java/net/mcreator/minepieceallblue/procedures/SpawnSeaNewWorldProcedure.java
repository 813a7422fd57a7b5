/*
 * Same spawn test as its counterpart, but for |x + 2000| > 6000 (x < -8000 or x > 4000) and with a
 * 1.25% final roll.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class SpawnSeaNewWorldProcedure {
	public static boolean execute(LevelAccessor world, double x, double z) {
		// Outside the band, or in another dimension, the chance is 0.01 × 0.0125, which is
		// 0.0125%.
		return (((z < 3000 && z > 1000 && (Math.abs(x + 2000) > 6000 && (world instanceof Level _lvl0 ? _lvl0.m_46472_() : world instanceof WorldGenLevel _wgl0 ? _wgl0.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_)
				|| Mth.m_216263_(RandomSource.m_216327_(), 0.00, 1.00) < 0.01)) && Mth.m_216263_(RandomSource.m_216327_(), 0.00, 1.00) < 0.0125);
	}
}
