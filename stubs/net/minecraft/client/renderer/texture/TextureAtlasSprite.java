// Stand-in for Minecraft's TextureAtlasSprite (not rebuilt here): a named sprite with its UV box; no texture data.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;
    private final float u0, u1, v0, v1;

    public TextureAtlasSprite(ResourceLocation name) {
        // Here a name alone gives the whole 0–1 UV square; the game's sprites take their box from
        // their place in the atlas.
        this(name, 0f, 1f, 0f, 1f);
    }

    public TextureAtlasSprite(ResourceLocation name, float u0, float u1, float v0, float v1) {
        this.name = name;
        this.u0 = u0;
        this.u1 = u1;
        this.v0 = v0;
        this.v1 = v1;
    }

    public float m_118409_() { return u0; }
    public float m_118410_() { return u1; }
    public float m_118411_() { return v0; }
    public float m_118412_() { return v1; }

    @Override
    public String toString() {
        return "Sprite{" + name + "}";
    }
}
