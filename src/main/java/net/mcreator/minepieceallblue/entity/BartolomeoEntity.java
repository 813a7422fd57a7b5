/*
 * Runs a goal-based mob whose melee, targeting and floating goals each also need a Magellan
 * procedure to agree, with AIBartolomeoProcedure called every tick and BartolomeoOnSpawnProcedure
 * on every spawn. Animation uses the same two-controller scheme as BarrierEntity: a movement
 * controller picks walk, death, swim, guard, sprint or idle while animationprocedure is "empty",
 * and a procedure controller plays any other name once and then clears the field. Loading writes
 * only the synced ANIMATION value, never the field. Natural spawns are limited through init by
 * SpawnSeaGrandLineProcedure, and dying ends in removal on the twentieth counter step.
 */
package net.mcreator.minepieceallblue.entity;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.AIBartolomeoProcedure;
import net.mcreator.minepieceallblue.procedures.BartolomeoOnSpawnProcedure;
import net.mcreator.minepieceallblue.procedures.MagellanCanFloatProcedure;
import net.mcreator.minepieceallblue.procedures.MagellanCanMeleeProcedure;
import net.mcreator.minepieceallblue.procedures.MagellanCanTargetProcedure;
import net.mcreator.minepieceallblue.procedures.SpawnSeaGrandLineProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BartolomeoEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BartolomeoEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * ANIMATION mirrors names given to setAnimation and loaded tags; the procedure controller
	 * never resets it, so it can still hold a name after the field has gone back to "empty".
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BartolomeoEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BartolomeoEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	private boolean swinging;

	private boolean lastloop;

	private long lastSwing;

	/**
	 * Besides the controller state, this is the predicates' only input; its default "empty" gives
	 * the model to the movement controller on the first frame.
	 */
	public String animationprocedure = "empty";

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public BartolomeoEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(MinepieceAllBlueModEntities.BARTOLOMEO.get(), world);
	}

	/**
	 * The packet constructor funnels into this one with the registered BARTOLOMEO type, so
	 * spawning from a packet runs the same setup.
	 */
	public BartolomeoEntity(EntityType<BartolomeoEntity> type, Level world) {
		super(type, world);
		f_21364_ = 300;
		m_21557_(false);
		m_274367_(2.6f);
		m_21530_();
	}

	/**
	 * Synced defaults. ANIMATION starts as "undefined", not the "empty" sentinel, but the
	 * predicates never read it.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "bartolomeo");
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Lower numbers have higher priority. Melee, targeting and floating each also need their
	 * procedure to agree.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return 0;
			}

			@Override
			public boolean m_8036_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				// Because of the short-circuit &&, MagellanCanMeleeProcedure is only called once
				// the goal's own m_8036_ check has already passed.
				return super.m_8036_() && MagellanCanMeleeProcedure.execute(entity);
			}
		});
		// HurtByTargetGoal and both nearest-target goals go into f_21346_, while melee, stroll,
		// look, float, village and door goals go into f_21345_; priorities are compared only
		// within each of the two.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// The same MagellanCanTargetProcedure check is ANDed into both m_8036_ and m_8045_, so a
		// false result from it makes either return false whatever the base goal decides.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean m_8036_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8036_() && MagellanCanTargetProcedure.execute(world, entity);
			}

			@Override
			public boolean m_8045_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8045_() && MagellanCanTargetProcedure.execute(world, entity);
			}
		});
		// Gated exactly like the player goal but matching any Mob at priority 4; since this class
		// extends Monster, other Bartolomeo entities also match Mob.class.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Mob.class, false, false) {
			@Override
			public boolean m_8036_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8036_() && MagellanCanTargetProcedure.execute(world, entity);
			}

			@Override
			public boolean m_8045_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8045_() && MagellanCanTargetProcedure.execute(world, entity);
			}
		});
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Floating is gated by MagellanCanFloatProcedure in both checks, like the target goals.
		this.f_21345_.m_25352_(7, new FloatGoal(this) {
			@Override
			public boolean m_8036_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8036_() && MagellanCanFloatProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				double x = BartolomeoEntity.this.m_20185_();
				double y = BartolomeoEntity.this.m_20186_();
				double z = BartolomeoEntity.this.m_20189_();
				Entity entity = BartolomeoEntity.this;
				Level world = BartolomeoEntity.this.m_9236_();
				return super.m_8045_() && MagellanCanFloatProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(8, new MoveBackToVillageGoal(this, 0.6, false));
		this.f_21345_.m_25352_(9, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(10, new OpenDoorGoal(this, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Returns true for every distance, where BarrierEntity and both BounceMan classes return
	 * false.
	 */
	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/**
	 * Looked up by name in the sound registry on every call.
	 */
	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.generic.death"));
	}

	/**
	 * Spawns for any reason other than NATURAL or CHUNK_GENERATION repeat the constructor's
	 * m_21530_ call. The spawn procedure gets x and z but no y.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
		// The super call runs first and its SpawnGroupData is returned unchanged; the spawn
		// procedure runs for every reason, natural spawns included.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, spawnGroupData, tag);
		if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION)
			this.m_21530_();
		BartolomeoOnSpawnProcedure.execute(world, this.m_20185_(), this.m_20189_(), this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The synced ANIMATION value is saved, not the local animationprocedure field.
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128359_("AnimationProcedure", this.f_19804_.m_135370_(ANIMATION));
	}

	/**
	 * Each key overwrites only when present, so a tag without it keeps the defaults "bartolomeo" and
	 * "undefined".
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		// Because only ANIMATION is written and animationprocedure keeps its "empty" default, a
		// reloaded entity starts in its movement animation even when a name was saved.
		if (compound.m_128441_("AnimationProcedure"))
			this.f_19804_.m_135381_(ANIMATION, compound.m_128461_("AnimationProcedure"));
	}

	/**
	 * The AI procedure runs after the base tick each time, followed by m_6210_.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		AIBartolomeoProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose p_33597_) {
		// A factor of 1 leaves the dimensions unchanged.
		return super.m_6972_(p_33597_).m_20388_(1f);
	}

	/**
	 * Natural spawns follow the Grand Line rule (SpawnSeaGrandLineProcedure), as Loki's follow the
	 * New World one. The spawn check passes only the x and z of the candidate position.
	 */
	public static void init() {
		// The lambda ignores the entity type, reason and random, so for a given world state the
		// result depends only on the block column of pos.
		SpawnPlacements.m_21754_(MinepieceAllBlueModEntities.BARTOLOMEO.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (SpawnSeaGrandLineProcedure.execute(world, pos.m_123341_(), pos.m_123343_())));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Seven values on the default Mob builder; the f_22276_ value of 600 is six times the
		// 100.0 the other three entities give the same key.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 600);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 0.8);
		builder = builder.m_22268_(Attributes.f_22282_, 0.5);
		return builder;
	}

	/**
	 * Runs only while animationprocedure is "empty". Otherwise it returns STOP so it doesn't fight
	 * the procedure controller. The checks are ordered by precedence: the first match wins, so
	 * walk is tested before death, swim, guard, sprint and the idle fallback.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			// Limb swing outside the open range -0.15 to 0.15 counts as walking even when
			// isMoving() is false, e.g. a swing of 0.2.
			if ((event.isMoving() || !(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)) && !this.m_20142_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
			}
			if (this.m_21224_()) {
				// death uses thenPlay, so it runs once, while every other state here loops.
				return event.setAndContinue(RawAnimation.begin().thenPlay("death"));
			}
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("swim"));
			}
			if (this.m_6144_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("guard"));
			}
			// Reached only when m_20142_ is true and no earlier check matched: moving with
			// m_20142_ true but none of m_21224_, m_20072_ or m_6144_ skips walk and ends here.
			if (this.m_20142_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("sprint"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * The last name the procedure controller played. Comparing against it is what tells a new
	 * request from one already running.
	 */
	String prevAnim = "empty";

	/**
	 * Plays the name in animationprocedure once. A new name forces a reset so it starts from the
	 * beginning, even if another one-shot is still running. Once the controller reports STOPPED,
	 * the field returns to "empty", which hands the model back to the movement controller.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		// Example: setAnimation("slash") while prevAnim is "empty" satisfies the second clause, so
		// the controller is reset, "slash" is set and prevAnim becomes "slash". Later calls match
		// neither clause until the controller reports STOPPED; then the first clause holds, no
		// reset happens because the names agree, and the field becomes "empty".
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
		// Also runs right after the field was set to "empty", making prevAnim "empty" as well, so
		// this call still returns CONTINUE and the next one takes the STOP branch.
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	// removes the body and drops experience 20 ticks after death
	@Override
	protected void m_6153_() {
		// Incremented once per call and compared with ==, so the removal block runs only on the
		// 20th call; a counter that already exceeds 20 never reaches it.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(BartolomeoEntity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * May return a name the procedure controller has already finished, because only the local
	 * field is reset to "empty".
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes both the synced value and the local field. The predicates read only the local field,
	 * and nothing in this class copies ANIMATION into it.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
		this.animationprocedure = animation;
	}

	/**
	 * Both controllers use a transition of 1. They share the model by taking turns on the "empty"
	 * sentinel.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 1, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 1, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
