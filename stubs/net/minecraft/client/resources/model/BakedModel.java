// Stand-in for Minecraft's BakedModel (not rebuilt here): a baked model; the members this mod and its wrapper call.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;

public interface BakedModel {
    ItemOverrides m_7343_();

    /**
     * These four flags are abstract in the game's BakedModel; this stub gives each a fixed
     * default.
     */
    default boolean m_7541_() {
        return true;
    }

    default boolean m_7539_() {
        return false;
    }

    default boolean m_7547_() {
        return true;
    }

    default boolean m_7521_() {
        return false;
    }

    /** A plain baked model made from a model file id: no quads, plain overrides. */
    final class Simple implements BakedModel {
        public final net.minecraft.resources.ResourceLocation source;

        public Simple(net.minecraft.resources.ResourceLocation source) {
            this.source = source;
        }

        @Override
        public ItemOverrides m_7343_() {
            return ItemOverrides.f_111734_;
        }

        @Override
        public String toString() {
            return "BakedModel{" + source + "}";
        }
    }
}
