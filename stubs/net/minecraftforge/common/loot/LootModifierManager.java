// Stand-in for Forge's LootModifierManager (not rebuilt here): reads the global loot modifier JSONs from the
// class path and applies them, in the listed order, to a generated drop list.
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootModifierManager {
	private static Map<ResourceLocation, IGlobalLootModifier> modifiers;

	private LootModifierManager() {
	}

	/** Forge's hook: every loaded global loot modifier, in order, each seeing the previous one's result. */
	public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		context.setQueriedLootTableId(lootTableId);
		ObjectArrayList<ItemStack> loot = generatedLoot;
		for (IGlobalLootModifier modifier : getAllLootMods())
			loot = modifier.apply(loot, context);
		return loot;
	}

	public static synchronized List<IGlobalLootModifier> getAllLootMods() {
		if (modifiers == null)
			modifiers = load(Thread.currentThread().getContextClassLoader());
		return List.copyOf(modifiers.values());
	}

	public static synchronized Map<ResourceLocation, IGlobalLootModifier> getModifiers() {
		getAllLootMods();
		return Collections.unmodifiableMap(modifiers);
	}

	private static Map<ResourceLocation, IGlobalLootModifier> load(ClassLoader loader) {
		List<ResourceLocation> entries = new ArrayList<>();
		try {
			Enumeration<URL> lists = loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json");
			while (lists.hasMoreElements()) {
				JsonObject list = read(lists.nextElement()).getAsJsonObject();
				if (list.has("replace") && list.get("replace").getAsBoolean())
					entries.clear();
				for (JsonElement e : list.getAsJsonArray("entries")) {
					ResourceLocation id = new ResourceLocation(e.getAsString());
					entries.remove(id);
					entries.add(id);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read global_loot_modifiers.json", e);
		}
		Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
		for (ResourceLocation id : entries) {
			String path = "data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json";
			URL url = loader.getResource(path);
			if (url == null)
				throw new IllegalStateException("Missing loot modifier file " + path);
			JsonObject json = read(url).getAsJsonObject();
			ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
			Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
			if (codec == null)
				throw new IllegalStateException("No loot modifier serializer registered as " + type + " (used by " + id + ")");
			// A decode failure throws here; Forge logs a warning and leaves that modifier out.
			IGlobalLootModifier modifier = codec.parse(JsonOps.INSTANCE, json).result()
					.orElseThrow(() -> new IllegalStateException("Cannot decode loot modifier " + id + " from " + json));
			loaded.put(id, modifier);
		}
		return loaded;
	}

	private static JsonElement read(URL url) {
		try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + url, e);
		}
	}
}
