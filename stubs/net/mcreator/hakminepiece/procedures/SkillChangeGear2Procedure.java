// Stand-in for the second base mod's SkillChangeGear2Procedure (not rebuilt here): the Gear 2 -> 5 change.
// A mixin target: its body holds the double constant 5.0 (the form value it writes), which a mixin's
// @At(CONSTANT, doubleValue=5.0) finds. Plain: from Gear 3 (the base mod's GEAR at amplifier 2) it writes Gear 5
// (amplifier 4), and that form to the attribute hakminepiece:form, if present.
package net.mcreator.hakminepiece.procedures;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SkillChangeGear2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (world == null || entity == null)
			return;
		double form = 5.0;
		if (entity instanceof LivingEntity living) {
			MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());
			if (gear != null && gear.m_19564_() == 2)
				living.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), gear.m_19557_(), 4, false, false));
			Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("hakminepiece", "form"));
			AttributeInstance instance = attribute == null ? null : living.m_21051_(attribute);
			if (instance != null)
				instance.m_22100_(form);
		}
	}
}
