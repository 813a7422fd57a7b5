/*
 * Defines a GeckoLib-animated hostile mob. Its behaviour comes from goal selectors, from an AI
 * procedure called after every base tick, and from a death procedure. Two synced strings carry its
 * state to clients: TEXTURE, and ANIMATION, which setAnimation writes together with the local
 * animationprocedure field. Two animation controllers share that field. The movement controller
 * loops walk or idle only while the field is "empty", and the procedure controller plays a
 * requested clip once, then sets the field back to "empty". Both synced values are saved to and
 * restored from the entity's tag under "Texture" and "AnimationProcedure".
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.AICerberusHoundProcedure;
import net.mcreator.minepieceallblue.procedures.CerberusHoundDiesProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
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
 * Shamrock's summoned hound (SkillCerberusHoundProcedure). Its owner is the persistent OWNER_UUID.
 * CerberusHoundEntityAnimationsMixin maps requested names to the hound's own clips in setAnimation,
 * adds "run" to movementPredicate and adds triggerAnim, so neither name may change.
 */
public class CerberusHoundEntity extends Monster implements GeoEntity {
	/**
	 * Both accessors are registered against this class with the string serializer, so each holds a
	 * String. ANIMATION is written by setAnimation and on load, and read by getSyncedAnimation and
	 * on save.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CerberusHoundEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CerberusHoundEntity.class, EntityDataSerializers.f_135030_);

	/**
	 * One cache per hound, created from this instance and handed back by
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Local copy of the current one-shot clip name, not synced by itself; "empty" means no
	 * request. Both predicates branch on it, setAnimation fills it and procedurePredicate clears
	 * it.
	 */
	public String animationprocedure = "empty";

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * The packet is not read; the hound is built from the registered CERBERUS_HOUND type with
	 * default values.
	 */
	public CerberusHoundEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.CERBERUS_HOUND.get(), world);
	}

	/**
	 * Sets f_21364_ to 0 and calls m_21530_() after the Monster constructor; unlike the gas robe
	 * entities, it does not call m_21557_(true).
	 */
	public CerberusHoundEntity(EntityType<CerberusHoundEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
	}

	/**
	 * ANIMATION starts as "undefined", the value EntityAnimationFactory reads as no pending
	 * request; the mixin passes it through unchanged.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// Every hound starts with the "cerberus_full" texture until setTexture or a loaded
		// "Texture" entry replaces it.
		this.f_19804_.m_135372_(TEXTURE, "cerberus_full");
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge builds the spawn packet for this entity in place of the base one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Goals are ranked by their number within each selector. In f_21345_, melee attack at
		// speed 1.2 comes first, stroll at 1.0 third, look-around fourth and FloatGoal last.
		// HurtByTargetGoal sits alone at 2 in f_21346_.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for every distance, so the closest player's distance never changes the
		// answer.
		return false;
	}

	/**
	 * The AI procedure runs after the base tick each time.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		// Receives the level, the hound's m_20185_/m_20186_/m_20189_ values and the hound itself,
		// read after super has run.
		AICerberusHoundProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * The death procedure clears CERBERUS_UNLEASHED from the owner.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Runs after the base death handling and receives only the level and the hound; the damage
		// source is not passed on.
		CerberusHoundDiesProcedure.execute(this.m_9236_(), this);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		// The synced ANIMATION value, not the local animationprocedure field, is what is saved
		// under "AnimationProcedure".
		compound.m_128359_("AnimationProcedure", this.f_19804_.m_135370_(ANIMATION));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is applied only if present, so a tag without it keeps the defaults from
		// m_8097_. A loaded animation name goes into ANIMATION only and leaves animationprocedure
		// at "empty".
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("AnimationProcedure"))
			this.f_19804_.m_135381_(ANIMATION, compound.m_128461_("AnimationProcedure"));
	}

	/**
	 * Runs only while animationprocedure is "empty": walk while moving, otherwise idle.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			// Walk plays when GeckoLib reports movement or when the limb swing reaches 0.15 in
			// either direction. A swing of 0.2 or -0.2 walks, while 0.1 with no movement idles.
			if (event.isMoving() || !(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		// Returning STOP while a one-shot is set leaves the model to the procedure controller.
		return PlayState.STOP;
	}

	/**
	 * Name seen on the previous call, used to tell a new request from one already playing.
	 */
	String prevAnim = "empty";

	/**
	 * Plays the name in animationprocedure once, as LokiEntity does; when the controller stops,
	 * the field returns to "empty" and the movement controller takes over.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		// && binds tighter than ||, so the branch runs when a set name meets a STOPPED controller
		// or differs from prevAnim. For setAnimation("bite") the first call sees prevAnim "empty",
		// resets the controller and gives it "bite" once. Later calls see "bite" equal to prevAnim
		// and a running controller, so they skip both branches and return CONTINUE.
		if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty")))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Only a STOPPED controller at this point ends the one-shot. The field becomes
			// "empty", and because prevAnim copies it below, the next call takes the STOP branch.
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

	public void setAnimation(String animation) {
		// Writes the synced value and the local field together, so the predicates see the request
		// without waiting for the synced value to be read back.
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use 1 as their transition length, and movement is added before
		// procedure.
		data.add(new AnimationController<>(this, "movement", 1, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 1, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	public static void init() {
	}

	/**
	 * The summoning skill raises MAX_HEALTH to at least 300 afterwards.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// Each m_22268_ call returns the builder, so reassigning builder chains six values onto
		// Mob.m_21552_(). The second value, 300, is three times the 100.0 the gas robe entities
		// set.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 300);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}
}
