// Stand-in for Minecraft's BlockBehaviour (not rebuilt here): block properties and the per-state questions the mod asks.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { entityInside(state, level, pos, entity); }
    public boolean skipRendering(BlockState state, BlockState adjacent, Direction side) { return false; }
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) { return skipRendering(state, adjacent, side); }
    /**
     * Follows canOcclude here; Minecraft lets skylight through when the shape is not a full block
     * and the state holds no fluid.
     */
    public boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return !properties.canOcclude; }
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return propagatesSkylightDown(state, level, pos); }
    /**
     * Always 0.2 here; Minecraft gives 0.2 only when the collision shape is a full block, else
     * 1.0.
     */
    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return 0.2F; }
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return getShadeBrightness(state, level, pos); }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos) {
        // A full cube for any block with collision here; Minecraft uses the block's own shape.
        return properties.hasCollision ? Shapes.block() : Shapes.empty();
    }

    /** (state, level, pos) -> boolean, as the block properties take it. */
    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public SoundType soundType = SoundType.STONE;
        public float destroyTime, explosionResistance, speedFactor = 1F, jumpFactor = 1F, friction = 0.6F;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public boolean hasCollision = true, canOcclude = true, replaceable, forceSolidOn, forceSolidOff, isAir, liquid, randomTicks;
        /**
         * True for every state here; Minecraft's default asks whether the collision shape is a
         * full block.
         */
        public StatePredicate isRedstoneConductor = (s, l, p) -> true;

        public static Properties of() { return new Properties(); }
        public static Properties m_284310_() { return of(); }
        public static Properties copy(BlockBehaviour b) {
            Properties p = new Properties(), o = b.properties;
            p.mapColor = o.mapColor; p.soundType = o.soundType; p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance;
            p.speedFactor = o.speedFactor; p.jumpFactor = o.jumpFactor; p.friction = o.friction; p.pushReaction = o.pushReaction;
            p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.replaceable = o.replaceable; p.isAir = o.isAir; p.liquid = o.liquid;
            p.isRedstoneConductor = o.isRedstoneConductor;
            return p;
        }

        public Properties mapColor(MapColor c) { mapColor = c; return this; }
        public Properties m_284180_(MapColor c) { return mapColor(c); }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties m_60918_(SoundType s) { return sound(s); }
        public Properties strength(float f) { return strength(f, f); }
        public Properties m_60978_(float f) { return strength(f); }
        public Properties strength(float time, float resistance) { destroyTime = time; explosionResistance = Math.max(0, resistance); return this; }
        public Properties speedFactor(float f) { speedFactor = f; return this; }
        public Properties m_60956_(float f) { return speedFactor(f); }
        public Properties friction(float f) { friction = f; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        public Properties m_278166_(PushReaction r) { return pushReaction(r); }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties m_280170_() { return replaceable(); }
        public Properties forceSolidOff() { forceSolidOff = true; forceSolidOn = false; return this; }
        public Properties m_280574_() { return forceSolidOff(); }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties m_60955_() { return noOcclusion(); }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties isRedstoneConductor(StatePredicate p) { isRedstoneConductor = p; return this; }
        public Properties m_60971_(StatePredicate p) { return isRedstoneConductor(p); }
        /**
         * Also drops collision and occlusion and marks the block replaceable here; Minecraft's
         * air() sets only the air flag.
         */
        public Properties air() { isAir = true; hasCollision = false; canOcclude = false; replaceable = true; return this; }
        public Properties liquid() { liquid = true; return this; }
    }

    /** One block with one value per property; equal when block and values are equal. */
    public abstract static class BlockStateBase {
        protected final Block owner;
        protected final Map<Property<?>, Comparable<?>> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        protected abstract BlockState with(Map<Property<?>, Comparable<?>> values);

        public Block getBlock() { return owner; }
        public Block m_60734_() { return getBlock(); }
        public boolean is(Block block) { return owner == block; }
        public boolean m_60713_(Block block) { return is(block); }
        public boolean is(TagKey<Block> tag) { return owner.builtInRegistryId() != null && tag.contains(owner.builtInRegistryId()); }
        public boolean m_204336_(TagKey<Block> tag) { return is(tag); }
        public boolean isAir() { return owner.properties().isAir; }
        public boolean m_60795_() { return isAir(); }
        public boolean canOcclude() { return owner.properties().canOcclude; }
        public boolean m_60815_() { return canOcclude(); }
        public boolean isSolid() {
            Properties p = owner.properties();
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff) return false;
            // Minecraft judges this from the collision shape's size, not from the air, liquid and
            // collision flags used here.
            return !p.isAir && !p.liquid && p.hasCollision;
        }
        public boolean m_280555_() { return isSolid(); }
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return owner.properties().destroyTime; }
        public float m_60800_(BlockGetter level, BlockPos pos) { return getDestroySpeed(level, pos); }
        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive((BlockState) this, level, pos); }
        public boolean m_60710_(LevelReader level, BlockPos pos) { return canSurvive(level, pos); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.getCollisionShape((BlockState) this, level, pos); }
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos); }

        public Collection<Property<?>> getProperties() { return values.keySet(); }
        public Collection<Property<?>> m_61147_() { return getProperties(); }
        public <T extends Comparable<T>> T getValue(Property<T> p) {
            Comparable<?> v = values.get(p);
            if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
            return p.getValueClass().cast(v);
        }
        public <T extends Comparable<T>> T m_61143_(Property<T> p) { return getValue(p); }
        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
            if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
            if (!p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + owner);
            // Builds a new state object on each call, equal to others by value; Minecraft hands
            // back one shared instance per value combination, compared by identity.
            Map<Property<?>, Comparable<?>> m = new java.util.LinkedHashMap<>(values);
            m.put(p, v);
            return with(m);
        }
        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) { return setValue(p, v); }

        @Override
        public boolean equals(Object o) { return o instanceof BlockStateBase b && b.owner == owner && b.values.equals(values); }
        @Override
        public int hashCode() { return Objects.hash(System.identityHashCode(owner), values); }
        @Override
        public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
    }
}
