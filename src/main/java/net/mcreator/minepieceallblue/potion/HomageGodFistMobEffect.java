/*
 * Beneficial effect with a fixed colour and no behaviour beyond its presence; it requests ticks
 * but does nothing in them.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HomageGodFistMobEffect extends MobEffect {
	public HomageGodFistMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -4988717);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
