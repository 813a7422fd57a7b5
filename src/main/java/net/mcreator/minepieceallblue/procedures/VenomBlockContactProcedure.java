/*
 * Gives an entity EFFECT_POISENED for 40 ticks at amplifier 0 unless
 * ReturnCharactorDevilFrutiProcedure reports the Doku Doku fruit.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class VenomBlockContactProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!((ReturnCharactorDevilFrutiProcedure.execute(entity)).m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get())) {
			// The ternary yields true when the entity has no such effect. When the effect is
			// present, it yields true only if its m_19564_ value is 0 or less. A level-0 effect is
			// reset to 40 ticks on each call, while a higher one is left alone.
			if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()) ? (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()) ? _livEnt2
					.m_21124_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).m_19564_() : 0) <= 0 : true)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), 40, 0, false, false));
			}
		}
	}
}
