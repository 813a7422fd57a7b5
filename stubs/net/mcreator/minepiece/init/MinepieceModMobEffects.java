// Stand-in for the base mod's mob effect registry (not rebuilt here): the effects this mod uses. SKILL ticks the base
// technique handler (CursedTechniqueOnPotionActiveTickProcedure) every tick, as the base mod's SKILL effect does.
package net.mcreator.minepiece.init;

import net.mcreator.minepiece.procedures.CursedTechniqueOnPotionActiveTickProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "minepiece");

	public static final RegistryObject<MobEffect> SKILL = REGISTRY.register("skill", SkillMobEffect::new);
	public static final RegistryObject<MobEffect> GEAR = REGISTRY.register("gear", () -> new PlainMobEffect(MobEffectCategory.BENEFICIAL, -6750208));
	public static final RegistryObject<MobEffect> COOLDOWN_TIME = REGISTRY.register("cooldown_time", () -> new PlainMobEffect(MobEffectCategory.HARMFUL, -10066330));
	public static final RegistryObject<MobEffect> COOLDOWN_TIME_COMBAT = REGISTRY.register("cooldown_time_combat", () -> new PlainMobEffect(MobEffectCategory.HARMFUL, -10066330));
	public static final RegistryObject<MobEffect> COOLDOWN_TIME_FLY = REGISTRY.register("cooldown_time_fly", () -> new PlainMobEffect(MobEffectCategory.HARMFUL, -10066330));
	public static final RegistryObject<MobEffect> FLY_EFFECT = REGISTRY.register("fly_effect", () -> new PlainMobEffect(MobEffectCategory.BENEFICIAL, -3355393));
	public static final RegistryObject<MobEffect> EARTHQUAKE = REGISTRY.register("earthquake", () -> new PlainMobEffect(MobEffectCategory.NEUTRAL, -10079488));
	public static final RegistryObject<MobEffect> ATTACKING = REGISTRY.register("attacking", () -> new PlainMobEffect(MobEffectCategory.NEUTRAL, -39322));
	public static final RegistryObject<MobEffect> COLLIDED = REGISTRY.register("collided", () -> new PlainMobEffect(MobEffectCategory.NEUTRAL, -26368));
	public static final RegistryObject<MobEffect> ARMAMENT_HAKI = REGISTRY.register("armament_haki", () -> new PlainMobEffect(MobEffectCategory.BENEFICIAL, -16777216));
	public static final RegistryObject<MobEffect> STUN = REGISTRY.register("stun", () -> new PlainMobEffect(MobEffectCategory.HARMFUL, -256));
	public static final RegistryObject<MobEffect> FRIENDLY_MODE = REGISTRY.register("friendly_mode", () -> new PlainMobEffect(MobEffectCategory.NEUTRAL, -16711936));
	public static final RegistryObject<MobEffect> GUARD = REGISTRY.register("guard", () -> new PlainMobEffect(MobEffectCategory.BENEFICIAL, -6710887));
	public static final RegistryObject<MobEffect> HIGH_SPEED = REGISTRY.register("high_speed", () -> new PlainMobEffect(MobEffectCategory.BENEFICIAL, -16724737));

	/** An effect with no behaviour of its own (its presence and amplifier are what the code reads). */
	public static class PlainMobEffect extends MobEffect {
		public PlainMobEffect(MobEffectCategory category, int color) {
			super(category, color);
		}
	}

	/** The technique effect: each tick runs the selected technique of the entity ("skill" in its persistent data). */
	public static class SkillMobEffect extends MobEffect {
		public SkillMobEffect() {
			super(MobEffectCategory.NEUTRAL, -1);
		}

		@Override
		public void m_6742_(LivingEntity entity, int amplifier) {
			CursedTechniqueOnPotionActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}

		@Override
		public boolean m_6584_(int duration, int amplifier) {
			return true;
		}
	}
}
