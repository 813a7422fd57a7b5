// Stand-in for Minecraft's ItemOverrides (not rebuilt here): picks the model for a stack; the plain one keeps the model.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemOverrides {
    public static final ItemOverrides f_111734_ = new ItemOverrides();
    public static final ItemOverrides EMPTY = f_111734_;

    public ItemOverrides() {
    }

    /**
     * Always the given model; Minecraft first tries its override rules.
     */
    public BakedModel m_173464_(BakedModel model, ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return model;
    }
}
