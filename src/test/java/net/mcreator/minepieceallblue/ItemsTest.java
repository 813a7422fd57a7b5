/*
 * Exercises this addon's items against a test Host: registry and creative-tab coverage, sword
 * right-click techniques and their cooldowns, weapon stats written during inventory ticks, the
 * devil fruit loot modifier, eating fruits, equipping clothes, armour models and the Shamrock gate
 * on techniques. Every test builds a fresh Host and drives its server player directly. The helpers
 * route actions the way the game does: use holds a stack and fires the game mode's use call, and
 * cooldown reads back how many ticks remain. endTechnique puts the base mod's skill state back to
 * idle between uses in one test, so each later use starts from the state a finished technique
 * leaves.
 */
package net.mcreator.minepieceallblue;

import static net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModTabs;
import net.mcreator.minepieceallblue.procedures.SkillTestProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Items, tabs, weapons, clothes and the devil fruit loot, as the host uses them. */
class ItemsTest {
	/**
	 * Loot table id given both to the LootContext and to modifyLoot; the loot test shows the devil
	 * fruit modifier acts on drops from this table.
	 */
	private static final ResourceLocation TABLE = new ResourceLocation("minecraft:blocks/stone");

	/**
	 * The six fruits this addon adds; callers only iterate it or test membership, so the order
	 * carries no meaning.
	 */
	private static List<Item> fruits() {
		return List.of(ITEM_DEVIL_FRUIT_DOKU_DOKU.get(), ITEM_DEVIL_FRUIT_BARI_BARI.get(), ITEM_DEVIL_FRUIT_GAS_GAS.get(), ITEM_DEVIL_FRUIT_NIDHOGGR.get(), ITEM_DEVIL_FRUIT_CLEAR.get(),
				ITEM_DEVIL_FRUIT_SNOW.get());
	}

	/**
	 * Throws IllegalStateException when the base mod's variables capability is absent, so a
	 * missing attachment fails the test at this point instead of surfacing later as a null.
	 */
	private static MinepieceModVariables.PlayerVariables vars(Player p) {
		return p.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	/** The player right-clicks (sneaking or not) with this stack in the main hand, through the host's game mode. */
	private static void use(ServerPlayer p, ItemStack stack, boolean sneak) {
		p.m_21008_(InteractionHand.MAIN_HAND, stack);
		// The sneaking flag is set before the use call so the item's code sees it during that same
		// use; Ragnir and Cerberus pick a technique on a sneaking use and start it on a normal
		// one.
		p.m_20260_(sneak);
		p.f_8941_.m_6261_(p, p.m_9236_(), stack, InteractionHand.MAIN_HAND);
	}

	/** Ticks left on the item's cooldown. */
	private static int cooldown(Player p, Item item) {
		// Raises t from 0 until the cooldown query with t as its second argument reports nothing
		// left; an item with no cooldown returns 0 at once, and a fresh 200-tick cooldown returns
		// 200.
		int t = 0;
		while (p.m_36335_().m_41521_(item, t) > 0)
			t++;
		return t;
	}

	/** A technique started by an item ends as the base mod ends it: "skill" back to 0, SKILL gone. */
	private static void endTechnique(Player p) {
		// Both halves are cleared because a later use in the same test relies on neither the
		// "skill" value nor the SKILL effect being left over.
		p.getPersistentData().m_128347_("skill", 0);
		p.m_21195_(MinepieceModMobEffects.SKILL.get());
	}

	@Test
	void everyItemIsRegisteredAndShownInATabAndTheFruitsAreFoodInTheFruitTag() throws Exception {
		// Built only for its setup; the rest of the test reads registries and the static
		// Host.TABS.
		new Host();
		Set<Item> shown = new HashSet<>();
		for (RegistryObject<CreativeModeTab> tab : MinepieceAllBlueModTabs.REGISTRY.getEntries()) {
			tab.get().listDisplayItems().forEach(s -> shown.add(s.m_41720_()));
			// A tab's icon item counts as shown even when it is absent from the tab's display
			// list.
			shown.add(tab.get().m_40787_().m_41720_());
		}
		// Entries the host recorded for one vanilla tab also count, so items this mod adds to a
		// vanilla tab are not reported as missing.
		Host.TABS.get(CreativeModeTabs.f_256731_.location()).getEntries().forEach(s -> shown.add(s.m_41720_()));
		// Pins the registry size; adding or removing an item means updating this number.
		assertEquals(51, REGISTRY.getEntries().size());
		for (RegistryObject<Item> item : REGISTRY.getEntries()) {
			// Identity, not equality: the RegistryObject must resolve to the very instance held by
			// Forge's item registry.
			assertSame(item.get(), ForgeRegistries.ITEMS.getValue(item.getId()), item.getId().toString());
			assertTrue(shown.contains(item.get()), item.getId() + " is in no tab");
		}
		for (Item fruit : fruits()) {
			// Checks the base mod's minepiece:devil_fruit tag.
			assertTrue(new ItemStack(fruit).m_204117_(ItemTags.create(new ResourceLocation("minepiece", "devil_fruit"))), fruit.toString());
			assertTrue(fruit.m_41472_());
			assertEquals(1, fruit.m_41459_());
		}
	}

	@Test
	void rightClickingTheSwordsStartsTheirTechniquesWithTheirCooldowns() throws Exception {
		ServerPlayer p = new Host().player;
		use(p, new ItemStack(ITEM_BLUE_SWORD.get()), false);
		// The value the blue sword writes into "skill" when its technique starts.
		assertEquals(3055, p.getPersistentData().m_128459_("skill"));
		assertTrue(p.m_21023_(MinepieceModMobEffects.SKILL.get()));
		assertEquals(200, cooldown(p, ITEM_BLUE_SWORD.get()));

		endTechnique(p);
		ItemStack ragnir = new ItemStack(ITEM_RAGNIR.get());
		// A sneaking use only chooses a technique: "skill" stays 0 and the choice is stored as
		// ID_Skill on the stack itself.
		use(p, ragnir, true);
		assertEquals(0, p.getPersistentData().m_128459_("skill"));
		assertEquals(1, ragnir.m_41784_().m_128459_("ID_Skill"));
		use(p, ragnir, false);
		// The same value that the skill-tick test treats as character 112, slot 3.
		assertEquals(11253, p.getPersistentData().m_128459_("skill"));
		assertEquals(200, cooldown(p, ITEM_RAGNIR.get()));

		endTechnique(p);
		// 102 is the value the character buttons give Shamrock, and Cerberus techniques require
		// it.
		vars(p).PlayerSkill1 = 102;
		ItemStack cerberus = new ItemStack(ITEM_CERBERUS.get());
		use(p, cerberus, true);
		// The sneaking use announces the selected technique in a chat message; only the end of its
		// text is checked.
		assertTrue(p.messages.get(p.messages.size() - 1).getString().endsWith("Cerberus Assault"));
		use(p, cerberus, false);
		assertEquals(11058, p.getPersistentData().m_128459_("skill"));
		// Longer than the swords' 200; the creative test below expects only 20 for the same
		// technique.
		assertEquals(500, cooldown(p, ITEM_CERBERUS.get()));
	}

	@Test
	void heldWeaponsGetTheirStatsFromTheirInventoryTick() throws Exception {
		Host host = new Host();
		ItemStack cerberus = new ItemStack(ITEM_CERBERUS.get()), fragarach = new ItemStack(ITEM_FRAGARACH.get()), blue = new ItemStack(ITEM_BLUE_SWORD.get()),
				ragnir = new ItemStack(ITEM_RAGNIR.get());
		host.player.m_21008_(InteractionHand.MAIN_HAND, cerberus);
		host.player.m_21008_(InteractionHand.OFF_HAND, fragarach);
		// These two stacks are read back from inventory slots 1 and 2 below, next to the held
		// Cerberus.
		host.player.m_150109_().m_36054_(blue);
		host.player.m_150109_().m_36054_(ragnir);
		// A single tick is enough for the inventory tick to write the stats.
		host.tick(1);
		assertEquals(List.of(0.25, 0.0, 0.0, "slash_red"), stats(cerberus, "slash_color"));
		assertEquals(List.of(0.5, 0.75, 0.5, "slash_black"), stats(fragarach, "slash_color"));
		assertEquals(List.of(0.0, 0.0, 0.0, "flame"), stats(host.player.m_150109_().m_8020_(1), "color3"));
		// Ragnir's stack has no tag at all after the tick, which is how the test shows it was left
		// alone.
		assertFalse(host.player.m_150109_().m_8020_(2).m_41782_(), "Ragnir is not one of the procedure's weapons");
	}

	/**
	 * Power is checked first because a missing numeric key reads as 0 from a compound tag, which
	 * would let a stack without stats look like one with zero stats. The colour key differs per
	 * weapon (slash_color or color3).
	 */
	private static List<Object> stats(ItemStack stack, String colour) {
		assertTrue(stack.m_41784_().m_128441_("Power"));
		return List.of(stack.m_41784_().m_128459_("Power"), stack.m_41784_().m_128459_("Reach"), stack.m_41784_().m_128459_("Knockback"), stack.m_41784_().m_128461_(colour));
	}

	@Test
	void theDevilFruitPoolSwapsSixInTwentySixDropsForOneOfOurFruitsAndLeavesEmptyDropsEmpty() throws Exception {
		Host host = new Host();
		// A fixed seed of 42 makes all 2600 rolls repeatable, so the ratio check cannot flake.
		RandomSource random = RandomSource.m_216335_(42);
		LootContext context = new LootContext(host.level, random, 0, Map.of(), TABLE);
		// An empty drop list is passed through without a fruit being added.
		assertTrue(LootModifierManager.modifyLoot(TABLE, new ObjectArrayList<>(), context).isEmpty());
		int rolls = 2600, swapped = 0;
		Set<Item> seen = new HashSet<>();
		for (int i = 0; i < rolls; i++) {
			// A fresh two-stack drop each roll; a swapped drop comes back as one fruit, which the
			// size check on the next lines relies on.
			ObjectArrayList<ItemStack> drop = new ObjectArrayList<>(List.of(new ItemStack(MinepieceModItems.SABER.get(), 3), new ItemStack(MinepieceModItems.SABER.get())));
			ObjectArrayList<ItemStack> out = LootModifierManager.modifyLoot(TABLE, drop, context);
			// A roll counts as swapped when its first stack is no longer a saber.
			if (out.get(0).m_41720_() != MinepieceModItems.SABER.get()) {
				assertEquals(1, out.size());
				assertTrue(fruits().contains(out.get(0).m_41720_()));
				seen.add(out.get(0).m_41720_());
				swapped++;
			}
		}
		// 6 of our fruits over a base pool of 20: 6/26 of the drops.
		assertEquals(6.0 / 26, swapped / (double) rolls, 0.02);
		// Over 2600 rolls every one of the six fruits has to turn up at least once.
		assertEquals(6, seen.size());
	}

	@Test
	void eatingOneOfTheFruitsMakesAPlayerWithoutAFruitItsUser() throws Exception {
		ServerPlayer p = new Host().player;
		for (Item fruit : List.of(ITEM_DEVIL_FRUIT_SNOW.get(), ITEM_DEVIL_FRUIT_GAS_GAS.get())) {
			// The use starts eating and completeUsingItem finishes it at once, so no ticks are
			// needed.
			use(p, new ItemStack(fruit), false);
			p.completeUsingItem(InteractionHand.MAIN_HAND);
			// Each fruit is consumed, including the second one that does not take effect.
			assertTrue(p.m_21205_().m_41619_());
		}
		// Only the first fruit eaten sets PlayerDevilFruit; a player who already has a fruit keeps
		// it.
		assertSame(ITEM_DEVIL_FRUIT_SNOW.get(), vars(p).PlayerDevilFruit.m_41720_());
	}

	@Test
	void aPieceOfClothingIsWornInItsSlot() throws Exception {
		ServerPlayer p = new Host().player;
		use(p, new ItemStack(CLOTHES_LOKI_HELMET.get()), false);
		assertSame(CLOTHES_LOKI_HELMET.get(), p.m_6844_(EquipmentSlot.HEAD).m_41720_());
		// Equipping moves the stack out of the hand rather than copying it.
		assertTrue(p.m_21205_().m_41619_());
	}

	@Test
	void everyWornPieceHandsTheClientItsOwnArmourModel() throws Exception {
		Host host = new Host();
		for (RegistryObject<Item> item : REGISTRY.getEntries())
			if (item.get() instanceof ArmorItem armour) {
				// The default extensions hand back the original (null here): the piece's own model is not null.
				assertNotNull(IClientItemExtensions.of(armour).getHumanoidArmorModel(host.clientPlayer, new ItemStack(armour), armour.m_40402_(), null), item.getId().toString());
			}
	}

	@Test
	void cerberusAssaultIsForShamrockOnlyNotWhileUnleashedAndShortInCreative() throws Exception {
		ServerPlayer p = new Host().player;
		ItemStack cerberus = new ItemStack(ITEM_CERBERUS.get());
		// ID_Skill is set by hand without PlayerSkill1, so the player is not Shamrock: nothing
		// starts and no cooldown is set.
		cerberus.m_41784_().m_128347_("ID_Skill", 1);
		use(p, cerberus, false);
		assertEquals(0, p.getPersistentData().m_128459_("skill"));
		assertFalse(p.m_36335_().m_41519_(ITEM_CERBERUS.get()));

		vars(p).PlayerSkill1 = 102;
		// While CERBERUS_UNLEASHED is active the technique does not start, even for Shamrock.
		p.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get(), 100, 0));
		use(p, cerberus, false);
		assertEquals(0, p.getPersistentData().m_128459_("skill"));

		p.m_21195_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get());
		// In creative the same technique starts, but with a 20-tick cooldown instead of 500.
		p.f_8941_.m_143473_(GameType.CREATIVE);
		use(p, cerberus, false);
		assertEquals(11058, p.getPersistentData().m_128459_("skill"));
		assertEquals(20, cooldown(p, ITEM_CERBERUS.get()));
	}

	@Test
	void shamrockTechniquesTakeTheModsSwordsAsSwords() throws Exception {
		ServerPlayer p = new Host().player;
		vars(p).PlayerSkill1 = 102;
		// With no sword held the check fails, so each pass below comes from the held sword.
		assertFalse(SkillTestProcedure.execute(p, 4));
		for (RegistryObject<Item> sword : List.of(ITEM_BLUE_SWORD, ITEM_ICE_SABER, ITEM_CERBERUS, ITEM_FRAGARACH, ITEM_RAGNIR)) {
			p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword.get()));
			assertTrue(SkillTestProcedure.execute(p, 4), sword.getId().toString());
		}
	}
}
