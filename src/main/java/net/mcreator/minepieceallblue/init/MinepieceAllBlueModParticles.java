/*
 * On the client only, binds each particle type from MinepieceAllBlueModParticleTypes to the
 * provider method of its particle class during the mod bus's provider event. The event fires after
 * the registries are filled, so each get() here finds its type. The game then hands every provider
 * the sprite set loaded for that type's name, which is how the particle classes get their
 * textures.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.client.particle.ParticleCorruptedFlameParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleGasGasParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleIntenseLightningBigParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleIntenseLightningParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleVenomVenomParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleVenomVenomPinkParticle;
import net.mcreator.minepieceallblue.client.particle.ParticleWhiteGasParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MinepieceAllBlueModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_GAS_GAS.get(), ParticleGasGasParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_INTENSE_LIGHTNING.get(), ParticleIntenseLightningParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_VENOM_VENOM.get(), ParticleVenomVenomParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_CORRUPTED_FLAME.get(), ParticleCorruptedFlameParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_WHITE_GAS.get(), ParticleWhiteGasParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_VENOM_VENOM_PINK.get(), ParticleVenomVenomPinkParticle::provider);
		event.registerSpriteSet(MinepieceAllBlueModParticleTypes.PARTICLE_INTENSE_LIGHTNING_BIG.get(), ParticleIntenseLightningBigParticle::provider);
	}
}
