// Stand-in for Minecraft's LivingEntity (not rebuilt here): health from the MAX_HEALTH attribute, attributes from the type's
// supplier, effects that tick, equipment; hurt posts LivingAttackEvent/LivingHurtEvent and, at zero health, LivingDeathEvent;
// finishing an item's use posts LivingEntityUseItemEvent.Finish.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	/** The amount of the last hit, for the hurt cooldown. */
	private float lastHurt;
	/** dead */
	protected boolean f_20890_;
	/** deathTime */
	public int f_20919_;
	/** hurtTime */
	public int f_20916_;
	/** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	/** swinging */
	public boolean f_20911_;
	/** swingingArm */
	public InteractionHand f_20912_;
	/** f_20884_ and f_20886_ under their readable names; see Entity#syncAliases. */
	public float yBodyRotO, yHeadRotO;
	private float yBodyRotOSeen, yHeadRotOSeen;
	@Nullable private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	@Nullable private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable protected Player f_20888_;
	private boolean fallFlying;
	@Nullable private DamageSource lastDamageSource;

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
	}

	@Override
	protected void m_8097_() {}

	/** createLivingAttributes */
	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
				.m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	// ---- attributes ----
	public AttributeMap m_21204_() { return attributes; }
	public AttributeMap getAttributes() { return m_21204_(); }
	@Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
	@Nullable public AttributeInstance getAttribute(Attribute attribute) { return m_21051_(attribute); }
	public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
	public double getAttributeValue(Attribute attribute) { return m_21133_(attribute); }

	// ---- health ----
	public float m_21223_() { return health; }
	public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
	public void setHealth(float health) { m_21153_(health); }
	public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public float getMaxHealth() { return m_21233_(); }
	public boolean m_21224_() { return health <= 0.0F; }
	@Override
	public boolean m_6084_() { return !isRemoved() && health > 0.0F; }

	// ---- damage and death ----
	/**
	 * hurt: posts LivingAttackEvent (cancelled: no damage), then LivingHurtEvent (may change the amount), lowers the health
	 * and at zero health calls die, which posts LivingDeathEvent.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_20147_() || isRemoved() || m_21224_()) return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
		// The hurt event is posted here, before the cooldown check, so it fires even for hits the
		// cooldown then drops. Minecraft posts it only when the damage is actually applied.
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
		amount = hurt.getAmount();
		if (amount <= 0.0F) return false;
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living) {
			m_6703_(living);
			living.m_21335_(this);
		}
		if (attacker instanceof Player player) m_6598_(player);
		lastDamageSource = source;
		// Within the hurt cooldown (invulnerableTime above 10) only the part above the last hit counts.
		float damage = amount;
		if (f_19802_ > 10) {
			if (amount <= lastHurt) return false;
			damage = amount - lastHurt;
		} else {
			f_19802_ = 20;
			f_20916_ = 10;
		}
		lastHurt = amount;
		// Health drops by the raw amount. Minecraft and Forge would apply armor, effect and
		// absorption reduction here, post LivingDamageEvent, and add knockback and a hurt sound;
		// this stub does none of these.
		m_21153_(health - damage);
		if (m_21224_()) m_6667_(source);
		return true;
	}

	/** knockback(strength, x, z): pushes away from (x, z), less by the knockback resistance; upward too when on the ground. */
	public void m_147240_(double strength, double x, double z) {
		// Forge's LivingKnockBackEvent is not posted, so listeners cannot cancel the push or
		// change its strength.
		strength *= 1.0 - m_21133_(Attributes.f_22278_);
		if (strength <= 0.0) return;
		f_19812_ = true;
		double len = Math.sqrt(x * x + z * z);
		// For a zero direction this returns with the motion unchanged. Minecraft's normalize gives
		// zero there, so it still halves the horizontal motion and may lift the entity.
		if (len < 1.0E-7) return;
		double kx = x / len * strength, kz = z / len * strength;
		net.minecraft.world.phys.Vec3 m = m_20184_();
		m_20334_(m.x / 2.0 - kx, m_20096_() ? Math.min(0.4, m.y / 2.0 + strength) : m.y, m.z / 2.0 - kz);
	}
	public void knockback(double strength, double x, double z) { m_147240_(strength, x, z); }

	/** die: posts LivingDeathEvent; unless cancelled the entity is dead (tickDeath then removes it). */
	public void m_6667_(DamageSource source) {
		if (isRemoved() || f_20890_) return;
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		// Unlike Minecraft's die, no loot drops and the pose is not set to dying.
		f_20890_ = true;
		health = 0.0F;
	}

	/** tickDeath: removes the body 20 ticks after death. */
	protected void m_6153_() {
		++f_20919_;
		// Removal happens on either side and with no death particles; Minecraft removes the body
		// only on the server.
		if (f_20919_ >= 20 && !isRemoved()) m_142687_(RemovalReason.KILLED);
	}
	/** dropExperience: no experience orbs here. */
	protected void m_21226_() {}
	@Override
	public void m_6074_() { m_6469_(m_269291_().m_269341_(), Float.MAX_VALUE); }

	/**
	 * Never cleared here. Minecraft drops it once that mob dies or 100 ticks pass.
	 */
	@Nullable public LivingEntity m_21188_() { return lastHurtByMob; }
	@Nullable public LivingEntity getLastHurtByMob() { return m_21188_(); }
	public void m_6703_(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = f_19797_;
	}
	public void setLastHurtByMob(@Nullable LivingEntity mob) { m_6703_(mob); }
	public void m_6598_(@Nullable Player player) { this.f_20888_ = player; }
	public void setLastHurtByPlayer(@Nullable Player player) { m_6598_(player); }
	/** getLastHurtMob: the entity this one last hurt. */
	@Nullable public LivingEntity m_21214_() { return lastHurtMob; }
	@Nullable public LivingEntity getLastHurtMob() { return m_21214_(); }
	public int m_21215_() { return lastHurtMobTimestamp; }
	public void m_21335_(@Nullable Entity target) {
		lastHurtMob = target instanceof LivingEntity l ? l : null;
		lastHurtMobTimestamp = f_19797_;
	}
	@Nullable public DamageSource m_21225_() { return lastDamageSource; }
	/**
	 * Silent here, where Minecraft's defaults are the generic hurt and death sounds.
	 */
	@Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
	@Nullable protected SoundEvent m_5592_() { return null; }
	public MobType m_6336_() { return MobType.f_21640_; }

	// ---- effects ----
	public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }
	public boolean addEffect(MobEffectInstance instance) { return m_7292_(instance); }
	/** addEffect(instance, source): a new effect puts its attribute modifiers on; a present one is updated. */
	public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
		// No MobEffectEvent is posted and immunity is not checked, unlike Forge's addEffect.
		MobEffect effect = instance.m_19544_();
		MobEffectInstance old = activeEffects.get(effect);
		if (old == null) {
			activeEffects.put(effect, instance);
			effect.m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		if (old.m_19558_(instance)) {
			effect.m_6386_(this, attributes, old.m_19564_());
			effect.m_6385_(this, attributes, old.m_19564_());
			return true;
		}
		return false;
	}
	public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) { return m_147207_(instance, source); }
	public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
	public boolean hasEffect(MobEffect effect) { return m_21023_(effect); }
	@Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
	@Nullable public MobEffectInstance getEffect(MobEffect effect) { return m_21124_(effect); }
	public boolean m_21195_(MobEffect effect) {
		// No MobEffectEvent.Remove is posted before the removal.
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null) return false;
		effect.m_6386_(this, attributes, removed.m_19564_());
		return true;
	}
	public boolean removeEffect(MobEffect effect) { return m_21195_(effect); }

	/** tickEffects: each effect ticks (calling MobEffect#applyEffectTick when due); one that ran out is removed. */
	protected void m_21217_() {
		for (MobEffect effect : List.copyOf(activeEffects.keySet())) {
			MobEffectInstance inst = activeEffects.get(effect);
			if (inst == null) continue;
			// An expired effect posts no MobEffectEvent.Expired and is removed on either side;
			// Minecraft removes it only on the server. The update callback passed here does
			// nothing.
			if (!inst.m_19552_(this, () -> {})) {
				if (activeEffects.get(effect) == inst) {
					activeEffects.remove(effect);
					effect.m_6386_(this, attributes, inst.m_19564_());
				}
			}
		}
	}

	// ---- equipment ----
	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
	public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack); }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
	public ItemStack getMainHandItem() { return m_21205_(); }
	public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
	public ItemStack getOffhandItem() { return m_21206_(); }
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		// Only the flags are set: there is no swing timer and no animation packet.
		f_20911_ = true;
		f_20912_ = hand;
	}
	public void swing(InteractionHand hand, boolean updateSelf) { m_21011_(hand, updateSelf); }
	public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
	public void swing(InteractionHand hand) { m_6674_(hand); }
	/** completeUsingItem: the item in the hand finishes its use (food: one is eaten), then LivingEntityUseItemEvent.Finish is posted with it. */
	public void completeUsingItem(InteractionHand hand) {
		ItemStack used = m_21120_(hand).m_41777_();
		// Only edible items change, by one being removed. The item's own finish-use behaviour,
		// such as food effects or leftover containers, does not run.
		if (used.m_41720_().m_41472_()) m_21120_(hand).m_41774_(1);
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used));
	}

	// ---- rotation and state ----
	@Override public float m_6080_() { return f_20885_; }
	@Override public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }
	@Override public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
	public boolean m_21255_() { return fallFlying; }
	public void setFallFlying(boolean flying) { this.fallFlying = flying; }

	@Override
	protected void syncAliases() {
		super.syncAliases();
		if (yBodyRotO != yBodyRotOSeen) f_20884_ = yBodyRotO; else yBodyRotO = f_20884_;
		if (yHeadRotO != yHeadRotOSeen) f_20886_ = yHeadRotO; else yHeadRotO = f_20886_;
		yBodyRotOSeen = yBodyRotO;
		yHeadRotOSeen = yHeadRotO;
	}

	// ---- tick ----
	/** tick: posts LivingTickEvent first (cancelled: nothing more this tick), then the entity's tick. */
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
		syncAliases();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		// Minecraft's living tick also runs aiStep here, which covers AI, movement and travel;
		// this one does not.
		super.m_8119_();
		if (f_20916_ > 0) f_20916_--;
	}

	/** baseTick: counts, ticks the effects, and runs tickDeath while dead. */
	@Override
	public void m_6075_() {
		super.m_6075_();
		if (m_21224_() && !isRemoved()) m_6153_();
		m_21217_();
	}

	// ---- saving ----
	@Override
	public void m_7380_(CompoundTag tag) {
		// Only health is saved. Effects, attributes, absorption and the hurt and death counters,
		// which Minecraft saves, are not.
		tag.m_128347_("Health", health);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health")) m_21153_((float) tag.m_128459_("Health"));
	}
}
