/*
 * Declares the mod's seven particle types in a deferred registry under the minepiece_all_blue
 * namespace, so the client particle file can look each one up by field and attach a renderer. Each
 * field's supplier runs only once REGISTRY is registered with the mod bus and the particle
 * registry event fires. Calling get() on a field before that fails.
 */
package net.mcreator.minepieceallblue.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceAllBlueModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "minepiece_all_blue");
	/**
	 * The boolean is the type's override-limiter flag. It is true here and for white gas and the
	 * big lightning, which lets those particles show where the client would otherwise thin them
	 * out or skip them because of distance or settings.
	 */
	public static final RegistryObject<SimpleParticleType> PARTICLE_GAS_GAS = REGISTRY.register("particle_gas_gas", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PARTICLE_INTENSE_LIGHTNING = REGISTRY.register("particle_intense_lightning", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_VENOM_VENOM = REGISTRY.register("particle_venom_venom", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_CORRUPTED_FLAME = REGISTRY.register("particle_corrupted_flame", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_WHITE_GAS = REGISTRY.register("particle_white_gas", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> PARTICLE_VENOM_VENOM_PINK = REGISTRY.register("particle_venom_venom_pink", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_INTENSE_LIGHTNING_BIG = REGISTRY.register("particle_intense_lightning_big", () -> new SimpleParticleType(true));
}
