// Stand-in for Minecraft's Block (not rebuilt here): properties, a state definition and a default state.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.stateDefinition = builder.create(Block::firstState);
        registerDefaultState(stateDefinition.any());
    }

    private static BlockState firstState(Block b) {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : b.stateDefinition.getProperties()) values.put(p, p.getPossibleValues().iterator().next());
        return new BlockState(b, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { createBlockStateDefinition(builder); }

    protected final void registerDefaultState(BlockState state) { this.defaultState = state; }
    protected final void m_49959_(BlockState state) { registerDefaultState(state); }
    public final BlockState defaultBlockState() { return defaultState; }
    public final BlockState m_49966_() { return defaultBlockState(); }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    public StateDefinition<Block, BlockState> m_49965_() { return getStateDefinition(); }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { stepOn(level, pos, state, entity); }

    /** The registry id of this block (Forge block registry), or null before registration. */
    public ResourceLocation builtInRegistryId() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        if (id == null) id = Blocks.idOf(this);
        return id;
    }

    /** "block.<namespace>.<path>" from the registry id. */
    public String getDescriptionId() {
        // Recomputed on every call; Minecraft's caches it on the first call.
        ResourceLocation id = builtInRegistryId();
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
    public String m_7705_() { return getDescriptionId(); }

    /** The item registered under this block's id, else air. */
    @Override
    public Item m_5456_() {
        // Matches items by a shared id; Minecraft's asItem gives the block item registered for
        // this block, which need not share its id.
        ResourceLocation id = builtInRegistryId();
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        return item != null ? item : Items.AIR;
    }

    @Override
    public String toString() {
        ResourceLocation id = builtInRegistryId();
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
