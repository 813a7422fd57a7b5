// Stand-in helper (no counterpart in the host): reads tag contents from data/<ns>/tags/<registry dir>/<path>.json
// on the context class loader's class path ("values" list, "#tag" references, {"id":..} entries), cached per tag.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public final class TagData {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    private TagData() {}

    /** registry: e.g. minecraft:item; tag: the tag id; id: the entry id. */
    public static boolean contains(ResourceLocation registry, ResourceLocation tag, ResourceLocation id) {
        return values(registry, tag).contains(id);
    }

    public static Set<ResourceLocation> values(ResourceLocation registry, ResourceLocation tag) {
        String k = registry + "|" + tag;
        Set<ResourceLocation> s = CACHE.get(k);
        if (s == null) {
            s = load(registry, tag, new HashSet<>());
            CACHE.put(k, s);
        }
        return s;
    }

    /** Forget the cache (e.g. after a test put new data files on the class path). */
    public static void clear() { CACHE.clear(); }

    public static String directory(ResourceLocation registry) {
        return switch (registry.getPath()) {
            case "item" -> "items";
            case "block" -> "blocks";
            case "entity_type" -> "entity_types";
            case "fluid" -> "fluids";
            case "game_event" -> "game_events";
            default -> registry.getPath();
        };
    }

    private static Set<ResourceLocation> load(ResourceLocation registry, ResourceLocation tag, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        // A tag already visited in this load adds nothing, so a cycle ends quietly, whereas
        // Minecraft's tag loader reports a cyclic reference as an error.
        if (!seen.add(tag)) return out;
        String file = "data/" + tag.getNamespace() + "/tags/" + directory(registry) + "/" + tag.getPath() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = TagData.class.getClassLoader();
        try {
            Enumeration<URL> urls = cl.getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) out.clear();
                    JsonArray values = o.has("values") ? o.getAsJsonArray("values") : new JsonArray();
                    for (JsonElement e : values) {
                        // The required flag of an {"id":..} entry is ignored and no entry is
                        // checked against a registry, whereas Minecraft drops missing optional
                        // entries and fails the tag on a missing required one.
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(load(registry, new ResourceLocation(v.substring(1)), seen));
                        else out.add(new ResourceLocation(v));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag file " + file, e);
        }
        return out;
    }
}
