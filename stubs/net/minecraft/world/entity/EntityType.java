// Stand-in for Minecraft's EntityType (not rebuilt here): an entity kind with its factory, category, size and settings;
// create(level) builds one through the factory, spawn(level, pos, reason) also places it and adds it to the level.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	/** The player type (players are not made by a factory). */
	public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player"));
	public static final EntityType<Player> PLAYER = f_20532_;

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);

		default T create(EntityType<T> type, Level level) { return m_20721_(type, level); }
	}

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final boolean fireImmune;
	private final boolean canSpawnFarFromPlayer;
	private final int clientTrackingRange;
	private final int updateInterval;
	private final boolean shouldReceiveVelocityUpdates;
	@Nullable private final BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;
	private final String name;

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, boolean canSpawnFarFromPlayer,
			int clientTrackingRange, int updateInterval, boolean shouldReceiveVelocityUpdates, @Nullable BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory,
			String name) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.fireImmune = fireImmune;
		this.canSpawnFarFromPlayer = canSpawnFarFromPlayer;
		this.clientTrackingRange = clientTrackingRange;
		this.updateInterval = updateInterval;
		this.shouldReceiveVelocityUpdates = shouldReceiveVelocityUpdates;
		this.customClientFactory = customClientFactory;
		this.name = name;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityType<T> type) {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
		return type;
	}

	/** create(level): a new entity through the factory (null when the type has none). */
	@Nullable
	public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
	@Nullable
	public T create(Level level) { return m_20615_(level); }

	/** Forge: the client factory, given the spawn message. */
	@Nullable
	public T customClientSpawn(PlayMessages.SpawnEntity packet, Level level) {
		return customClientFactory == null ? m_20615_(level) : customClientFactory.apply(packet, level);
	}

	/** spawn(level, pos, reason): creates, places at the block's bottom centre with a random yaw, finalises a mob's spawn, adds it. */
	@Nullable
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = m_20615_(level);
		if (entity == null) return null;
		// Unlike Minecraft's spawn, the random yaw is not wrapped into the -180 to 180 range.
		entity.m_7678_(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
		if (entity instanceof Mob mob) {
			mob.f_20885_ = mob.m_146908_();
			mob.f_20883_ = mob.m_146908_();
			// A fresh DifficultyInstance is passed here, where Minecraft passes the level's
			// current difficulty at the entity's position.
			mob.m_6518_(level, new DifficultyInstance(level), reason, null, null);
		}
		// Minecraft's spawn also adds any passengers with the entity and plays a mob's ambient
		// sound; this stub does neither.
		level.addFreshEntity(entity);
		return entity;
	}
	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) { return m_262496_(level, pos, reason); }

	public EntityDimensions m_20680_() { return dimensions; }
	/**
	 * Built from the type's own name, so the player type gives "entity.player". Minecraft builds
	 * the id from the registry key and gives "entity.minecraft.player".
	 */
	public String m_20675_() { return "entity." + (name == null ? "unknown" : name.replace(':', '.')); }
	public String getDescriptionId() { return m_20675_(); }

	/** is(tag): the tag's contents come from the data files. */
	public boolean m_204039_(net.minecraft.tags.TagKey<EntityType<?>> tag) {
		ResourceLocation id = id();
		return id != null && tag.contains(id);
	}
	public boolean is(net.minecraft.tags.TagKey<EntityType<?>> tag) { return m_204039_(tag); }

	@Nullable
	public ResourceLocation id() { return ForgeRegistries.ENTITY_TYPES.getKey(this); }

	@Override
	public String toString() {
		ResourceLocation id = id();
		return id != null ? id.toString() : String.valueOf(name);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
		private boolean fireImmune;
		private boolean canSpawnFarFromPlayer;
		private int clientTrackingRange = 5;
		private int updateInterval = 3;
		private boolean shouldReceiveVelocityUpdates = true;
		private BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
			this.canSpawnFarFromPlayer = category == MobCategory.CREATURE || category == MobCategory.MISC;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return m_20704_(factory, category); }
		public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>(null, category); }

		public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
		public Builder<T> m_20719_() { fireImmune = true; return this; }
		public Builder<T> m_20702_(int range) { clientTrackingRange = range; return this; }
		public Builder<T> m_20717_(int interval) { updateInterval = interval; return this; }
		public Builder<T> setTrackingRange(int range) { return m_20702_(range); }
		public Builder<T> setUpdateInterval(int interval) { return m_20717_(interval); }
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { shouldReceiveVelocityUpdates = value; return this; }
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) { customClientFactory = factory; return this; }

		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, category, dimensions, fireImmune, canSpawnFarFromPlayer, clientTrackingRange, updateInterval,
					shouldReceiveVelocityUpdates, customClientFactory, name);
		}
	}
}
