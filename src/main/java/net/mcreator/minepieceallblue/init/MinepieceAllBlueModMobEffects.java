/*
 * Declares the mod's custom status effects as deferred entries in Forge's mob effect registry
 * under the namespace minepiece_all_blue. Each field pairs a registry name with a constructor
 * reference of an effect class. The effect is built only when the registry fires, and each
 * RegistryObject handle returns it through get() only after that point.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.potion.CerberusUnleashedMobEffect;
import net.mcreator.minepieceallblue.potion.CovenantSpentMobEffect;
import net.mcreator.minepieceallblue.potion.EffectGasRobeMobEffect;
import net.mcreator.minepieceallblue.potion.EffectJudgementOfHellMobEffect;
import net.mcreator.minepieceallblue.potion.EffectPoisenedMobEffect;
import net.mcreator.minepieceallblue.potion.HomageGodFistMobEffect;
import net.mcreator.minepieceallblue.potion.OmenMobEffect;
import net.mcreator.minepieceallblue.potion.TransparentMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceAllBlueModMobEffects {

	/**
	 * This must be declared before the effect fields, because they call REGISTRY.register during
	 * static initialisation, which runs in textual order. The register takes effect only once it
	 * is attached to the mod event bus, and a repeated name would be rejected with an exception.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "minepiece_all_blue");

	public static final RegistryObject<MobEffect> HOMAGE_GOD_FIST = REGISTRY.register("homage_god_fist", HomageGodFistMobEffect::new);
	public static final RegistryObject<MobEffect> TRANSPARENT = REGISTRY.register("transparent", TransparentMobEffect::new);
	public static final RegistryObject<MobEffect> OMEN = REGISTRY.register("omen", OmenMobEffect::new);
	public static final RegistryObject<MobEffect> EFFECT_JUDGEMENT_OF_HELL = REGISTRY.register("effect_judgement_of_hell", EffectJudgementOfHellMobEffect::new);
	public static final RegistryObject<MobEffect> EFFECT_GAS_ROBE = REGISTRY.register("effect_gas_robe", EffectGasRobeMobEffect::new);
	/**
	 * The registered id uses the literal string effect_poisened. Changing that string changes the
	 * effect's id rather than just a label.
	 */
	public static final RegistryObject<MobEffect> EFFECT_POISENED = REGISTRY.register("effect_poisened", EffectPoisenedMobEffect::new);
	public static final RegistryObject<MobEffect> CERBERUS_UNLEASHED = REGISTRY.register("cerberus_unleashed", CerberusUnleashedMobEffect::new);
	public static final RegistryObject<MobEffect> COVENANT_SPENT = REGISTRY.register("covenant_spent", CovenantSpentMobEffect::new);

}
