// Stand-in for Minecraft's BuiltInRegistries (not rebuilt here): views over the Forge registries that hold the content.
package net.minecraft.core.registries;

import java.util.Iterator;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new View<>(Registries.ITEM, () -> ForgeRegistries.ITEMS);
    public static final Registry<Item> f_257033_ = ITEM;
    public static final Registry<Block> BLOCK = new View<>(Registries.BLOCK, () -> ForgeRegistries.BLOCKS);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new View<>(Registries.ENTITY_TYPE, () -> ForgeRegistries.ENTITY_TYPES);

    private record View<T>(ResourceKey<? extends Registry<T>> key, Supplier<IForgeRegistry<T>> source) implements Registry<T> {
        @Override
        public T get(ResourceLocation id) { return source.get().getValue(id); }
        @Override
        public ResourceLocation getKey(T value) { return source.get().getKey(value); }
        @Override
        public boolean containsKey(ResourceLocation id) { return source.get().containsKey(id); }
        @Override
        public Iterator<T> iterator() { return source.get().getValues().iterator(); }
    }
}
