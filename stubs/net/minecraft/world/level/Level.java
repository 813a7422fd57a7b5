// Stand-in for Minecraft's Level (not rebuilt here): block states in a map (default air), a list of entities,
// game rules, a RandomSource; sounds and particles are only counted; a ray cast walks the stored blocks; tick() ticks the
// entities and posts Forge's LevelTickEvent START/END.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = dim("overworld");
    public static final ResourceKey<Level> f_46428_ = OVERWORLD;
    public static final ResourceKey<Level> NETHER = dim("the_nether");
    public static final ResourceKey<Level> END = dim("the_end");

    public final RandomSource random = RandomSource.create();
    public final RandomSource f_46441_ = random;
    public final boolean isClientSide;
    public final boolean f_46443_;

    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<Entity> pending = new ArrayList<>();
    private boolean ticking;
    protected final GameRules gameRules = new GameRules();
    private final LevelData levelData = () -> gameRules;
    protected final ResourceKey<Level> dimension;
    protected final MinecraftServer server;
    protected long gameTime;
    /** Counters for the effects that have nothing visible here. */
    public int soundsPlayed, particlesSent;

    public Level(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.isClientSide = clientSide;
        this.f_46443_ = clientSide;
    }

    private static ResourceKey<Level> dim(String path) {
        return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension")), new ResourceLocation("minecraft", path));
    }

    @Override
    public boolean isClientSide() { return isClientSide; }
    @Override
    public MinecraftServer getServer() { return server; }
    public ResourceKey<Level> dimension() { return dimension; }
    public ResourceKey<Level> m_46472_() { return dimension(); }
    @Override
    public RandomSource getRandom() { return random; }
    @Override
    public LevelData getLevelData() { return levelData; }
    public GameRules getGameRules() { return gameRules; }
    public GameRules m_46469_() { return getGameRules(); }
    @Override
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    @Override
    public long getGameTime() { return gameTime; }
    /**
     * Always true here; Minecraft's level checks that the chunk holding the position is loaded.
     */
    public boolean isLoaded(BlockPos pos) { return true; }

    // ---- blocks
    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.AIR.defaultBlockState();
    }
    /**
     * The flags are ignored, so there are no neighbour or shape updates, no client sync and no
     * lighting, all of which Minecraft's setBlock drives by these flags.
     */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.immutable();
        if (state == null || state.isAir()) return blocks.remove(key) != null;
        BlockState old = blocks.put(key, state);
        return !state.equals(old);
    }
    @Override
    public boolean removeBlock(BlockPos pos, boolean moving) { return blocks.remove(pos.immutable()) != null; }
    /**
     * The drop flag is ignored, nothing drops and no break effects are sent, unlike Minecraft's
     * destroyBlock.
     */
    @Override
    public boolean destroyBlock(BlockPos pos, boolean drop) { return removeBlock(pos, false); }
    /** Every stored (non-air) block, for tests and the launcher. */
    public Map<BlockPos, BlockState> blocks() { return blocks; }

    /** Ray cast: walks the unit cells along the segment and stops at the first stored block that is not air. */
    public BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        Vec3 d = to.subtract(from);
        double len = d.length();
        // Samples points 1/8 block apart, so a cell crossed only between two samples is not seen;
        // Minecraft visits every crossed cell and tests each block's shape under the block mode,
        // which this ignores, treating stored blocks as full cubes.
        int steps = Math.max(1, (int) Math.ceil(len * 8));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(d.scale((double) i / steps));
            BlockPos bp = BlockPos.containing(p.x, p.y, p.z);
            if (bp.equals(last)) continue;
            BlockState st = getBlockState(bp);
            if (!st.isAir() && ctx.hits(st)) {
                Vec3 hit = new AABB(bp).clip(from, to).orElse(p);
                Direction face = last == null ? Direction.getNearest(-d.x, -d.y, -d.z)
                        : Direction.getNearest(last.getX() - bp.getX(), last.getY() - bp.getY(), last.getZ() - bp.getZ());
                return new BlockHitResult(hit, face, bp, last == null);
            }
            last = bp;
        }
        return BlockHitResult.miss(to, Direction.getNearest(d.x, d.y, d.z), BlockPos.containing(to.x, to.y, to.z));
    }
    public BlockHitResult m_45547_(ClipContext ctx) { return clip(ctx); }

    // ---- entities
    @Override
    public boolean addFreshEntity(Entity entity) {
        // Posts no EntityJoinLevelEvent, unlike Forge's server level, and finds duplicates by
        // equality rather than by UUID.
        if (entity == null || entities.contains(entity) || pending.contains(entity)) return false;
        if (ticking) pending.add(entity);
        else entities.add(entity);
        return true;
    }
    public List<Entity> getAllEntities() {
        List<Entity> l = new ArrayList<>(entities);
        l.addAll(pending);
        return l;
    }
    public Iterable<Entity> getEntities() { return getAllEntities(); }
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().intersects(box) && filter.test((T) e)) out.add((T) e);
        }
        return out;
    }
    @Override
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(e)) out.add(e);
        }
        return out;
    }
    @Override
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof Player p && !e.m_213877_()) out.add(p);
        return out;
    }
    public Entity getEntity(int id) {
        for (Entity e : getAllEntities()) if (e.m_19879_() == id) return e;
        return null;
    }
    public Entity m_6815_(int id) { return getEntity(id); }
    public Entity getEntity(UUID id) {
        for (Entity e : getAllEntities()) if (e.m_20148_().equals(id)) return e;
        return null;
    }

    // ---- effects without anything visible: counted only
    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { soundsPlayed++; }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { soundsPlayed++; }
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, x, y, z, sound, source, volume, pitch);
    }
    public void playSound(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) { soundsPlayed++; }
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) { soundsPlayed++; }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        playLocalSound(x, y, z, sound, source, volume, pitch, delayed);
    }
    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particlesSent++; }

    // ---- tick
    /** One tick: posts LevelTickEvent START, ticks each entity (dropping removed ones), posts END. */
    public void tick() {
        LogicalSide side = isClientSide ? LogicalSide.CLIENT : LogicalSide.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(side, TickEvent.Phase.START, this));
        // Only game time and entities advance here; Minecraft's server tick also runs weather, day
        // time and scheduled block and fluid ticks.
        gameTime++;
        ticking = true;
        try {
            for (Entity e : new ArrayList<>(entities)) {
                // Passengers are ticked like any other entity; Minecraft ticks them through their
                // vehicle.
                if (!e.m_213877_()) e.m_8119_();
            }
        } finally {
            ticking = false;
        }
        entities.addAll(pending);
        pending.clear();
        entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(side, TickEvent.Phase.END, this));
    }

    /**
     * Does nothing here; Minecraft's level closes its chunk source.
     */
    @Override
    public void close() {}
}
