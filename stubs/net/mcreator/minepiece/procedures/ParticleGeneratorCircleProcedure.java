// Stand-in for the base mod's ParticleGeneratorCircleProcedure (not rebuilt here): spawns a ring of particles (drawing only, so nothing happens here); 12 numbers and the particle id.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.level.LevelAccessor;

public class ParticleGeneratorCircleProcedure {
	public static void execute(LevelAccessor world, double p1, double p2, double p3, double p4, double p5, double p6, double p7, double p8, double p9, double p10, double p11, double p12, String particle) {
	}
}
