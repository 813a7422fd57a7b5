/*
 * Spawns the pink venom particle. Its provider stores the sprite set from registration and hands
 * it to every particle it makes. The constructor copies the spawn speed and chooses one sprite at
 * creation.
 */
package net.mcreator.minepieceallblue.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Pink venom (the Judgement of Hell variant). It lives 20 ticks, with no gravity and no collision, drawn with one random sprite of the set.
 */
@OnlyIn(Dist.CLIENT)
public class ParticleVenomVenomPinkParticle extends TextureSheetParticle {
	/** Matches ParticleEngine.SpriteParticleRegistration: MinepieceAllBlueModParticles registers it. */
	public static ParticleVenomVenomPinkParticleProvider provider(SpriteSet spriteSet) {
		return new ParticleVenomVenomPinkParticleProvider(spriteSet);
	}

	/**
	 * A single provider handles every spawn of this type, so all pink venom particles share one
	 * sprite set.
	 */
	public static class ParticleVenomVenomPinkParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ParticleVenomVenomPinkParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * typeIn goes unused because a SimpleParticleType carries no data; the coordinates and
		 * speeds reach the constructor unchanged.
		 */
		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ParticleVenomVenomPinkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected ParticleVenomVenomPinkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		// Position only; the motion fields are assigned below.
		super(world, x, y, z);
		this.m_107250_(0.2f, 0.2f);
		// A factor of 1 keeps the base size; ParticleIntenseLightningBigParticle doubles it.
		this.f_107663_ *= 1f;
		// 20 ticks, one second at the normal rate.
		this.f_107225_ = 20;
		this.f_107226_ = 0f;
		this.f_107219_ = false;
		// The motion is the speed given to the spawn (a /particle command's speed and spread).
		this.f_107215_ = vx;
		this.f_107216_ = vy;
		this.f_107217_ = vz;
		// Without a tick override here, the sprite picked now lasts the whole life.
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}
}
