/*
 * Implements an animated arm entity that lives only while tied to an owner entity. It takes no
 * damage and adds no rewards or collisions. The owner is held as an int id in synced data. On the
 * server, an unset id is filled by looking up a UUID string kept in persistent data under
 * OWNER_UUID, and the arm's scale is then set from the owner's size. The arm removes itself once
 * its tick count passes MAX_LIFE or its owner is missing or not alive. Its animation name is
 * synced, copied into a field each tick and played once per change.
 */
package net.mcreator.minepieceallblue.entity;

import java.util.UUID;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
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

public class RedHawkArmEntity extends Monster implements GeoEntity {

	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(RedHawkArmEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> OWNER = SynchedEntityData.m_135353_(RedHawkArmEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Float> ARM_SCALE = SynchedEntityData.m_135353_(RedHawkArmEntity.class, EntityDataSerializers.f_135029_);
	/**
	 * Lifetime in ticks; the check uses >, so removal comes once f_19797_ reaches 161.
	 */
	private static final int MAX_LIFE = 160;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Last name handed to the controller, used to detect a new animation request.
	 */
	private String previousAnimation = "empty";

	public RedHawkArmEntity(EntityType<RedHawkArmEntity> type, Level level) {
		super(type, level);
		f_21364_ = 0;
		f_19794_ = true;
		m_20242_(true);
		m_20331_(true);
		m_21557_(true);
		m_20225_(true);
	}

	public RedHawkArmEntity(PlayMessages.SpawnEntity packet, Level level) {
		this(MinepieceAllBlueModEntities.RED_HAWK_ARM.get(), level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "empty");
		// -1 means no owner; the id is not saved, so after loading it is -1 again and the tick
		// looks the owner up again by UUID.
		this.f_19804_.m_135372_(OWNER, -1);
		this.f_19804_.m_135372_(ARM_SCALE, 1.0F);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Null or blank names become "empty", which the predicate treats as stop.
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		this.animationprocedure = safeAnimation;
	}

	public void setOwnerEntity(Entity owner) {
		this.f_19804_.m_135381_(OWNER, owner == null ? -1 : owner.m_19879_());
	}

	public Entity getOwnerEntity() {
		int id = this.f_19804_.m_135370_(OWNER);
		// Negative ids short-circuit to null without any lookup in the level.
		return id < 0 ? null : this.m_9236_().m_6815_(id);
	}

	public void setArmScale(float scale) {
		// Clamped below at 0.1, so setArmScale(0.05F) stores 0.1.
		this.f_19804_.m_135381_(ARM_SCALE, Math.max(0.1F, scale));
	}

	public float getArmScale() {
		return this.f_19804_.m_135370_(ARM_SCALE);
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
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Rejects every source and amount without calling the superclass, so health never changes
		// through this path.
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected boolean m_8028_() {
		return false;
	}

	@Override
	public boolean m_142391_() {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the animation name is written; owner id and scale rely on the UUID lookup after
		// loading.
		tag.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.setAnimation(tag.m_128441_("Animation") ? tag.m_128461_("Animation") : "empty");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		String syncedAnimation = this.getSyncedAnimation();
		// The predicate reads the field, so copying the synced value here is what lets a name set
		// on the server reach the client's controller.
		if (!syncedAnimation.equals(this.animationprocedure))
			this.animationprocedure = syncedAnimation;

		if (!this.m_9236_().m_5776_()) {
			// resolve the owner from the UUID stored in the persistent data
			if (this.f_19804_.m_135370_(OWNER) < 0 && this.m_9236_() instanceof ServerLevel serverLevel) {
				String uuid = this.getPersistentData().m_128461_("OWNER_UUID");
				// An empty or missing UUID string skips the lookup; the owner then stays null and
				// the arm is removed further down in the same tick.
				if (!uuid.isEmpty()) {
					try {
						Entity found = serverLevel.m_8791_(UUID.fromString(uuid));
						if (found != null) {
							this.setOwnerEntity(found);
							// Scale follows the owner's m_20206_ value over 1.8 with a floor of
							// 0.3: 1.8 gives 1.0, 0.9 gives 0.5, and 0.3 gives 0.3 rather than
							// about 0.17.
							this.setArmScale((float) Math.max(found.m_20206_() / 1.8, 0.3));
						}
					} catch (IllegalArgumentException ignored) {
					}
				}
			}
			// despawn once the lifetime runs out or the owner is gone
			Entity owner = this.getOwnerEntity();
			// A malformed UUID is caught and ignored, which also leaves the owner null here, so
			// the arm is removed on that tick.
			if (this.f_19797_ > MAX_LIFE || owner == null || !owner.m_6084_())
				this.m_146870_();
		}
	}

	private PlayState procedurePredicate(AnimationState<RedHawkArmEntity> animationState) {
		AnimationController<RedHawkArmEntity> controller = animationState.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}
		// The controller is reset only when the name changes, so setting the same name again does
		// not replay it, and a finished animation is not played again while the field still holds
		// its name.
		if (!this.animationprocedure.equals(this.previousAnimation)) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}
		return PlayState.CONTINUE;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Three attribute values on top of the Mob defaults.
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22276_, 100.0)
				.m_22268_(Attributes.f_22278_, 1.0);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Only one controller is used, with a 0-tick transition, so a new animation cuts in at
		// once.
		controllers.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
