/*
 * Beneficial effect with a fixed colour; it adds no tick or removal logic and serves only as a
 * status.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class OmenMobEffect extends MobEffect {
	public OmenMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -15531694);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
