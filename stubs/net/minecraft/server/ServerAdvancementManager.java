// Stand-in for Minecraft's ServerAdvancementManager (not rebuilt here): advancements read on demand from
// data/<ns>/advancements/<path>.json on the class path (their criteria names), or added by a test.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    public void add(Advancement a) { loaded.put(a.getId(), a); }

    public Advancement getAdvancement(ResourceLocation id) {
        if (id == null) return null;
        return loaded.computeIfAbsent(id, ServerAdvancementManager::read);
    }
    public Advancement m_136041_(ResourceLocation id) { return getAdvancement(id); }

    private static Advancement read(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ServerAdvancementManager.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the criteria names are kept, and parent, display, rewards and requirements are
            // ignored. A malformed file throws here, whereas Minecraft's data loader logs it and
            // skips it.
            List<String> criteria = new ArrayList<>(o.has("criteria") ? o.getAsJsonObject("criteria").keySet() : List.of());
            return new Advancement(id, criteria);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read advancement " + file, e);
        }
    }
}
