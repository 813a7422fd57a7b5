/*
 * Neutral effect with a fixed colour and no behaviour of its own; its tick check returns true, but
 * nothing overrides the tick.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CovenantSpentMobEffect extends MobEffect {
	public CovenantSpentMobEffect() {
		super(MobEffectCategory.NEUTRAL, -7929856);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
