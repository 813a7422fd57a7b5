/*
 * A global loot modifier that can replace a non-empty drop with one of this mod's devil fruits.
 * The register handler adds its codec under minepiece_all_blue:devil_fruit_pool. Loot modifier
 * data then supplies the conditions and base_pool_size, and doApply decides on each roll whether
 * to swap the drop.
 */
package net.mcreator.minepieceallblue;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DevilFruitLoot {

	/**
	 * Items in this tag are narrowed down to this mod's namespace each time loot is rolled.
	 */
	private static final TagKey<Item> DEVIL_FRUIT = TagKey.m_203882_(Registries.f_256913_,
			new ResourceLocation("minepiece", "devil_fruit"));

	private DevilFruitLoot() {
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, helper ->
				helper.register(new ResourceLocation("minepiece_all_blue", "devil_fruit_pool"), DevilFruitPoolModifier.CODEC.get()));
	}

	public static final class DevilFruitPoolModifier extends LootModifier {
		/**
		 * Memoized, so registration and codec() hand out the same codec instance.
		 */
		public static final Supplier<Codec<DevilFruitPoolModifier>> CODEC = Suppliers.memoize(() ->
				RecordCodecBuilder.create(inst -> codecStart(inst)
						.and(Codec.INT.fieldOf("base_pool_size").forGetter(m -> m.basePoolSize))
						.apply(inst, DevilFruitPoolModifier::new)));

		private final int basePoolSize;

		public DevilFruitPoolModifier(LootItemCondition[] conditions, int basePoolSize) {
			super(conditions);
			this.basePoolSize = basePoolSize;
		}

		@Override
		protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
			// An empty drop stays empty, because only an existing drop can be replaced.
			if (generatedLoot.isEmpty())
				return generatedLoot;
			List<Item> ours = new ArrayList<>();
			for (Holder<Item> holder : BuiltInRegistries.f_257033_.m_206058_(DEVIL_FRUIT)) {
				ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(holder.m_203334_());
				if ("minepiece_all_blue".equals(id.m_135827_()))
					ours.add(holder.m_203334_());
			}
			if (ours.isEmpty())
				return generatedLoot;
			// Each of our fruits is one slot next to basePoolSize other slots, so the drop is
			// replaced with chance ours/total. For example, a base of 10 and 2 fruits give a total
			// of 12, and only rolls 0 or 1 of 12 replace the drop. A negative base counts as 0,
			// which means the drop is always replaced.
			int total = Math.max(this.basePoolSize, 0) + ours.size();
			if (context.m_230907_().m_188503_(total) >= ours.size())
				return generatedLoot;
			// The whole drop, including any other stacks, becomes a single stack of one fruit
			// picked uniformly from ours.
			ObjectArrayList<ItemStack> replaced = new ObjectArrayList<>();
			replaced.add(new ItemStack(ours.get(context.m_230907_().m_188503_(ours.size()))));
			return replaced;
		}

		@Override
		public Codec<? extends IGlobalLootModifier> codec() {
			return CODEC.get();
		}
	}
}
