/*
 * Beneficial effect with a fixed colour; the tick check always returns true, but there is no tick
 * hook, so it acts only as a status.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectJudgementOfHellMobEffect extends MobEffect {
	public EffectJudgementOfHellMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6750106);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
