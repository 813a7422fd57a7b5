// Stand-in for Minecraft's DifficultyInstance (not rebuilt here): the local difficulty at a place (here: normal, 1.5).
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;

	public DifficultyInstance(float effectiveDifficulty) {
		this.effectiveDifficulty = effectiveDifficulty;
	}

	/** The local difficulty of a level (no moon phase or inhabited time here). */
	public DifficultyInstance(net.minecraft.world.level.Level level) {
		// Always 1.5 here, whereas Minecraft computes it from difficulty, time and moon
		// brightness.
		this(1.5F);
	}
}
