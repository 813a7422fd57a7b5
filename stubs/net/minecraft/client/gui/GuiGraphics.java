// Stand-in for Minecraft's GuiGraphics (not rebuilt here): a pose stack, and a log of what would be drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    /** Stand-in: one line per draw call, e.g. "blit minepiece_all_blue:textures/x.png 10 20 0.0 0.0 16 16 16 16". */
    public final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() {
        return pose;
    }

    public PoseStack pose() {
        return m_280168_();
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height + " " + texWidth + " " + texHeight);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        m_280163_(texture, x, y, u, v, width, height, texWidth, texHeight);
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        // The two colours are left out of the log, so only the rectangle drawn can be checked.
        drawn.add("gradient " + x1 + " " + y1 + " " + x2 + " " + y2);
    }
}
