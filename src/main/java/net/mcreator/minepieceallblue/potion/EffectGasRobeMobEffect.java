/*
 * Beneficial effect with a fixed colour and no tick behaviour; it serves only as a status that
 * other code can test for.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectGasRobeMobEffect extends MobEffect {
	public EffectGasRobeMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -2385958);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
