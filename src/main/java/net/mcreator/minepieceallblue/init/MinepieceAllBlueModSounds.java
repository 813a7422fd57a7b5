/*
 * Registers four sound events in the minepiece_all_blue namespace, each built from a location
 * whose path equals its registry name, as in minepiece_all_blue:bounce. Sound files are found
 * through that location, so renaming a registry entry without its location, or the reverse, splits
 * the two ids.
 */
package net.mcreator.minepieceallblue.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceAllBlueModSounds {
	/**
	 * The namespace string here is repeated in every location below and must stay equal to them.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "minepiece_all_blue");
	public static final RegistryObject<SoundEvent> BOUNCE = REGISTRY.register("bounce", () -> SoundEvent.m_262824_(new ResourceLocation("minepiece_all_blue", "bounce")));
	public static final RegistryObject<SoundEvent> GEAR_4_CHARGE = REGISTRY.register("gear_4_charge", () -> SoundEvent.m_262824_(new ResourceLocation("minepiece_all_blue", "gear_4_charge")));
	public static final RegistryObject<SoundEvent> GEAR_4_STEAM = REGISTRY.register("gear_4_steam", () -> SoundEvent.m_262824_(new ResourceLocation("minepiece_all_blue", "gear_4_steam")));
	public static final RegistryObject<SoundEvent> DRAGON_ROAR = REGISTRY.register("dragon_roar", () -> SoundEvent.m_262824_(new ResourceLocation("minepiece_all_blue", "dragon_roar")));
}
