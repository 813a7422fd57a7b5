/*
 * Plays GeckoLib animations for this mob from one string, the requested animation name, held both
 * in the synced entity data under ANIMATION and in the field animationprocedure. setAnimation
 * writes both copies, and the save and load overrides carry the name under "Animation". m_6075_
 * first copies the synced value into the field, then passes the level, position and entity to
 * CerberusOnEntityTickUpdateProcedure. The "movement" controller loops "idle" while the name is
 * "empty". The "procedure" controller plays any other name once, then resets both copies to
 * "empty". Several entity-taking overrides are reduced to no-ops or a fixed false.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.CerberusOnEntityTickUpdateProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CerberusEntity extends Monster implements GeoEntity {
	/**
	 * Synced animation name; "empty" means none is requested.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CerberusEntity.class, EntityDataSerializers.f_135030_);
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Last name the procedure controller started; used to detect a new request.
	 */
	private String previousAnimation = "empty";

	public CerberusEntity(EntityType<CerberusEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
		f_19794_ = false;
	}

	@Override
	public boolean m_6094_() {
		// Returns false unconditionally.
		return false;
	}

	/**
	 * Empty body, so this call has no effect for any entity passed in.
	 */
	@Override
	protected void m_7324_(Entity entity) {
	}

	/**
	 * Also an empty body that ignores its entity argument.
	 */
	@Override
	public void m_7334_(Entity entity) {
	}

	/**
	 * Returns false for every entity.
	 */
	@Override
	public boolean m_7337_(Entity entity) {
		return false;
	}

	/**
	 * Packet contents are unused; the registered CERBERUS type is passed to the main constructor.
	 */
	public CerberusEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.CERBERUS.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starts as "empty", so idle plays until a request arrives.
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Null or blank names, for example "", are stored as "empty".
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		// Clearing first marks a repeat of the same name as a change, so it is sent again and can
		// replay after the client has finished it.
		this.f_19804_.m_135381_(ANIMATION, "empty");
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		// The field is set directly too, so the predicates see the request without waiting for
		// m_6075_.
		this.animationprocedure = safeAnimation;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false whatever distance is passed.
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Writes the synced value, which m_7378_ later reads from the same key.
		compound.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Goes through setAnimation, so blank or missing values both load as "empty".
		if (compound.m_128441_("Animation"))
			this.setAnimation(compound.m_128461_("Animation"));
		else
			this.setAnimation("empty");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		String syncedAnimation = this.getSyncedAnimation();
		// Syncing runs before the procedure call, so the procedure sees the current name.
		if (!syncedAnimation.equals(this.animationprocedure))
			this.animationprocedure = syncedAnimation;
		// Receives the level, the x, y and z position, and this entity.
		CerberusOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	private PlayState movementPredicate(AnimationState<CerberusEntity> event) {
		// STOP while a named animation is requested, so only the procedure controller moves the
		// model.
		if ("empty".equals(this.animationprocedure))
			return event.setAndContinue(IDLE);
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<CerberusEntity> event) {
		AnimationController<CerberusEntity> controller = event.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}

		// Example: "bite" after "empty" is a change, so the controller resets and starts "bite"
		// once; a later call with "bite" again does not restart it.
		boolean animationChanged = !this.animationprocedure.equals(this.previousAnimation);
		if (animationChanged) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}

		// A finished one-shot reports STOPPED; clearing ANIMATION as well as the field stops
		// m_6075_ from restoring the old name and replaying it.
		if (controller.getAnimationState() == AnimationController.State.STOPPED) {
			this.animationprocedure = "empty";
			this.f_19804_.m_135381_(ANIMATION, "empty");
			this.previousAnimation = "empty";
			controller.forceAnimationReset();
			return PlayState.STOP;
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers, each with a transition length of 4, evaluated independently.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * No-op; calling it changes nothing.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Six attribute values set in order on the base mob builder.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
