/*
 * Defines a GeckoLib-animated monster that runs one of three per-tick behaviours chosen from
 * numbers in its persistent data, and mirrors that state into synced fields for clients. Each
 * tick, the base tick first adopts the synced animation name and then dispatches to the
 * poisonous-path, judgement-aim or default procedures. On the server it then copies persistent
 * values into the synced accessors, resolves the owner from a stored UUID and broadcasts a
 * position packet. In the poisonous mode the entity records its own path and later drags the owner
 * along it, keeping the path list, segment index and distance travelled across ticks.
 */
package net.mcreator.minepieceallblue.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.procedures.HydraEntityTickUpdateProcedure;
import net.mcreator.minepieceallblue.procedures.JudgementHydraAimTickProcedure;
import net.mcreator.minepieceallblue.procedures.JudgementHydraSeekProcedure;
import net.mcreator.minepieceallblue.procedures.PoisonousPathTickProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HydraEntity extends Monster implements GeoEntity {

	/**
	 * Synced accessors registered against this class; each gets its default in the data-definition
	 * override below, and the server rewrites most of them every tick from persistent data.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> JUDGEMENT = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> AIMING = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Float> SIDE = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Integer> AIM_TICKS = SynchedEntityData.m_135353_(HydraEntity.class, EntityDataSerializers.f_135028_);

	// Distance per tick the owner is moved along the recorded path.
	private static final double PATH_TRAVEL_SPEED = 1.6;
	/**
	 * Points recorded during phase 0 of the poisonous mode; held in memory only and not written by
	 * this class's save override, so a reloaded entity starts with an empty path.
	 */
	private final List<Vec3> path = new ArrayList<>();
	/**
	 * Index of the segment from path[pathSegment] to path[pathSegment + 1] the owner is currently
	 * on; it only grows.
	 */
	private int pathSegment = 0;
	/**
	 * Distance already covered along the current segment, reset to 0 whenever the walk advances to
	 * the next one.
	 */
	private double segmentTravelled = 0.0;
	/**
	 * Owner position captured on the first phase-0 tick that finds an owner, then reused so the
	 * owner is held at that spot.
	 */
	@Nullable private Vec3 ownerAnchor;

	private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local copy of the synced animation name read by both controllers; "empty" means no one-shot
	 * animation is requested.
	 */
	public String animationprocedure = "empty";
	/**
	 * Last name the procedure controller started, used to detect a new request.
	 */
	private String previousAnimation = "empty";

	public HydraEntity(EntityType<HydraEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21530_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of this one type is rejected outright, returning false without calling the
		// parent; every other source goes through the normal path.
		if (source.m_276093_(DamageTypes.f_268612_))
			return false;
		return super.m_6469_(source, amount);
	}

	/**
	 * These three overrides answer false or do nothing for any entity passed in.
	 */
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

	public HydraEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Builds through the main constructor with the registered HYDRA type; the packet contents
		// are not read.
		this(MinepieceAllBlueModEntities.HYDRA.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults: no animation, owner id -1 meaning unresolved, mode 0, no aiming, side 0 and
		// zero aim ticks.
		this.f_19804_.m_135372_(ANIMATION, "empty");
		this.f_19804_.m_135372_(OWNER_ID, -1);
		this.f_19804_.m_135372_(JUDGEMENT, false);
		this.f_19804_.m_135372_(MODE, 0);
		this.f_19804_.m_135372_(AIMING, false);
		this.f_19804_.m_135372_(SIDE, 0.0F);
		this.f_19804_.m_135372_(AIM_TICKS, 0);
	}

	public boolean isJudgement() {
		return this.f_19804_.m_135370_(JUDGEMENT);
	}

	public int getMode() {
		return this.f_19804_.m_135370_(MODE);
	}

	public boolean isAiming() {
		return this.f_19804_.m_135370_(AIMING);
	}

	public float getSide() {
		return this.f_19804_.m_135370_(SIDE);
	}

	public int getAimTicks() {
		return this.f_19804_.m_135370_(AIM_TICKS);
	}

	@Nullable public Entity getOwner() {
		int id = this.f_19804_.m_135370_(OWNER_ID);
		// A negative id means the owner has not been resolved yet; otherwise the id is looked up
		// in the current level and can still yield null if that entity is gone.
		return id < 0 ? null : m_9236_().m_6815_(id);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Null or blank names fall back to "empty", the value both animation controllers treat as
		// no request.
		String safeAnimation = animation == null || animation.isBlank() ? "empty" : animation;
		// Clearing first marks a repeat of the same name as a change, so it is sent again and can
		// replay after the client has finished it.
		this.f_19804_.m_135381_(ANIMATION, "empty");
		this.f_19804_.m_135381_(ANIMATION, safeAnimation);
		this.animationprocedure = safeAnimation;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for any distance.
		return false;
	}

	@Override
	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128359_("Animation", this.getSyncedAnimation());
	}

	@Override
	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		// Restores the saved name through setAnimation so the synced value and the local copy
		// agree; a tag without the key resets to "empty".
		if (nbt.m_128441_("Animation"))
			this.setAnimation(nbt.m_128461_("Animation"));
		else
			this.setAnimation("empty");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		String synced = this.getSyncedAnimation();
		// The controllers read the local field rather than the accessor, so this copy is how a
		// name set through the synced field reaches them.
		if (!synced.equals(this.animationprocedure))
			this.animationprocedure = synced;

		// cnt5 selects the mode: 1.0 is poisonous, 2.0 is judgement, anything else is default.
		// Judgement aiming runs only while cnt3 is not 2.0; for example, cnt5 2.0 with cnt3 2.0
		// falls through to the seek and default procedures instead.
		double mode = this.getPersistentData().m_128459_("cnt5");
		boolean poisonous = mode == 1.0;
		boolean judgement = mode == 2.0 && this.getPersistentData().m_128459_("cnt3") != 2.0;
		// The f_19794_ flag follows the aiming state, so it is switched off again on the first
		// tick aiming ends.
		this.f_19794_ = judgement;

		if (poisonous)
			PoisonousPathTickProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		else if (judgement)
			JudgementHydraAimTickProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		else {
			if (mode == 2.0)
				JudgementHydraSeekProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
			HydraEntityTickUpdateProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		}

		// Server-only block, skipped once the entity is removed.
		if (this.m_9236_() instanceof ServerLevel serverLevel && !this.m_213877_()) {
			this.f_19804_.m_135381_(JUDGEMENT, this.getPersistentData().m_128471_("judgement"));
			this.f_19804_.m_135381_(MODE, (int) mode);
			// AIMING mirrors the judgement flag computed above, while SIDE and AIM_TICKS are
			// refreshed only while aiming and keep their last values afterwards.
			this.f_19804_.m_135381_(AIMING, judgement);
			if (judgement) {
				this.f_19804_.m_135381_(SIDE, (float) this.getPersistentData().m_128459_("sideOffset"));
				this.f_19804_.m_135381_(AIM_TICKS, (int) this.getPersistentData().m_128459_("cnt1"));
			}
			// Path handling runs only here, on the server, after this tick's mode procedure.
			if (poisonous)
				tickPath();
			// The owner lookup is retried each tick until it succeeds; a malformed stored UUID
			// makes UUID.fromString throw IllegalArgumentException, which is swallowed so the tick
			// continues.
			if (this.f_19804_.m_135370_(OWNER_ID) < 0) {
				try {
					Entity owner = serverLevel.m_8791_(UUID.fromString(this.getPersistentData().m_128461_("OWNER_UUID")));
					if (owner != null)
						this.f_19804_.m_135381_(OWNER_ID, owner.m_19879_());
				} catch (IllegalArgumentException ignored) {
				}
			}
			// Send the exact position to tracking clients every tick.
			serverLevel.m_7726_().m_8445_(this, new ClientboundTeleportEntityPacket(this));
		}
	}

	// Phase 0 records the Hydra's flight path while holding the owner in place; phase 1 moves the owner
	// along the recorded path and marks the path finished once the end is reached.
	private void tickPath() {
		// cnt3 doubles as the path phase; any value other than 0.0 or 1.0, such as the 2.0 written
		// on completion, makes this method do nothing.
		double phase = this.getPersistentData().m_128459_("cnt3");
		// Points are taken at half the entity's height above its position, and the owner is later
		// lowered by half its own height, so the two are matched by their middles.
		Vec3 self = this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5, 0.0);
		Entity owner = getOwner();
		if (phase == 0.0) {
			// A point is added only when it is more than 0.01 from the last one by this measure,
			// so ticks spent standing still add no repeats.
			if (path.isEmpty() || path.get(path.size() - 1).m_82557_(self) > 0.01)
				path.add(self);
			if (owner != null) {
				if (ownerAnchor == null)
					ownerAnchor = owner.m_20182_();
				moveOwner(owner, ownerAnchor.f_82479_, ownerAnchor.f_82480_, ownerAnchor.f_82481_);
			}
		} else if (phase == 1.0) {
			// With no owner, or fewer than two points, there is no segment to walk, so the phase
			// jumps straight to 2.0 and the path is never replayed.
			if (owner == null || path.size() < 2) {
				this.getPersistentData().m_128347_("cnt3", 2.0);
				return;
			}
			// Spends 1.6 units of distance per tick across as many segments as needed. Example:
			// segments of length 1.0 and 2.0 with 0.5 already travelled; 0.5 + 1.6 ≥ 1.0, so the
			// budget drops to 1.1 and the walk moves to segment 1; then 0 + 1.1 < 2.0, so
			// segmentTravelled becomes 1.1.
			double budget = PATH_TRAVEL_SPEED;
			while (pathSegment < path.size() - 1) {
				double length = path.get(pathSegment).m_82554_(path.get(pathSegment + 1));
				if (segmentTravelled + budget < length) {
					segmentTravelled += budget;
					break;
				}
				budget -= (length - segmentTravelled);
				pathSegment++;
				segmentTravelled = 0.0;
			}
			boolean done = pathSegment >= path.size() - 1;
			// Mid-segment, the target is interpolated at segmentTravelled over the segment length,
			// 1.1 / 2.0 = 0.55 in the example; at the end it is the last recorded point. A
			// zero-length segment never reaches this division, because the loop always advances
			// past it and the budget never goes negative.
			Vec3 target = done ? path.get(path.size() - 1)
					: path.get(pathSegment).m_165921_(path.get(pathSegment + 1), segmentTravelled / path.get(pathSegment).m_82554_(path.get(pathSegment + 1)));
			moveOwner(owner, target.f_82479_, target.f_82480_ - owner.m_20206_() * 0.5, target.f_82481_);
			if (done)
				this.getPersistentData().m_128347_("cnt3", 2.0);
		}
	}

	/**
	 * Players are repositioned through a call on their f_8906_ field, passing their own two
	 * rotation values, while other entities are moved directly. Both then have their movement
	 * vector zeroed and f_19789_ cleared.
	 */
	private static void moveOwner(Entity owner, double x, double y, double z) {
		if (owner instanceof ServerPlayer player)
			player.f_8906_.m_9774_(x, y, z, player.m_146908_(), player.m_146909_());
		else
			owner.m_6021_(x, y, z);
		owner.m_20256_(Vec3.f_82478_);
		owner.f_19789_ = 0;
	}

	private PlayState movementPredicate(AnimationState<HydraEntity> event) {
		// The idle loop plays only while no procedure animation is requested; otherwise this
		// controller stops.
		if ("empty".equals(this.animationprocedure))
			return event.setAndContinue(IDLE);
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<HydraEntity> event) {
		AnimationController<?> controller = event.getController();

		if ("empty".equals(this.animationprocedure)) {
			this.previousAnimation = "empty";
			return PlayState.STOP;
		}

		// A new name resets the controller, even mid-animation, and then plays that name once.
		boolean animationChanged = !this.animationprocedure.equals(this.previousAnimation);
		if (animationChanged) {
			controller.forceAnimationReset();
			controller.setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.previousAnimation = this.animationprocedure;
		}

		// When the one-shot finishes, the request is cleared both locally and in the synced field,
		// so movementPredicate resumes idle and a later request for the same name is seen as new.
		if (controller.getAnimationState() == AnimationController.State.STOPPED) {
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
		// Starts from the Mob defaults and overrides six attribute values; the builder is returned
		// unbuilt for the caller to finish.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.0);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 8);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 1.0);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers with 4-tick transitions run side by side: "movement" for the idle loop
		// and "procedure" for named one-shots, both driven by animationprocedure.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public boolean m_6783_(double distance) {
		// Returns true for any distance.
		return true;
	}
}
