// Stand-in for Minecraft's LootItemConditions (not rebuilt here): reads the few condition types a loot modifier JSON uses.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class LootItemConditions {
	private LootItemConditions() {
	}

	/** A condition read from JSON: it keeps its JSON so that it can be written back. */
	public record JsonCondition(JsonObject json, Predicate<LootContext> test) implements LootItemCondition {
		@Override
		public boolean test(LootContext context) {
			return test.test(context);
		}
	}

	public static LootItemCondition[] fromJsonArray(JsonElement element) {
		if (element == null || element.isJsonNull())
			return new LootItemCondition[0];
		if (!element.isJsonArray())
			throw new IllegalArgumentException("conditions must be an array: " + element);
		List<LootItemCondition> list = new ArrayList<>();
		for (JsonElement e : element.getAsJsonArray())
			list.add(fromJson(e.getAsJsonObject()));
		return list.toArray(new LootItemCondition[0]);
	}

	public static LootItemCondition fromJson(JsonObject json) {
		String type = json.get("condition").getAsString();
		if (!type.contains(":"))
			type = "minecraft:" + type;
		Predicate<LootContext> test = switch (type) {
			case "minecraft:random_chance" -> {
				float chance = json.get("chance").getAsFloat();
				yield ctx -> ctx.m_230907_().m_188501_() < chance;
			}
			case "minecraft:killed_by_player" -> ctx -> ctx.m_78936_(LootContextParams.LAST_DAMAGE_PLAYER);
			case "minecraft:inverted" -> fromJson(json.getAsJsonObject("term")).negate();
			case "minecraft:any_of", "minecraft:alternative" -> {
				LootItemCondition[] terms = fromJsonArray(json.get("terms"));
				yield ctx -> {
					for (LootItemCondition t : terms)
						if (t.test(ctx))
							return true;
					return false;
				};
			}
			case "minecraft:all_of" -> {
				LootItemCondition[] terms = fromJsonArray(json.get("terms"));
				yield ctx -> {
					for (LootItemCondition t : terms)
						if (!t.test(ctx))
							return false;
					return true;
				};
			}
			case "forge:loot_table_id" -> {
				String id = json.get("loot_table_id").getAsString();
				yield ctx -> ctx.getQueriedLootTableId() != null && ctx.getQueriedLootTableId().toString().equals(id.contains(":") ? id : "minecraft:" + id);
			}
			// Other types Minecraft defines, such as match_tool or entity_properties, fail here
			// with an IllegalArgumentException.
			default -> throw new IllegalArgumentException("Unknown loot condition type " + type);
		};
		return new JsonCondition(json, test);
	}
}
