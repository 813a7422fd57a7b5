/*
 * Animated GeckoLib entity with no tick logic: it holds two synced strings, ANIMATION for a
 * requested animation and TEXTURE for a texture name, saves and restores both in NBT, and drives
 * two controllers from the local animationprocedure field. Outside code calls setAnimation to
 * start a one-shot animation, and the idle loop resumes once it ends. Apart from m_6785_, which
 * answers false whatever the distance, it keeps the inherited interaction behaviour, unlike
 * AbyssGateEntity.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * CAAM detached attachment of Barrier Bull; its guard logic runs on the owner
 * (BarrierGuardProcedure).
 */
public class BarrierBullEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BarrierBullEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BarrierBullEntity.class, EntityDataSerializers.f_135030_);

	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	/**
	 * Created with the entity and returned by getAnimatableInstanceCache; GeckoLib keeps this
	 * entity's controller state here, so it must stay the same object.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Unsynced name of the one-shot animation; "empty" means nothing requested and is what lets
	 * movementPredicate loop idle.
	 */
	public String animationprocedure = "empty";

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Client spawn path: the packet is not read, and the registered BARRIER_BULL type is passed
	 * on.
	 */
	public BarrierBullEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.BARRIER_BULL.get(), world);
	}

	public BarrierBullEntity(EntityType<BarrierBullEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	/**
	 * ANIMATION starts as "undefined": EntityAnimationFactory reads any other value as a pending
	 * request, moves it into animationprocedure and puts "undefined" back.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "barrier_bull");
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		// The synced ANIMATION value is what gets saved; animationprocedure itself is not written.
		compound.m_128359_("AnimationProcedure", this.f_19804_.m_135370_(ANIMATION));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Both keys are optional; a tag lacking one keeps the default set in m_8097_. The saved
		// animation is restored only into ANIMATION, as a pending request.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("AnimationProcedure"))
			this.f_19804_.m_135381_(ANIMATION, compound.m_128461_("AnimationProcedure"));
	}

	/**
	 * The idle loop plays while no procedure animation is set.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty"))
			return event.setAndContinue(IDLE);
		return PlayState.STOP;
	}

	/**
	 * Name seen on the previous call, used to tell a new request (reset and start) from one
	 * already running (wait until the controller stops).
	 */
	String prevAnim = "empty";

	/**
	 * Plays the name in animationprocedure once, as LokiEntity does; when the controller stops,
	 * the field returns to "empty" and the idle loop takes over.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		// Trace for a request "guard" with prevAnim "empty": the second test holds, the controller
		// is reset and set to play "guard", and prevAnim becomes "guard". While it plays, both
		// tests fail and CONTINUE keeps it going. When it ends, the first test holds; if the
		// controller is still STOPPED after setAnimation, the field and prevAnim return to
		// "empty", and the next call returns STOP.
		if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty")))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Sets the synced request and the local field in one call, so the calling side's procedure
	 * controller starts on its next evaluation.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 1-tick transition; movement stops while a procedure animation is
		// set, and procedure stops while none is, so the two take turns.
		data.add(new AnimationController<>(this, "movement", 1, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 1, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
