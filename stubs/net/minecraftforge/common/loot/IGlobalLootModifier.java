// Stand-in for Forge's IGlobalLootModifier (not rebuilt here): changes a generated drop list; carries its codec.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

public interface IGlobalLootModifier {
	/** The "conditions" array, read from JSON through the stand-in condition reader (decoding only, like the stand-in Codec). */
	Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of("loot conditions", LootItemConditions::fromJsonArray);

	ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

	Codec<? extends IGlobalLootModifier> codec();
}
