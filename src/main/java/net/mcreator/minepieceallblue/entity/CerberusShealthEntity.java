/*
 * Animates this mob through GeckoLib from a single requested animation name, stored in the synced
 * entity data under ANIMATION and copied into the field animationprocedure. setAnimation sets both
 * copies, m_6075_ pulls the synced value into the field, and the save and load overrides keep it
 * under "Animation". The "movement" controller loops "idle" only while the name is "empty". The
 * "procedure" controller starts any other name once and, when it stops, clears both copies.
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

public class CerberusShealthEntity extends Monster implements GeoEntity {
	/**
	 * Synced animation name; "empty" stands for no request.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CerberusShealthEntity.class, EntityDataSerializers.f_135030_);
	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * What the procedure controller last started; a mismatch with animationprocedure means a new
	 * request.
	 */
	private String previousAnimation = "empty";

	public CerberusShealthEntity(EntityType<CerberusShealthEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	/**
	 * Uses the registered CERBERUS_SHEALTH type and ignores the packet's data.
	 */
	public CerberusShealthEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.CERBERUS_SHEALTH.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Initial value "empty", so idle plays from spawn.
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Blank or null input, for example "   ", is stored as "empty".
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		// Clearing first marks a repeat of the same name as a change, so it is sent again and can
		// replay after the client has finished it.
		this.f_19804_.m_135381_(ANIMATION, "empty");
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		// Direct field write so the predicates react before m_6075_ reads the synced value.
		this.animationprocedure = safeAnimation;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for every distance.
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The synced value is what gets saved, under the key m_7378_ reads.
		compound.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Routed through setAnimation, so a missing or blank stored value loads as "empty".
		if (compound.m_128441_("Animation"))
			this.setAnimation(compound.m_128461_("Animation"));
		else
			this.setAnimation("empty");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		String syncedAnimation = this.getSyncedAnimation();
		// Copies only on a difference, letting a synced request or reset reach the predicates.
		if (!syncedAnimation.equals(this.animationprocedure))
			this.animationprocedure = syncedAnimation;
	}

	private PlayState movementPredicate(AnimationState<CerberusShealthEntity> event) {
		// With a request pending, STOP hands the model to the procedure controller.
		if ("empty".equals(this.animationprocedure))
			return event.setAndContinue(IDLE);
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<CerberusShealthEntity> event) {
		AnimationController<CerberusShealthEntity> controller = event.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}

		boolean animationChanged = !this.animationprocedure.equals(this.previousAnimation);
		// Example: "roar" after "empty" differs, so the controller resets and begins "roar" once;
		// further calls see previousAnimation "roar" and leave it running.
		if (animationChanged) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}

		// When the one-shot stops, the local copies return to "empty" so idle resumes. For example, a
		// finished "roar" can be replayed, because previousAnimation is now "empty".
		if (controller.getAnimationState() == AnimationController.State.STOPPED) {
			this.animationprocedure = "empty";
			// Clearing ANIMATION as well prevents m_6075_ from copying the finished name back into
			// the field.
			this.f_19804_.m_135381_(ANIMATION, "empty");
			this.previousAnimation = "empty";
			controller.forceAnimationReset();
			return PlayState.STOP;
		}

		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Controllers named "movement" and "procedure", each with a transition length of 4.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Does nothing when called.
	 */
	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Six attribute values applied in order to the base mob builder.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0).m_22268_(Attributes.f_22284_, 10.0).m_22268_(Attributes.f_22281_, 8.0).m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22278_, 1.0);
	}
}
