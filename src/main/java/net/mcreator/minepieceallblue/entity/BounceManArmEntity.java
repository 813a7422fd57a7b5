/*
 * Drives a GeckoLib model with a single procedure controller that plays whatever name
 * animationprocedure holds and restarts only when that name changes. setAnimation turns null or
 * blank names into "empty" and writes both the synced ANIMATION value and the field. Every tick
 * then copies ANIMATION into the field before handing the entity to
 * BounceManArmOnEntityTickUpdateProcedure, so both sides follow the synced name. The name is saved
 * under "Animation" and loaded back through setAnimation.
 */
package net.mcreator.minepieceallblue.entity;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.BounceManArmOnEntityTickUpdateProcedure;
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

/**
 * King Kong arm spawned by SkillKingKongProcedure and SkillKongGunGatlingProcedure, which set its
 * animation on the server ("charge", "punch", "punch_barrage"). Its tick procedure keeps its
 * lifetime, beam and scale and removes it; RecivedDamageProcedure cancels every attack on it.
 */
public class BounceManArmEntity extends Monster implements GeoEntity {
	/**
	 * Defaults to "empty", the same sentinel the predicate checks, so an untouched entity plays
	 * nothing; the other entities start theirs as "undefined".
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BounceManArmEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * The name last handed to the controller; it differs from animationprocedure only on the frame
	 * a new name arrives.
	 */
	private String previousAnimation = "empty";

	public BounceManArmEntity(EntityType<BounceManArmEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
	}

	public BounceManArmEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.BOUNCE_MAN_ARM.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Null or blank input becomes the "empty" sentinel, which stops the controller.
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		this.animationprocedure = safeAnimation;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entity) {
	}

	@Override
	public void m_7334_(Entity entity) {
	}

	@Override
	public boolean m_7337_(Entity entity) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Stored under "Animation", not the "AnimationProcedure" key the other entities use, so
		// tags from them don't restore a name here.
		tag.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Because the value passes through setAnimation, both a missing key and a stored blank
		// name end up as "empty", and both ANIMATION and the field are set.
		this.setAnimation(tag.m_128441_("Animation") ? tag.m_128461_("Animation") : "empty");
	}

	/**
	 * Copies the synced name into the local field (setAnimation runs on the server only), then
	 * runs the tick procedure.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		String syncedAnimation = this.getSyncedAnimation();
		// The copy runs on every tick, so a field value that differs from ANIMATION lasts at most
		// until the next tick, and the tick procedure below always sees the synced name.
		if (!syncedAnimation.equals(this.animationprocedure))
			this.animationprocedure = syncedAnimation;
		BounceManArmOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * As RedHawkArmEntity: a new name restarts the controller, a finished one-shot keeps its name.
	 */
	private PlayState procedurePredicate(AnimationState<BounceManArmEntity> animationState) {
		AnimationController<BounceManArmEntity> controller = animationState.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}
		// Example: "charge" followed by "punch" differs from previousAnimation, so the controller
		// is reset and "punch" starts. Requesting "punch" again while it is still the field
		// changes nothing; to replay it, the field must first be "empty" on a frame the predicate
		// runs.
		if (!this.animationprocedure.equals(this.previousAnimation)) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}
		return PlayState.CONTINUE;
	}

	public static void init() {
	}

	/**
	 * The spawning skills set MAX_HEALTH afterwards.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// Only three values are set; unlike BarrierEntity's chain it leaves f_22284_, f_22281_ and
		// f_22277_ unset.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0)
				.m_22268_(Attributes.f_22278_, 1.0);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The only controller, with a transition of 0; there is no movement controller, so nothing
		// plays while the field is "empty".
		controllers.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
