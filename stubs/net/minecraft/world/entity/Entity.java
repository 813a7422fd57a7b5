// Stand-in for Minecraft's Entity (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.MinecraftForge;

public abstract class Entity implements ICapabilityProvider {
	private static int nextId = 1;

	public enum RemovalReason {
		KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

		private final boolean destroy;
		private final boolean save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}
	}

	private final EntityType<?> type;
	private Level level;
	private int id = nextId++;
	private UUID uuid = UUID.randomUUID();
	protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
	/** entityData */
	protected final SynchedEntityData f_19804_;
	/** tickCount */
	public int f_19797_;
	/** old position xo, yo, zo */
	public double f_19854_, f_19855_, f_19856_;
	/** yRotO, xRotO */
	public float f_19859_, f_19860_;
	/** fallDistance */
	public float f_19789_;
	/** hurtMarked */
	public boolean f_19864_;
	/** hasImpulse */
	public boolean f_19812_;
	/** noCulling */
	public boolean f_19811_;
	/** A flag the mod sets to ask for a resend of the entity (nothing is sent here). */
	public boolean needsSync;
	/** noPhysics */
	public boolean f_19794_;
	/** invulnerableTime */
	public int f_19802_;
	/** The same values under their readable names; see syncAliases. */
	public int tickCount;
	public float fallDistance, xRotO, yRotO;
	public boolean hurtMarked, hasImpulse, noPhysics;
	private int tickCountSeen;
	private float fallDistanceSeen, xRotOSeen, yRotOSeen;
	private boolean hurtMarkedSeen, hasImpulseSeen, noPhysicsSeen;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private boolean onGround;
	private CompoundTag persistentData;
	private final Set<String> tags = new HashSet<>();
	private Component customName;
	private boolean noGravity, invisible, invulnerable, silent, glowing, sprinting, shiftKeyDown, swimming;
	private int remainingFireTicks;
	private RemovalReason removalReason;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	protected EntityDimensions dimensions;
	private List<ICapabilityProvider> capabilityProviders;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type == null ? EntityDimensions.m_20395_(0.6F, 1.8F) : type.m_20680_();
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
	}

	/** defineSynchedData */
	protected abstract void m_8097_();

	/** readAdditionalSaveData */
	protected abstract void m_7378_(CompoundTag tag);

	/** addAdditionalSaveData */
	protected abstract void m_7380_(CompoundTag tag);

	// ---- identity, type, level ----
	public EntityType<?> m_6095_() { return type; }
	public EntityType<?> getType() { return m_6095_(); }
	public Level m_9236_() { return level; }
	public Level level() { return m_9236_(); }
	public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
	public MinecraftServer getServer() { return m_20194_(); }
	public int m_19879_() { return id; }
	/** setId: a client copy takes the id of the server entity it shows. */
	public void m_20234_(int id) { this.id = id; }
	public int getId() { return m_19879_(); }
	public UUID m_20148_() { return uuid; }
	public UUID getUUID() { return m_20148_(); }
	public void m_20084_(UUID uuid) { this.uuid = uuid; }
	public String m_20149_() { return uuid.toString(); }
	public String getStringUUID() { return m_20149_(); }
	public SynchedEntityData m_20088_() { return f_19804_; }
	public SynchedEntityData getEntityData() { return m_20088_(); }
	public net.minecraft.util.RandomSource m_217043_() { return random; }
	public net.minecraft.util.RandomSource getRandom() { return m_217043_(); }

	// ---- position ----
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public double getX() { return m_20185_(); }
	public double getY() { return m_20186_(); }
	public double getZ() { return m_20189_(); }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public Vec3 position() { return m_20182_(); }
	/** getPosition(partialTick): between the old and the current position. */
	public Vec3 m_20318_(float partialTick) {
		return new Vec3(f_19854_ + (x - f_19854_) * partialTick, f_19855_ + (y - f_19855_) * partialTick, f_19856_ + (z - f_19856_) * partialTick);
	}
	public double m_20188_() { return y + m_20192_(); }
	/**
	 * This is always 0.85 of the current height here. Minecraft keeps an eye height that
	 * subclasses set through getEyeHeight(pose, dimensions), so a player's 1.8-block box gives
	 * 1.53 here against the game's 1.62.
	 */
	public float m_20192_() { return dimensions.height * 0.85F; }
	public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
	public Vec3 m_20299_(float partialTick) {
		Vec3 p = m_20318_(partialTick);
		return new Vec3(p.x, p.y + m_20192_(), p.z);
	}
	public Vec3 getEyePosition() { return m_146892_(); }
	public Vec3 getEyePosition(float partialTick) { return m_20299_(partialTick); }

	/** setPos */
	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	/** moveTo: position and rotation, old position too. */
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}
	public void moveTo(double x, double y, double z, float yRot, float xRot) { m_7678_(x, y, z, yRot, xRot); }
	public void m_20219_(Vec3 pos) { m_7678_(pos.x, pos.y, pos.z, yRot, xRot); }
	public void moveTo(Vec3 pos) { m_20219_(pos); }
	/** teleportTo */
	public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
	/**
	 * Passengers are left behind here; Minecraft's teleportTo on a server level moves them along
	 * with the entity.
	 */
	public void teleportTo(double x, double y, double z) { m_6021_(x, y, z); }
	/** dismountTo: leaves any vehicle and moves to the place. */
	public void m_6027_(double x, double y, double z) {
		m_8127_();
		m_6021_(x, y, z);
	}
	/**
	 * move: no collision here, the entity is moved by the vector; then, as the game's move does, the block under the feet
	 * is stepped on (when on the ground) and each block the box is in is told the entity is inside it.
	 */
	public void m_6478_(MoverType type, Vec3 by) {
		m_6034_(x + by.x, y + by.y, z + by.z);
		if (level == null) return;
		if (onGround) {
			BlockPos under = BlockPos.containing(x, y - 0.2, z);
			level.getBlockState(under).m_60734_().m_141947_(level, under, level.getBlockState(under), this);
		}
		AABB box = m_20191_();
		for (int bx = (int) Math.floor(box.minX + 1.0E-7); bx <= (int) Math.floor(box.maxX - 1.0E-7); bx++)
			for (int by_ = (int) Math.floor(box.minY + 1.0E-7); by_ <= (int) Math.floor(box.maxY - 1.0E-7); by_++)
				for (int bz = (int) Math.floor(box.minZ + 1.0E-7); bz <= (int) Math.floor(box.maxZ - 1.0E-7); bz++) {
					BlockPos pos = new BlockPos(bx, by_, bz);
					net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
					state.m_60734_().m_7892_(state, level, pos, this);
				}
	}
	public void move(MoverType type, Vec3 by) { m_6478_(type, by); }

	public AABB m_20191_() {
		double w = dimensions.width / 2.0;
		return new AABB(x - w, y, z - w, x + w, y + dimensions.height, z + w);
	}
	public float m_20205_() { return dimensions.width; }
	public float m_20206_() { return dimensions.height; }
	public float getBbWidth() { return m_20205_(); }
	public float getBbHeight() { return m_20206_(); }
	/** getDimensions(pose) */
	public EntityDimensions m_6972_(Pose pose) { return type == null ? dimensions : type.m_20680_(); }
	/** refreshDimensions */
	public void m_6210_() { dimensions = m_6972_(Pose.STANDING); }

	public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }
	public double distanceToSqr(Entity other) { return m_20280_(other); }
	public double m_20275_(double ox, double oy, double oz) {
		double dx = x - ox, dy = y - oy, dz = z - oz;
		return dx * dx + dy * dy + dz * dz;
	}
	public double distanceToSqr(double ox, double oy, double oz) { return m_20275_(ox, oy, oz); }
	public double m_20238_(Vec3 v) { return m_20275_(v.x, v.y, v.z); }
	public double distanceToSqr(Vec3 v) { return m_20238_(v); }
	public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
	public float distanceTo(Entity other) { return m_20270_(other); }

	// ---- motion ----
	public Vec3 m_20184_() { return deltaMovement; }
	public Vec3 getDeltaMovement() { return m_20184_(); }
	public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
	public void setDeltaMovement(Vec3 motion) { m_20256_(motion); }
	public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }
	public void setDeltaMovement(double dx, double dy, double dz) { m_20334_(dx, dy, dz); }
	public void m_5997_(double dx, double dy, double dz) { m_20256_(deltaMovement.add(dx, dy, dz)); f_19812_ = true; }
	public void push(double dx, double dy, double dz) { m_5997_(dx, dy, dz); }
	public boolean m_20096_() { return onGround; }
	public boolean onGround() { return m_20096_(); }
	public void m_6853_(boolean onGround) { this.onGround = onGround; }

	// ---- rotation ----
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public float getYRot() { return m_146908_(); }
	public float getXRot() { return m_146909_(); }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public void setYRot(float yRot) { m_146922_(yRot); }
	public void setXRot(float xRot) { m_146926_(xRot); }
	public float m_6080_() { return 0.0F; }
	public void m_5616_(float yHeadRot) {}
	public void setYHeadRot(float yHeadRot) { m_5616_(yHeadRot); }
	public void m_5618_(float yBodyRot) {}
	public void setYBodyRot(float yBodyRot) { m_5618_(yBodyRot); }
	public float m_213816_() { return m_146908_(); }
	/** getRotationVector: (xRot, yRot) */
	public Vec2 m_20155_() { return new Vec2(xRot, yRot); }
	public Vec2 getRotationVector() { return m_20155_(); }
	public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
	public Vec3 getLookAngle() { return m_20154_(); }
	/**
	 * partialTick is ignored here; Minecraft's blends the old and current rotation first.
	 */
	public Vec3 m_20252_(float partialTick) { return m_20154_(); }
	public Vec3 getViewVector(float partialTick) { return m_20252_(partialTick); }
	/** lookAt(anchor, target): turns to face the point from the eyes (or feet). */
	public void m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		double h = Math.sqrt(dx * dx + dz * dz);
		// The yaw is not wrapped into -180..180 as in Minecraft's lookAt. atan2 gives up to ±180
		// degrees before the 90 is taken off, so yaw runs from -270 to 90.
		m_146926_((float) -(Math.atan2(dy, h) * 180.0 / Math.PI));
		m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
		m_5616_(yRot);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}
	public void lookAt(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) { m_7618_(anchor, target); }

	// ---- data, tags, names ----
	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}
	public Set<String> m_19880_() { return tags; }
	/**
	 * No limit here; Minecraft's addTag refuses a new tag once the entity has 1024.
	 */
	public boolean m_20049_(String tag) { return tags.add(tag); }
	/**
	 * Without a custom name this is the type's toString as plain text, not the translated type
	 * name Minecraft gives.
	 */
	public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type == null ? "entity" : type.toString()); }
	public Component getName() { return m_7755_(); }
	public Component m_5446_() { return m_7755_(); }
	public Component getDisplayName() { return m_5446_(); }

	// ---- flags ----
	public boolean m_20068_() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	public void m_6842_(boolean invisible) { this.invisible = invisible; }
	public boolean m_20147_() { return invulnerable; }
	public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
	public void m_20225_(boolean silent) { this.silent = silent; }
	public boolean m_20142_() { return sprinting; }
	public boolean isSprinting() { return m_20142_(); }
	public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
	public boolean m_6144_() { return shiftKeyDown; }
	public boolean isShiftKeyDown() { return m_6144_(); }
	public void m_20260_(boolean down) { this.shiftKeyDown = down; }
	public boolean m_6069_() { return swimming; }
	public boolean isSwimming() { return m_6069_(); }
	/** isInWater: water is not simulated here. */
	public boolean m_20069_() { return false; }
	/** isInWaterOrBubble */
	public boolean m_20072_() { return m_20069_(); }
	/** isInLava */
	public boolean m_20077_() { return false; }
	public boolean m_5833_() { return false; }
	public boolean m_6087_() { return !isRemoved(); }
	public boolean m_6084_() { return !isRemoved(); }
	public boolean isAlive() { return m_6084_(); }
	/**
	 * Fire protection does not shorten the time here as it does for living entities in Minecraft.
	 * The longer fire time is kept, so 3 seconds over 100 ticks left stays 100.
	 */
	public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
	public void setSecondsOnFire(int seconds) { m_20254_(seconds); }
	public void m_20095_() { remainingFireTicks = 0; }

	// ---- vehicle and passengers ----
	public boolean m_20159_() { return vehicle != null; }
	public boolean m_20160_() { return !passengers.isEmpty(); }
	public Entity m_20201_() {
		Entity e = this;
		while (e.vehicle != null) e = e.vehicle;
		return e;
	}
	public boolean m_20365_(Entity other) { return m_20201_() == other.m_20201_() && (vehicle != null || other.vehicle != null); }
	public void m_8127_() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}
	public void m_20153_() {
		for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
	}

	// ---- removal ----
	public boolean m_213877_() { return removalReason != null; }
	public boolean isRemoved() { return m_213877_(); }
	/** remove(reason) */
	public void m_142687_(RemovalReason reason) {
		// Riding stops for every reason here. Minecraft's leaves the vehicle only for a reason
		// that destroys the entity, and tells the level the entity is gone, which nothing here
		// does.
		if (removalReason == null) removalReason = reason;
		m_20153_();
		m_8127_();
	}
	public void remove(RemovalReason reason) { m_142687_(reason); }
	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	public void discard() { m_146870_(); }
	/** kill */
	public void m_6074_() { m_142687_(RemovalReason.KILLED); }

	// ---- overridable flags the mod's entities turn on or off ----
	/** isPushable */
	public boolean m_6094_() { return false; }
	/** push(entity): no physics here. */
	public void m_7334_(Entity other) {}
	/** doPush */
	protected void m_7324_(Entity other) { other.m_7334_(this); }
	/** canCollideWith */
	public boolean m_7337_(Entity other) { return false; }
	/** shouldRenderAtSqrDistance */
	public boolean m_6783_(double distance) { return distance < 4096.0; }
	/** getPickRadius */
	public float m_6143_() { return 0.0F; }
	/** a flag the mod's entities override to false */
	public boolean m_142391_() { return true; }
	private float maxUpStep = 0.6F;
	/** setMaxUpStep */
	public void m_274367_(float step) { this.maxUpStep = step; }

	// ---- damage ----
	/** hurt: a plain entity takes no damage unless a subclass says so. */
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
	public net.minecraft.world.damagesource.DamageSources m_269291_() { return new net.minecraft.world.damagesource.DamageSources(level); }

	/**
	 * The game's fields that the mod writes under two names (tickCount and f_19797_, xRotO and f_19860_, ...) are two fields here:
	 * whichever spelling changed since the last sync gives its value to the other.
	 */
	protected void syncAliases() {
		// If both spellings changed since the last sync, the readable one wins and the other write
		// is lost.
		if (tickCount != tickCountSeen) f_19797_ = tickCount; else tickCount = f_19797_;
		if (fallDistance != fallDistanceSeen) f_19789_ = fallDistance; else fallDistance = f_19789_;
		if (xRotO != xRotOSeen) f_19860_ = xRotO; else xRotO = f_19860_;
		if (yRotO != yRotOSeen) f_19859_ = yRotO; else yRotO = f_19859_;
		if (hurtMarked != hurtMarkedSeen) f_19864_ = hurtMarked; else hurtMarked = f_19864_;
		if (hasImpulse != hasImpulseSeen) f_19812_ = hasImpulse; else hasImpulse = f_19812_;
		if (noPhysics != noPhysicsSeen) f_19794_ = noPhysics; else noPhysics = f_19794_;
		tickCountSeen = tickCount;
		fallDistanceSeen = fallDistance;
		xRotOSeen = xRotO;
		yRotOSeen = yRotO;
		hurtMarkedSeen = hurtMarked;
		hasImpulseSeen = hasImpulse;
		noPhysicsSeen = noPhysics;
	}

	// ---- tick ----
	public void m_8119_() {
		syncAliases();
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
		m_6075_();
	}
	public void tick() { m_8119_(); }
	/** baseTick: counts ticks and burns the fire time down. */
	public void m_6075_() {
		syncAliases();
		// The count goes up here, so an override that skips super stops it; in Minecraft the level
		// counts the tick before calling tick.
		f_19797_++;
		tickCount = tickCountSeen = f_19797_;
		if (f_19802_ > 0) f_19802_--;
		// Burning does no damage here. Minecraft's baseTick hurts a burning entity once a second,
		// besides its portal, fluid and out-of-world work.
		if (remainingFireTicks > 0) remainingFireTicks--;
	}
	public void baseTick() { m_6075_(); }

	public void m_20258_(CompoundTag tag) {
		// Reads X, Y and Z doubles. Minecraft's load reads a Pos list of three doubles and also
		// restores motion, rotation, UUID, tags, custom name and more, none of which is read here.
		m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		noGravity = tag.m_128471_("NoGravity");
		invisible = tag.m_128471_("Invisible");
		if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
		m_7378_(tag);
	}
	public void load(CompoundTag tag) { m_20258_(tag); }

	/** getAddEntityPacket: no network here. */
	public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return null; }

	// ---- capabilities (Forge) ----
	private List<ICapabilityProvider> providers() {
		if (capabilityProviders == null) {
			capabilityProviders = new ArrayList<>();
			// Capabilities are gathered on the first query here; Forge gathers them when the
			// entity is built.
			AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
			MinecraftForge.EVENT_BUS.post(event);
			capabilityProviders.addAll(event.getCapabilities().values());
		}
		return capabilityProviders;
	}

	private boolean capsValid = true;

	/** Forge: the capabilities stop answering (the old player after a clone) until reviveCaps. */
	public void invalidateCaps() { capsValid = false; }
	public void reviveCaps() { capsValid = true; }

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!capsValid) return LazyOptional.empty();
		for (ICapabilityProvider p : providers()) {
			LazyOptional<T> r = p.getCapability(cap, side);
			// A provider returning null is skipped here; Forge's dispatcher throws on it.
			if (r != null && r.isPresent()) return r;
		}
		return LazyOptional.empty();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[id=" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
	}
}
