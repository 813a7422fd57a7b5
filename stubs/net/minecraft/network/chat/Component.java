// Stand-in for Minecraft's Component (not rebuilt here): text kept as a string (translatable keeps its key).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent m_237119_() { return empty(); }
}
