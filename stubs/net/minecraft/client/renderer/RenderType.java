// Stand-in for Minecraft's RenderType (not rebuilt here): a named render state, optionally with a texture; nothing is drawn.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();
    private final String name;
    private final ResourceLocation texture;
    private final boolean translucent;

    protected RenderType(String name, ResourceLocation texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    private static RenderType of(String name, ResourceLocation texture, boolean translucent) {
        return CACHE.computeIfAbsent(texture == null ? name : name + "[" + texture + "]", k -> new RenderType(name, texture, translucent));
    }

    public static RenderType m_110451_() { return of("solid", null, false); }
    public static RenderType m_110457_() { return of("cutout", null, false); }
    public static RenderType m_110466_() { return of("translucent", null, true); }
    public static RenderType m_110458_(ResourceLocation t) { return of("entity_cutout_no_cull", t, false); }
    public static RenderType m_110473_(ResourceLocation t) { return of("entity_translucent", t, true); }
    public static RenderType m_110488_(ResourceLocation t) { return of("eyes", t, true); }

    public static RenderType solid() { return m_110451_(); }
    public static RenderType cutout() { return m_110457_(); }
    public static RenderType translucent() { return m_110466_(); }
    public static RenderType eyes(ResourceLocation t) { return m_110488_(t); }

    public String name() {
        return name;
    }

    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }

    /**
     * Two instances are equal here whenever their name and texture match; Minecraft's RenderType
     * keeps identity equality and relies on its cached factory results instead.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }
}
