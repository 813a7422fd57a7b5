// Stand-in for Minecraft's ItemRenderer (not rebuilt here): item drawing is not done; the last stack asked for is kept.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    private ItemStack lastRendered;

    /** Stand-in: records the stack a renderer asked to draw. */
    public void render(ItemStack stack) {
        this.lastRendered = stack;
    }
}
