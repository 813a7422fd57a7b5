// Stand-in for Minecraft's RegistryAccess (not rebuilt here): one simple keyed registry per registry key; anyone may register
// values; damage types are read from data/<ns>/damage_type/<path>.json (message_id, exhaustion) when asked for.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private final Map<ResourceKey<?>, SimpleRegistry<?>> registries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> SimpleRegistry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // The game throws for a registry it does not have; this stub makes an empty one on first
        // request, and damage types are read from data files one by one as they are looked up.
        return (SimpleRegistry<T>) registries.computeIfAbsent(key, k -> k.equals(Registries.DAMAGE_TYPE)
                ? new SimpleRegistry<>(Registries.DAMAGE_TYPE, RegistryAccess::damageType)
                : new SimpleRegistry<>((ResourceKey<? extends Registry<T>>) key));
    }

    private static DamageType damageType(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (cl != null ? cl : RegistryAccess.class.getClassLoader()).getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(o.get("message_id").getAsString(), o.get("exhaustion").getAsFloat());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }
    public <T> SimpleRegistry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
}
