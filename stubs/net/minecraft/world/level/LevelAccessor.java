// Stand-in for Minecraft's LevelAccessor (not rebuilt here): what the mod calls on any level; Level holds the behaviour.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    MinecraftServer getServer();
    default MinecraftServer m_7654_() { return getServer(); }

    boolean setBlock(BlockPos pos, BlockState state, int flags);
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
    boolean removeBlock(BlockPos pos, boolean moving);
    boolean destroyBlock(BlockPos pos, boolean drop);

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);
    default <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { return getEntitiesOfClass(type, box, filter); }
    /**
     * Passes an always-true filter, so spectators are included; Minecraft's EntityGetter passes
     * EntitySelector.NO_SPECTATORS here.
     */
    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }
    List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);
    List<? extends Player> players();
    default List<? extends Player> m_6907_() { return players(); }
    boolean addFreshEntity(Entity entity);
    default boolean m_7967_(Entity entity) { return addFreshEntity(entity); }

    void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    default void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos, sound, source, volume, pitch);
    }
    void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        addParticle(particle, x, y, z, dx, dy, dz);
    }

    RandomSource getRandom();
    LevelData getLevelData();
    default LevelData m_6106_() { return getLevelData(); }
    RegistryAccess registryAccess();
    default RegistryAccess m_9598_() { return registryAccess(); }
    long getGameTime();
    default long m_46467_() { return getGameTime(); }
}
