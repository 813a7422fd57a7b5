/*
 * Drives a GeckoLib model from one string: the name of a one-shot animation, kept in the synced
 * entity data under ANIMATION and mirrored in the field animationprocedure. setAnimation writes
 * both copies, m_6075_ copies the synced value back into the field, and the save and load
 * overrides carry it under the tag key "Animation". Two controllers read the field. "movement"
 * loops "idle" only while the field is "empty". "procedure" plays the named animation once, then
 * sets both copies back to "empty" so idle resumes.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class BounceManPlayerEntity extends Monster implements GeoEntity {
	/**
	 * Synced string holding the requested animation name; "empty" means no request.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BounceManPlayerEntity.class, EntityDataSerializers.f_135030_);
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Name the procedure controller last started, compared with animationprocedure to tell a new
	 * request from one already playing.
	 */
	private String previousAnimation = "empty";

	public BounceManPlayerEntity(EntityType<BounceManPlayerEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	/**
	 * Ignores the packet's contents and builds the entity with the type registered in
	 * MinepieceAllBlueModEntities.
	 */
	public BounceManPlayerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.BOUNCE_MAN_PLAYER.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starting value "empty", so a new entity shows idle until setAnimation is called.
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Null or blank input, such as "  ", becomes "empty", so the predicates never compare
		// against null.
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		// Clearing first marks a repeat of the same name as a change, so it is sent again and can
		// replay after the client has finished it.
		this.f_19804_.m_135381_(ANIMATION, "empty");
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		// Setting the field at once lets the predicates act on the request before m_6075_ next
		// reads the synced value.
		this.animationprocedure = safeAnimation;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for any distance given.
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saves the synced value, not the field, under the key that m_7378_ reads back.
		compound.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Loading goes through setAnimation, so a stored blank value becomes "empty", and a
		// missing key also gives "empty".
		if (compound.m_128441_("Animation"))
			this.setAnimation(compound.m_128461_("Animation"));
		else
			this.setAnimation("empty");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		String syncedAnimation = this.getSyncedAnimation();
		// Copies only when the two differ, so a request or reset written to ANIMATION reaches the
		// predicates.
		if (!syncedAnimation.equals(this.animationprocedure))
			this.animationprocedure = syncedAnimation;
	}

	private PlayState movementPredicate(AnimationState<BounceManPlayerEntity> event) {
		// Idle loops only with no request; STOP otherwise leaves the model to the procedure
		// controller.
		if ("empty".equals(this.animationprocedure))
			return event.setAndContinue(IDLE);
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<BounceManPlayerEntity> event) {
		AnimationController<BounceManPlayerEntity> controller = event.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}

		// Example: a request for "jump" while previousAnimation is "empty" counts as changed, so
		// the controller resets and starts "jump"; on the next call previousAnimation is "jump"
		// and nothing restarts.
		boolean animationChanged = !this.animationprocedure.equals(this.previousAnimation);
		if (animationChanged) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}

		// thenPlay runs the animation once, so STOPPED means it finished; writing "empty" to
		// ANIMATION too keeps m_6075_ from copying the old name back and replaying it.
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
		// Both controllers use a transition length of 4 and run side by side under different
		// names.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Empty body; calling it does nothing.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Sets six attribute values, in order, on the base mob builder.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
