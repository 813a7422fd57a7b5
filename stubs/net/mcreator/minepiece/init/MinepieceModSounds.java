// Stand-in for the base mod's sound registry (not rebuilt here): the sound events this mod plays.
package net.mcreator.minepiece.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "minepiece");

	public static final RegistryObject<SoundEvent> THUNDER_IMPACT = sound("thunder_impact");
	public static final RegistryObject<SoundEvent> STRONG_HIT = sound("strong_hit");
	public static final RegistryObject<SoundEvent> ELECTRIC_SHORT = sound("electric_short");
	public static final RegistryObject<SoundEvent> ELECTRIC_SHOCK = sound("electric_shock");
	public static final RegistryObject<SoundEvent> HAKI_HAOSHOKU = sound("haki_haoshoku");
	public static final RegistryObject<SoundEvent> FLAME_EXPLODE = sound("flame_explode");
	public static final RegistryObject<SoundEvent> GRAVITY = sound("gravity");
	public static final RegistryObject<SoundEvent> LASER_BEAM = sound("laser_beam");
	public static final RegistryObject<SoundEvent> SWORD_SWEEP = sound("sword_sweep");
	public static final RegistryObject<SoundEvent> STONE_CRASH = sound("stone_crash");

	private static RegistryObject<SoundEvent> sound(String name) {
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("minepiece", name)));
	}
}
