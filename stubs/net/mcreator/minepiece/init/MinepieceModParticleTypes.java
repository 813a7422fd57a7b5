// Stand-in for the base mod's particle type registry (not rebuilt here): the particle types this mod spawns.
package net.mcreator.minepiece.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "minepiece");

	public static final RegistryObject<SimpleParticleType> PARTICLE_ICE = REGISTRY.register("particle_ice", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_MAGMA = REGISTRY.register("particle_magma", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_SAND = REGISTRY.register("particle_sand", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> PARTICLE_THUNDER_LIGHT_BLUE = REGISTRY.register("particle_thunder_light_blue", () -> new SimpleParticleType(false));
}
