/*
 * Adds or escalates the EFFECT_POISENED effect on a living entity: each call raises its level by
 * one, up to 2, and lengthens it to match.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EffectVenomProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        double stack = 0;
        // Raise the current poison level by one, capped at 2
        if (entity instanceof LivingEntity _livEnt15 && _livEnt15.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get())) {
            stack = Math.min((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get())
                    ? _livEnt.m_21124_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).m_19564_()
                    : 0) + 1, 2);
        } else {
            stack = 0;
        }
        // Duration is 60 ticks plus 40 per level. A fresh entity gets 60 ticks at amplifier 0, a
        // second hit 100 at 1, and every later hit 140 at 2.
        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
            _entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), (int) (60 + stack * 40), (int) stack,
                    false, false));
    }
}
