/*
 * Runs a GeckoLib-animated monster whose one-shot animations are picked by a string name kept in
 * synced entity data. A caller passes a name to setAnimation. Each tick the synced value is copied
 * into animationprocedure. The procedure controller plays that name once and then writes "empty"
 * back, and while the name is "empty" the movement controller loops idle instead. The name is also
 * saved to and loaded from NBT under "Animation".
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

public class SaberScabbardEntity extends Monster implements GeoEntity {

	/**
	 * Synced string key that holds the requested one-shot animation name, where "empty" means none
	 * is requested.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SaberScabbardEntity.class, EntityDataSerializers.f_135030_);

	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the name that both predicates read. m_6075_ refreshes it from the synced
	 * entry, and procedurePredicate sets it back to "empty" when playback ends.
	 */
	public String animationprocedure = "empty";
    /**
     * Name the procedure controller last started, compared against animationprocedure to detect a
     * new request.
     */
    private String previousAnimation = "empty";

	public SaberScabbardEntity(EntityType<SaberScabbardEntity> type, Level level) {
		super(type, level);
		f_21364_ = 0;
		m_21557_(true);
		m_21530_();
	}

	/**
	 * Spawn-packet constructor; it reads nothing from the packet and delegates with the registered
	 * entity type.
	 */
	public SaberScabbardEntity(PlayMessages.SpawnEntity packet, Level level) {
		this(MinepieceAllBlueModEntities.SABER_SCABBARD.get(), level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The default "empty" makes a fresh entity start in the idle loop.
		this.f_19804_.m_135372_(ANIMATION, "empty");
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
        String nextAnimation;
		// A null or blank name becomes "empty", so setAnimation(null) or setAnimation("  ")
		// returns the entity to idle.
		nextAnimation = animation == null || animation.isBlank() ? "empty" : animation;
        // Both writes happen in one call, so afterwards the entry holds nextAnimation. The field
        // is also set directly, so this side sees the new name before the next tick.
        this.f_19804_.m_135381_(ANIMATION, "empty");
        this.f_19804_.m_135381_(ANIMATION, nextAnimation);
        this.animationprocedure = nextAnimation;
    }

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saves the synced value rather than animationprocedure.
		compound.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);

		// When the key is missing, "empty" is restored; a stored blank string also becomes "empty"
		// through setAnimation.
		if (compound.m_128441_("Animation")) {
			this.setAnimation(compound.m_128461_("Animation"));
		} else {
			this.setAnimation("empty");
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		var syncedAnimation = this.getSyncedAnimation();
		// Keeps animationprocedure in step with the synced entry, so the predicates react to names
		// written on the other side.
		if (!syncedAnimation.equals(this.animationprocedure)) {
			this.animationprocedure = syncedAnimation;
		}
	}

	private PlayState movementPredicate(AnimationState<SaberScabbardEntity> event) {
		// Idle loops only while no name is requested; any other name stops this controller so the
		// procedure controller plays alone.
		if ("empty".equals(this.animationprocedure)) {
			return event.setAndContinue(IDLE);
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<SaberScabbardEntity> event) {
		var controller = event.getController();
		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}

		// Trace: after setAnimation("slash"), previousAnimation is still "empty", so the
		// controller resets, plays "slash" once and records it. Asking for "slash" again mid-play
		// changes nothing, so it does not restart.
		boolean animationChanged = !this.animationprocedure.equals(this.previousAnimation);
		if (animationChanged) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}

		// On finish, the local name, the synced entry and previousAnimation all go back to
		// "empty", so idle resumes and the same name can play again later.
		if (controller.getAnimationState() == software.bernie.geckolib.core.animation.AnimationController.State.STOPPED) {
			this.animationprocedure = "empty";
			this.f_19804_.m_135381_(ANIMATION, "empty");
			this.previousAnimation = "empty";
			controller.forceAnimationReset();
			return PlayState.STOP;
		}

		return PlayState.CONTINUE;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base Mob attribute set and overrides six base values: 0.0, 100, 8, 10,
		// 32 and 1.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 4 and read the shared animationprocedure
		// field.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

}
