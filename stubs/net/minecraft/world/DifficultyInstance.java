// Stand-in for Minecraft's DifficultyInstance (not rebuilt here): the local difficulty at a place (here: normal, 1.5).
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;

	public DifficultyInstance(float effectiveDifficulty) {
		this.effectiveDifficulty = effectiveDifficulty;
	}

	/** The local difficulty of a level (no moon phase or inhabited time here). */
	public DifficultyInstance(net.minecraft.world.level.Level level) {
		this(1.5F);
	}

	public float m_19056_() { return effectiveDifficulty; }
	public float getEffectiveDifficulty() { return m_19056_(); }
	public boolean m_19049_(float value) { return effectiveDifficulty > value; }
	public boolean isHarderThan(float value) { return m_19049_(value); }
	public float m_19057_() {
		if (effectiveDifficulty < 2.0F) return 0.0F;
		return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
	}
	public float getSpecialMultiplier() { return m_19057_(); }
}
