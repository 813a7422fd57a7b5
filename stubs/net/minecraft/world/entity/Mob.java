// Stand-in for Minecraft's Mob (not rebuilt here): goal selectors that keep the goals added, target, no-AI and persistence flags,
// spawn finalisation, and the members the mod's entities override.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	/** goalSelector */
	public final GoalSelector f_21345_ = new GoalSelector();
	/** targetSelector */
	public final GoalSelector f_21346_ = new GoalSelector();
	/** xpReward */
	protected int f_21364_;
	protected PathNavigation f_21344_;
	@Nullable private LivingEntity target;
	private boolean noAi;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21344_ = new PathNavigation(this);
		if (level != null && !level.m_5776_()) m_8099_();
	}

	/** registerGoals */
	protected void m_8099_() {}

	/** createMobAttributes */
	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	@Nullable public LivingEntity m_5448_() { return target; }
	@Nullable public LivingEntity getTarget() { return m_5448_(); }
	public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
	public PathNavigation m_21573_() { return f_21344_; }
	public PathNavigation getNavigation() { return m_21573_(); }

	public void m_21557_(boolean noAi) { this.noAi = noAi; }
	public void setNoAi(boolean noAi) { m_21557_(noAi); }
	public void m_21530_() { this.persistenceRequired = true; }
	/** removeWhenFarAway */
	public boolean m_6785_(double distanceToClosestPlayer) { return true; }

	/** finalizeSpawn: the base version changes nothing and hands back the group data. */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		// Minecraft's version also adds a random follow-range bonus and sometimes makes the mob
		// left-handed.
		return spawnData;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only these two flags are saved, not the equipment, leash or loot settings that
		// Minecraft's mob keeps.
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		tag.m_128379_("NoAI", noAi);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		noAi = tag.m_128471_("NoAI");
	}
}
