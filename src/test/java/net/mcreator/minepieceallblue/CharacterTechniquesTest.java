/*
 * Drives the add-on's character techniques and forms through a host world. Each test builds a
 * fresh world with a character or fruit, writes the same "skill" number and SKILL effect the base
 * mod would, ticks the host, then checks health, effects, spawned entities, attributes or
 * attachments. All helpers share the host and player fields, and every call to character or fruit
 * replaces them, so a test that switches fruit starts over in a new world. press drives the
 * technique key directly instead of ticking.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import net.mcreator.hakminepiece.network.HakminepieceModVariables;
import net.mcreator.hakminepiece.procedures.PlayerTransformProcedure;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.ResetCounterProcedure;
import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Host;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.player.PlayerVisualsCapability;
import org.junit.jupiter.api.Test;

/**
 * Each slot of each character in MinePieceCharacterTechniqueRegistryProcedure (PlayerSkill1 100-112), run from the base
 * mod's SKILL tick; then the rules and forms around them: selection, passives, the Covenant, the scabbard, the
 * transforms through the second base mod's transform key, the Gas Robe / Judgement of Hell toggles and the barrier guard.
 */
class CharacterTechniquesTest {
	/**
	 * Set by character(); every other helper reads these fields, so they are valid only after a
	 * test has called character() or fruit().
	 */
	private Host host;
	private ServerPlayer player;

	/** A fresh world whose player is the character, holding the item (or nothing). */
	private MinepieceModVariables.PlayerVariables character(int id, Supplier<? extends Item> mainHand) throws Exception {
		// A new host on each call drops every entity, effect and variable of the previous world.
		host = new Host();
		player = host.player;
		// Placed at (0, 64, 0) with yaw and pitch 0, which target() relies on for what is in
		// front.
		player.m_7678_(0, 64, 0, 0, 0);
		if (mainHand != null)
			player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(mainHand.get()));
		MinepieceModVariables.PlayerVariables vars = vars(player);
		// PlayerSkill1 picks the character; fruit() passes 0 for a player with no character.
		vars.PlayerSkill1 = id;
		return vars;
	}

	private static MinepieceModVariables.PlayerVariables vars(LivingEntity entity) {
		// Gives null when the capability is absent, so a caller would fail with a
		// NullPointerException rather than an assertion.
		return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Starts slot of the character as the base mod does (counters reset, "skill" = id*100 + slot (+50), SKILL on) and ticks. */
	private void cast(int id, int slot, int ticks) {
		// Counters are reset first so an earlier cast in the same world does not carry into this
		// one.
		ResetCounterProcedure.execute(player);
		// Slots above 2 get the 50 offset: Imu slot 3 gives 10100 + 3 + 50 = 10153 and fruit slot
		// 21 gives 71, and both reduce to their slot again modulo 50.
		player.getPersistentData().m_128347_("skill", id * 100 + slot + (slot > 2 ? 50 : 0));
		// 2000 ticks is far longer than any test ticks, so only the technique itself can end SKILL
		// early.
		player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), 2000, 0, false, false));
		host.tick(ticks);
	}

	/** A second player standing in front of the player (who looks along +z). */
	private ServerPlayer target(double distance) {
		// A real player rather than a mob, so damage is read from the same health fields as the
		// user's.
		ServerPlayer target = new ServerPlayer(host.server, host.level, new GameProfile(UUID.randomUUID(), "Target"));
		// A positive distance puts the target in front along +z and a negative one behind; the
		// barrier test uses both.
		target.m_7678_(0, 64, distance, 0, 0);
		host.level.addFreshEntity(target);
		return target;
	}

	private boolean ended() {
		// A technique counts as ended only when "skill" is 0 and SKILL is gone; either one alone
		// is not enough.
		return player.getPersistentData().m_128459_("skill") == 0 && !player.m_21023_(MinepieceModMobEffects.SKILL.get());
	}

	@Test
	void lokiStompLeapsDivesAndHitsAround() throws Exception {
		character(100, null);
		ServerPlayer target = target(3);
		cast(100, 3, 60);
		// Health below maximum shows that the hit landed on a target three blocks away.
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(ended());
	}

	@Test
	void lokiIronThunderHammerStrikesWithRagnir() throws Exception {
		character(100, MinepieceAllBlueModItems.ITEM_RAGNIR);
		ServerPlayer target = target(4);
		cast(100, 4, 120);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(ended());
	}

	@Test
	void lokiPrimordialWorldStrikesAroundOnRelease() throws Exception {
		character(100, null);
		ServerPlayer target = target(4);
		// Only two ticks: the strike on release must already have landed and ended by then.
		cast(100, 5, 2);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(ended());
	}

	@Test
	void imuOmenIsPutOnTheUserAndTheEmptySlotsEnd() throws Exception {
		character(101, null);
		cast(101, 3, 2);
		// Slot 3 leaves OMEN on the user and ends within the same two ticks.
		assertTrue(player.m_21023_(MinepieceAllBlueModMobEffects.OMEN.get()));
		assertTrue(ended());
		// Slots 4 and 5 have no content: the technique ends at once.
		for (int slot : new int[] {4, 5}) {
			cast(101, slot, 2);
			assertTrue(ended(), "slot " + slot);
		}
	}

	@Test
	void baseModTechniquesOfShamrockAndWhitebeardKeepRunningUnderTheSkillTick() throws Exception {
		// Slots handed to the base mod's techniques (kick, projectile slash, assault, Mihawk bullet;
		// overhead strikes): the SKILL tick runs them instead of ending the technique.
		character(102, null);
		// Pairs of character and slot in one reused world; PlayerSkill1 is switched for each pair,
		// and cast() resets counters between them.
		for (int[] cast : new int[][] {{102, 3}, {102, 4}, {102, 5}, {102, 6}, {103, 4}, {103, 5}}) {
			vars(player).PlayerSkill1 = cast[0];
			cast(cast[0], cast[1], 3);
			// After 3 ticks "skill" or SKILL remains, which shows the base technique kept running
			// instead of the cast being cleared.
			assertFalse(ended(), cast[0] + " slot " + cast[1]);
		}
		// Whitebeard slot 3 ("attack9") names no base technique here: it ends at once.
		vars(player).PlayerSkill1 = 103;
		cast(103, 3, 2);
		assertTrue(ended());
	}

	@Test
	void shamrockAbyssOpensAGateAndTeleports() throws Exception {
		character(102, null);
		cast(102, 7, 12);
		// At least one gate is required rather than an exact count; the user's z moving off 0
		// shows the teleport.
		assertTrue(count(AbyssGateEntity.class) >= 1);
		assertNotEquals(0, player.m_20189_(), 1e-6);
	}

	@Test
	void shamrockBlackLightningDashesAndSlashes() throws Exception {
		character(102, MinepieceAllBlueModItems.ITEM_CERBERUS);
		ServerPlayer target = target(5);
		// Cerberus is held because the dash is one of the sword slots the key guards.
		cast(102, 9, 40);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(ended());
	}

	@Test
	void shamrockCerberusHoundIsSummonedAndUnleashed() throws Exception {
		character(102, MinepieceAllBlueModItems.ITEM_CERBERUS);
		cast(102, 10, 16);
		// Exactly one hound, so the 16 ticks of the cast must not summon a second one.
		assertEquals(1, count(CerberusHoundEntity.class));
		assertTrue(player.m_21023_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get()));
		assertTrue(ended());
	}

	@Test
	void cerberusAssaultLaunchesThreeHeadsAllAtTheTarget() throws Exception {
		character(110, MinepieceAllBlueModItems.ITEM_CERBERUS);
		ServerPlayer target = target(20);
		// PRESS_Z is set before the cast, so the assault runs with the key held.
		player.getPersistentData().m_128379_("PRESS_Z", true);
		cast(110, 8, 60);
		List<Entity> heads = host.level.getAllEntities().stream().filter(CerberusEntity.class::isInstance).toList();
		// Three heads, and each stores in "z_pos" the z it aims at, which must equal the target's
		// z of 20.
		assertEquals(3, heads.size());
		for (Entity head : heads)
			assertEquals(target.m_20189_(), head.getPersistentData().m_128459_("z_pos"), 1e-6);
	}

	@Test
	void houndWithATargetLaunchesAHeadOfItsOwnerByItself() throws Exception {
		character(102, null);
		CerberusHoundEntity hound = new CerberusHoundEntity(MinepieceAllBlueModEntities.CERBERUS_HOUND.get(), host.level);
		hound.m_7678_(0, 64, 4, 0, 0);
		// The hound is tied to the player only through OWNER_UUID in its persistent data.
		hound.getPersistentData().m_128359_("OWNER_UUID", player.m_20149_());
		host.level.addFreshEntity(hound);
		ServerPlayer target = target(12);
		// Giving the hound a target is what starts its own cast; neither the key nor cast() is
		// used.
		hound.m_6710_(target);
		// Waits up to 400 ticks for "skill" 11153, which is 111 * 100 + 3 + 50 in cast()'s scheme,
		// then 6 more ticks for the head to appear.
		EntitiesTest.tickUntil(host, 400, () -> hound.getPersistentData().m_128459_("skill") == 11153);
		host.tick(6);
		CerberusEntity head = (CerberusEntity) host.level.getAllEntities().stream().filter(CerberusEntity.class::isInstance).findFirst().orElseThrow();
		// The head's owner is the player, not the hound that launched it.
		assertEquals(player.m_20149_(), head.getPersistentData().m_128461_("OWNER_UUID"));
		host.tick(24);
		// After 24 more ticks the hound's "skill" is back to 0 and the target has taken damage.
		assertEquals(0, hound.getPersistentData().m_128459_("skill"));
		assertTrue(target.m_21223_() < target.m_21233_());
	}

	@Test
	void ragnirFrostMistHitsInFront() throws Exception {
		character(112, MinepieceAllBlueModItems.ITEM_RAGNIR);
		ServerPlayer target = target(4);
		cast(112, 3, 30);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertTrue(ended());
	}

	// ---- rules the techniques rest on

	@Test
	void theTechniqueKeySkipsTheSlotsSkillTestBlocks() throws Exception {
		// Every press runs in the same world; before each one only the held item, an effect or
		// PlayerSkill1 changes.
		character(100, null);
		// Loki's Iron Thunder Hammer (4) needs Ragnir in the main hand.
		assertEquals(5, press(3));
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(MinepieceAllBlueModItems.ITEM_RAGNIR.get()));
		assertEquals(4, press(3));
		// Imu's omen (3) cannot be taken again while OMEN lasts.
		vars(player).PlayerSkill1 = 101;
		player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.OMEN.get(), 100, 0));
		// While OMEN lasts, the key goes from 1 to 4 and passes over 3.
		assertEquals(4, press(1));
		// Shamrock's sword techniques (4-6, 9, 10) need a sword; the hound (10) also Cerberus and no unleashed hound.
		vars(player).PlayerSkill1 = 102;
		player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		// With an empty hand the key jumps from 3 past the sword slots 4 to 6 and lands on 7.
		assertEquals(7, press(3));
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get()));
		assertEquals(10, press(9));
		player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get(), 100, 0));
		// With the hound unleashed, 10 is blocked too and the selection wraps round to 1.
		assertEquals(1, press(9));
		// The Cerberus Assault pseudo-character (110) needs Cerberus in the main hand.
		vars(player).PlayerSkill1 = 110;
		assertEquals(8, press(1));
		player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
		// Without Cerberus, slot 8 of 110 is blocked and the selection comes back to 1.
		assertEquals(1, press(1));
	}

	/** Presses the base mod's technique key with the slot selected; returns the slot then selected. */
	private double press(int selected) {
		// Only PlayerSelectNumber is set; the rules read the held item and the effects from the
		// live player.
		vars(player).PlayerSelectNumber = selected;
		KeyChangeTechniqueOnKeyPressedProcedure.execute(host.level, player);
		// Read back as a double, so the assertions compare it with whole numbers widened to
		// doubles.
		return vars(player).PlayerSelectNumber;
	}

	@Test
	void lokiGetsHisSpeedAndLevelStatsWhichLeaveWithTheCharacter() throws Exception {
		// PlayerLevel is 11 before ticking, and the stats are checked after 60 ticks rather than
		// at once.
		character(100, null).PlayerLevel = 11;
		host.tick(60);
		// The speed modifier is looked up by the LOKI_SPEED id.
		assertNotNull(player.m_21051_(Attributes.f_22279_).m_22111_(LOKI_SPEED));
		// At level 11 the f_22284_ attribute totals 13.
		assertEquals(13, player.m_21051_(Attributes.f_22284_).m_22115_());
		vars(player).PlayerSkill1 = 101;
		// Two ticks after the switch to Imu, the modifier with that id is gone.
		host.tick(2);
		assertNull(player.m_21051_(Attributes.f_22279_).m_22111_(LOKI_SPEED));
	}

	/**
	 * Must equal the id the speed modifier is added under, or the lookups above find nothing.
	 */
	private static final UUID LOKI_SPEED = UUID.fromString("76957fa0-472c-3c25-bec4-e3cc415eac3b");

	@Test
	void shamrocksCovenantRevivesOnceAMinute() throws Exception {
		character(102, null);
		ServerPlayer killer = target(2);
		// A 1000-point hit from another player would be lethal, and the Covenant keeps the player
		// alive.
		player.m_6469_(player.m_269291_().m_269333_(killer), 1000);
		assertTrue(player.m_6084_());
		// Health is set to 35% of maximum; for a maximum of 20 that is 7.
		assertEquals(0.35F * player.m_21233_(), player.m_21223_(), 1e-4);
		assertTrue(player.m_21023_(MinepieceAllBlueModMobEffects.COVENANT_SPENT.get()));
		// While COVENANT_SPENT lasts, a second lethal hit kills.
		player.m_6469_(player.m_269291_().m_269333_(killer), 2000);
		assertFalse(player.m_6084_());
	}

	@Test
	void shamrockWearsTheCerberusScabbardWhileCarryingCerberus() throws Exception {
		character(102, null);
		// The second base mod's sheath flag is on, but it is not enough without Cerberus.
		player.getCapability(HakminepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new).logic_shealth = true;
		host.tick(1);
		assertFalse(CAAMApi.hasAttachment(player, "minepiece_all_blue:cerberus_shealth"));
		// Index 9 of the main item list is outside the hotbar, so Cerberus is carried but not
		// held.
		player.m_150109_().f_35974_.set(9, new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get()));
		host.tick(1);
		// The attachment takes its texture from the sword.
		assertEquals("minepiece_all_blue:textures/entities/cerberus.png", PlayerVisualsCapability.store(player).get().attachments.get("minepiece_all_blue:cerberus_shealth").texture);
	}

	// ---- transforms (the second base mod's transform key, PlayerTransformProcedure)

	@Test
	void gomuGear3TransformsIntoGear4AndLeavesItWhenTheGearEnds() throws Exception {
		fruit(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU).PlayerBounty = 1000000;
		// The player, then the base mod's East Blue Luffy NPC.
		for (LivingEntity luffy : List.of(player, EntitiesTest.spawn(host, MinepieceModEntities.LUFFY_EAST_BLUE, 5, 64, 0))) {
			// GEAR starts at level 2, and the transform raises it to 3, adds the bounce_man
			// attachment and sets FORM to 1.
			luffy.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 6000, 2));
			PlayerTransformProcedure.execute(host.level, luffy);
			assertEquals(3, luffy.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_());
			assertTrue(CAAMApi.hasAttachment(luffy, "minepiece_all_blue:bounce_man"));
			assertEquals(1, form(luffy));
			// Removing GEAR and ticking once must undo the whole form: the attachment, TRANSPARENT
			// and FORM.
			luffy.m_21195_(MinepieceModMobEffects.GEAR.get());
			host.tick(1);
			assertFalse(CAAMApi.hasAttachment(luffy, "minepiece_all_blue:bounce_man"));
			assertFalse(luffy.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get()));
			assertEquals(0, form(luffy));
		}
	}

	@Test
	void nidhoggrEaterSneaksIntoTheFormAndTransformsBack() throws Exception {
		fruit(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR);
		PlayerTransformProcedure.execute(host.level, player);
		// Without sneaking, the transform key does nothing for this fruit.
		assertFalse(CAAMApi.hasAttachment(player, "minepiece_all_blue:nidhoggr"));
		player.m_20260_(true);
		PlayerTransformProcedure.execute(host.level, player);
		assertTrue(CAAMApi.hasAttachment(player, "minepiece_all_blue:nidhoggr"));
		assertEquals(1, form(player));
		player.m_20260_(false);
		// One tick passes after sneaking stops, before the second key press turns the form off.
		host.tick(1);
		PlayerTransformProcedure.execute(host.level, player);
		assertFalse(CAAMApi.hasAttachment(player, "minepiece_all_blue:nidhoggr"));
		assertFalse(player.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get()));
		assertEquals(0, form(player));
	}

	@Test
	void aStartAnimationHitOnTheNidhoggrFormPunchesInsteadOfHurting() throws Exception {
		fruit(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR);
		player.m_20260_(true);
		PlayerTransformProcedure.execute(host.level, player);
		float health = player.m_21223_();
		// Damage of the start_animation type from the base mod's namespace.
		player.m_6469_(player.m_269291_().source(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minepiece", "start_animation"))), 4);
		// Health must be exactly unchanged, and the attachment's punch_left animation must play
		// instead.
		assertEquals(health, player.m_21223_());
		assertTrue(CAAMApi.isAttachmentAnimPlaying(player, "minepiece_all_blue:nidhoggr", "punch_left"));
	}

	// ---- fruit toggles and guards

	@Test
	void castingGasRobeAgainTakesItOffAndAnEarlyReleaseOfJudgementRefunds() throws Exception {
		fruit(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS).UseDevilAbilities = true;
		// With Z held, a first cast puts the robe on and a second cast with Z held takes the robe
		// and its attachment off.
		fruitCast(21, true, 20);
		assertTrue(player.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get()));
		fruitCast(21, true, 20);
		assertFalse(player.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get()));
		assertFalse(CAAMApi.hasAttachment(player, "minepiece_all_blue:gas_robe"));

		// A new world: fruit() replaces host and player, so the gas robe state above is gone.
		MinepieceModVariables.PlayerVariables vars = fruit(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU);
		vars.UseDevilAbilities = true;
		vars.PlayerSelectCost = 1000;
		// Z is not held and only 2 ticks pass, so the cast is released early.
		fruitCast(25, false, 2);
		// PlayerEnergy reads 1000 afterwards, the cost that was set, and the effect was never
		// applied.
		assertEquals(1000, vars.PlayerEnergy);
		assertFalse(player.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()));
		assertTrue(ended());
	}

	@Test
	void aRaisedBarrierStopsAttacksFromTheFrontOnly() throws Exception {
		fruit(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI).UseDevilAbilities = true;
		// Five ticks with Z held raise the barrier.
		fruitCast(25, true, 5);
		ServerPlayer front = target(6), behind = target(-6);
		player.m_6469_(player.m_269291_().m_269333_(front), 4);
		// A 4-point hit from the front leaves health exactly at maximum.
		assertEquals(player.m_21233_(), player.m_21223_());
		player.m_6469_(player.m_269291_().m_269333_(behind), 4);
		assertTrue(player.m_21223_() < player.m_21233_());
	}

	/** A fresh world whose player has eaten the fruit (the base mod's PlayerDevilFruit). */
	private MinepieceModVariables.PlayerVariables fruit(Supplier<? extends Item> fruit) throws Exception {
		// Character 0, so no character technique interferes with the fruit slots.
		MinepieceModVariables.PlayerVariables vars = character(0, null);
		vars.PlayerDevilFruit = new ItemStack(fruit.get());
		return vars;
	}

	/** Starts the fruit slot as the base mod does ("skill" = slot + 50, SKILL on), Z held or not, and ticks. */
	private void fruitCast(int slot, boolean holdZ, int ticks) {
		player.getPersistentData().m_128379_("PRESS_Z", holdZ);
		// Character id 0, so cast() writes slot + 50: slot 25 gives 75, which is 25 modulo 50.
		cast(0, slot, ticks);
	}

	private static double form(LivingEntity entity) {
		// Reads the base mod's FORM attribute; the tests treat 0 as no form.
		return entity.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_();
	}

	private int count(Class<?> type) {
		// Counts every entity of the type in the server level, including any left by earlier casts
		// in the same world.
		return (int) host.level.getAllEntities().stream().filter(type::isInstance).count();
	}
}
