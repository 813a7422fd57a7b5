// Stand-in for Minecraft's Blocks (not rebuilt here): the vanilla blocks this mod names, registered under minecraft: ids.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final Map<Block, ResourceLocation> IDS = new IdentityHashMap<>();

    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air()));
    public static final Block f_50016_ = AIR;
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F, 6F)));
    public static final Block f_50069_ = STONE;
    /**
     * Tied to no fluid, unlike Minecraft's water, a LiquidBlock for Fluids.WATER.
     */
    public static final Block WATER = register("water", new LiquidBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WATER).noCollission().strength(100F).liquid().replaceable()));
    public static final Block f_49990_ = WATER;
    public static final Block SNOW = register("snow", new SnowLayerBlock(BlockBehaviour.Properties.of().mapColor(MapColor.SNOW).replaceable().forceSolidOff().strength(0.1F).sound(SoundType.SNOW)));
    public static final Block f_50125_ = SNOW;
    /**
     * A plain Block here, so nothing melts or ages; Minecraft makes ice an IceBlock and frosted
     * ice a FrostedIceBlock.
     */
    public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.ICE).friction(0.98F).strength(0.5F).sound(SoundType.GLASS).noOcclusion()));
    public static final Block f_50126_ = ICE;
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(BlockBehaviour.Properties.of().mapColor(MapColor.ICE).friction(0.98F).strength(0.5F).sound(SoundType.GLASS).noOcclusion()));
    public static final Block f_50354_ = FROSTED_ICE;

    static ResourceLocation idOf(Block b) { return IDS.get(b); }

    private static Block register(String path, Block block) {
        ResourceLocation id = new ResourceLocation("minecraft", path);
        IDS.put(block, id);
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }
}
