/*
 * Makes a beneficial mob effect whose only job is to be present on an entity. No tick action is
 * added, so having it changes nothing by itself; other code checks for it.
 */
package net.mcreator.minepieceallblue.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marks an entity as transparent. The effect itself does nothing: the hiding is done by the
 * procedures that check for it (the attachment mask in OnTickStuffProcedure, the scabbard clear in
 * ScabbardEquiperProcedure).
 */
public class TransparentMobEffect extends MobEffect {
	public TransparentMobEffect() {
		// The second argument is the effect's colour.
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	/**
	 * Always true, as for the mod's other effects.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
