// Stand-in for Minecraft's ImageButton (not rebuilt here): a button drawn from a texture sheet (the blit is only logged).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    protected final ResourceLocation f_94223_;
    protected final int f_94224_;
    protected final int f_94225_;
    protected final int f_94226_;
    protected final int f_94227_;
    protected final int f_94228_;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation texture, OnPress onPress) {
        this(x, y, width, height, xTexStart, yTexStart, height, texture, 256, 256, onPress);
    }

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, OnPress onPress) {
        this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, 256, 256, onPress);
    }

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int texWidth,
            int texHeight, OnPress onPress) {
        this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, texWidth, texHeight, onPress, Component.m_237119_());
    }

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int texWidth,
            int texHeight, OnPress onPress, Component message) {
        super(x, y, width, height, message, onPress);
        this.f_94223_ = texture;
        this.f_94224_ = xTexStart;
        this.f_94225_ = yTexStart;
        this.f_94226_ = yDiffTex;
        this.f_94227_ = texWidth;
        this.f_94228_ = texHeight;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Picks the texture row: with yTexStart 0 and yDiffTex 20, v is 40 when inactive, 20 when
        // hovered and 0 otherwise. Minecraft also uses the hover row when the button is focused;
        // this stub looks only at the mouse.
        int v = f_94225_ + (!f_93623_ ? 2 * f_94226_ : f_93622_ ? f_94226_ : 0);
        graphics.m_280163_(f_94223_, getX(), getY(), f_94224_, v, f_93618_, f_93619_, f_94227_, f_94228_);
    }

    public ResourceLocation texture() {
        return f_94223_;
    }
}
