/*
 * Casts each routed fruit slot from a real player in a fresh Host and checks what the cast leaves
 * behind: an owned summon, an effect, an attachment, damage to a second player or a changed block.
 * user builds the Host and equips the fruit, start writes the skill number and turns SKILL on, and
 * cast, nidhoggr and gomu chain the two. The host and p fields are set by user, so every other
 * helper except on needs user to run first. owned and skillOn then read the world after the host
 * has ticked. The last two tests check the routing's limits: NPCs casting their own numbers, and
 * Gomu below Gear 4.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import com.mojang.authlib.GameProfile;

import net.mcreator.minepiece.entity.FistEntity;
import net.mcreator.minepiece.entity.TornadoEntity;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.entity.*;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModBlocks;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.procedures.TransformNidhoggrProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraftforge.fml.loading.Host;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import org.junit.jupiter.api.Test;

/**
 * Each slot of each fruit in MinePieceFruitTechniqueRegistryProcedure, run from the base mod's SKILL tick
 * (CursedTechniqueOnPotionActiveTickProcedure, joined to FruitTechniqueRouting by its mixin).
 */
class FruitTechniquesTest {
	/**
	 * Set by user, or directly by the NPC test; the helpers that read these fields are valid only
	 * after that.
	 */
	private Host host;
	private ServerPlayer p;

	/** A fresh host whose player has eaten the fruit and uses its powers (the base mod's variables). */
	private ServerPlayer user(Supplier<? extends Item> fruit) throws Exception {
		host = new Host();
		p = host.player;
		// Both the eaten fruit and the switch to use its powers are written to the base mod's
		// variables.
		MinepieceModVariables.PlayerVariables vars = p.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
		vars.PlayerDevilFruit = new ItemStack(fruit.get());
		vars.UseDevilAbilities = true;
		return p;
	}

	/** Casts the slot as the base mod starts it: "skill" = slot + 50 (PlayerSkill1 0) and the SKILL effect on. */
	private ServerPlayer start(int slot) {
		// A slot of 21 stores 71, the value the Gear 4 test later expects to find unchanged.
		p.getPersistentData().m_128347_("skill", slot + 50);
		// SKILL lasts 1000 ticks, longer than any test runs, so its loss during a test means the
		// slot ended the skill.
		p.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), 1000, 0));
		return p;
	}

	private ServerPlayer cast(Supplier<? extends Item> fruit, int slot) throws Exception {
		user(fruit);
		return start(slot);
	}

	/** The user of the fruit, in the Nidhoggr form its slots need (TransformNidhoggrProcedure), casting the slot. */
	private ServerPlayer nidhoggr(int slot) throws Exception {
		// The transform runs before the skill is set, so the slot starts in Nidhoggr form; the
		// assert fails early if the transform did not take.
		TransformNidhoggrProcedure.execute(user(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR));
		assertTrue(CAAMApi.hasAttachment(p, "minepiece_all_blue:nidhoggr"));
		return start(slot);
	}

	/** The user of the base mod's Gomu Gomu at the given GEAR amplifier (1 Gear 2, 3 Gear 4), casting the slot. */
	private ServerPlayer gomu(int gear, int slot) throws Exception {
		// GEAR is added before start, so the slot is cast already in that gear.
		user(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU).m_7292_(on(MinepieceModMobEffects.GEAR.get(), gear));
		return start(slot);
	}

	private static MobEffectInstance on(MobEffect effect, int amplifier) {
		// 6000 ticks outlast every test, so the effect stays in place throughout.
		return new MobEffectInstance(effect, 6000, amplifier);
	}

	/** A second player standing at x, y, z, to be hit. */
	private ServerPlayer victim(double x, double y, double z) {
		// A separate ServerPlayer with a random UUID and the default full health of 20, which the
		// damage tests compare against.
		ServerPlayer v = new ServerPlayer(host.server, host.level, new GameProfile(UUID.randomUUID(), "Victim"));
		v.m_6034_(x, y, z);
		host.level.addFreshEntity(v);
		return v;
	}

	/** The live entities of the type that the caster summoned (their persistent OWNER_UUID). */
	private <T extends Entity> List<T> owned(Class<T> type) {
		// Removed entities are skipped, and ownership is read from the persistent OWNER_UUID
		// string, so an entity without that key never counts.
		return host.level.getAllEntities().stream().filter(type::isInstance).map(type::cast)
				.filter(e -> !e.m_213877_() && p.m_20149_().equals(e.getPersistentData().m_128461_("OWNER_UUID"))).toList();
	}

	private boolean skillOn() {
		// True while the skill still runs; a slot that finishes removes SKILL.
		return p.m_21023_(MinepieceModMobEffects.SKILL.get());
	}

	// ---- Doku Doku

	@Test
	void dokuPoisonGasBulletBurstsVenomWhereTheBubbleHits() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU, 21);
		// The victim stands six blocks along z.
		ServerPlayer v = victim(0.5, 0, 6);
		host.tick(1);
		// After one tick the bubble exists and names the caster as its owner.
		assertEquals(p, owned(PoisonGasBubbleEntity.class).get(0).m_19749_());
		// Six more ticks bring the venom to the victim, and the skill has ended.
		host.tick(6);
		assertTrue(v.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
		assertFalse(skillOn());
	}

	@Test
	void dokuVenomHydraSendsOutAHydraWhoseTrailGrowsTheFloorsVenom() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU, 22);
		host.tick(1);
		HydraEntity hydra = owned(HydraEntity.class).get(0);
		// Slot 22's hydra starts with cnt5 0, unlike slot 23's path hydra, whose cnt5 is 1.
		assertEquals(0, hydra.getPersistentData().m_128459_("cnt5"));
		// A stone floor under one venom layer, all around the hydra.
		BlockPos at = BlockPos.containing(hydra.m_20182_());
		// Lays a 9 by 9 stone floor, each block topped with one venom layer: 81 layers in all.
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++) {
				host.level.setBlock(at.offset(x, -1, z), Blocks.f_50069_.m_49966_(), 3);
				host.level.setBlock(at.offset(x, 0, z), MinepieceAllBlueModBlocks.VENOM.get().m_49966_(), 3);
			}
		host.tick(1);
		int layers = 0;
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++) {
				// Growth must stay inside the layer block, never stacking a new block on top.
				assertTrue(host.level.getBlockState(at.offset(x, 1, z)).isAir(), "nothing on top of the layer");
				layers += host.level.getBlockState(at.offset(x, 0, z)).m_61143_(SnowLayerBlock.f_56581_);
			}
		// More than 81 layers after one tick means at least one column grew under the hydra.
		assertTrue(layers > 81, "a layer grew");
	}

	@Test
	void dokuPoisonousPathSendsAPathHydraThatBurstsAndEndsTheSkill() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU, 23);
		ServerPlayer v = victim(0.5, 0, 3);
		host.tick(1);
		// cnt5 of 1 marks this hydra as the path variant.
		assertEquals(1, owned(HydraEntity.class).get(0).getPersistentData().m_128459_("cnt5"));
		// Within 21 ticks the path hydra must poison the victim three blocks away and be gone, and
		// the skill must have ended.
		host.tick(20);
		assertTrue(v.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
		assertTrue(owned(HydraEntity.class).isEmpty());
		assertFalse(skillOn());
	}

	@Test
	void dokuPoisonCloudLeavesACloud() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU, 24);
		host.tick(40);
		assertEquals(1, owned(PoisonCloudEntity.class).size());
	}

	@Test
	void dokuJudgementOfHellTransformsAfterAHeldZ() throws Exception {
		// PRESS_Z is held from the cast onward.
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU, 25).getPersistentData().m_128379_("PRESS_Z", true);
		host.tick(40);
		assertTrue(p.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()));
		assertFalse(skillOn());
	}

	@Test
	void dokuCancelSlotEndsJudgementOfHell() throws Exception {
		user(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU).m_7292_(on(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get(), 0));
		start(26).getPersistentData().m_128379_("PRESS_Z", true);
		// With Judgement of Hell already on, slot 26 with Z held must remove it within 60 ticks.
		host.tick(60);
		assertFalse(p.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_JUDGEMENT_OF_HELL.get()));
	}

	// ---- Bari Bari

	@Test
	void bariBarrierCrashPushesABarrier() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI, 21);
		host.tick(5);
		assertEquals(1, owned(BarrierEntity.class).size());
	}

	@Test
	void bariBarrierBullPutsOnTheBull() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI, 22);
		host.tick(2);
		assertTrue(CAAMApi.hasAttachment(p, "minepiece_all_blue:barrier_bull"));
	}

	@Test
	void bariHomageGodFistGivesItsEffect() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI, 23);
		host.tick(2);
		assertTrue(p.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get()));
	}

	@Test
	void bariPistolHitsAround() throws Exception {
		// Slot 24 is cast with Homage God Fist already active.
		user(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI).m_7292_(on(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get(), 0));
		start(24);
		ServerPlayer v = victim(0.5, 0, 3);
		host.tick(80);
		// Any drop below 20, the victim's full health, counts as a hit.
		assertTrue(v.m_21223_() < 20F);
	}

	// ---- Gas Gas

	@Test
	void gasGastanetBlowsUpAroundTheTarget() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS, 22);
		ServerPlayer v = victim(0.5, 0, 5);
		host.tick(80);
		assertTrue(v.m_21223_() < 20F);
	}

	@Test
	void gasBlueSwordGivesTheSword() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS, 23);
		host.tick(1);
		// The sword may sit anywhere in the main inventory, not only in hand.
		assertTrue(p.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41720_() == MinepieceAllBlueModItems.ITEM_BLUE_SWORD.get()));
	}

	@Test
	void gasRobeFistThrowsAGasFist() throws Exception {
		// The gas robe is on before slot 24, as it is before slot 25 in the next test.
		user(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS).m_7292_(on(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get(), 0));
		start(24);
		// Within 30 ticks the caster must own at least one of the base mod's fist entities.
		host.tick(30);
		assertFalse(owned(FistEntity.class).isEmpty());
	}

	@Test
	void gasGastilleBurnsDownItsBeam() throws Exception {
		user(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS).m_7292_(on(MinepieceAllBlueModMobEffects.EFFECT_GAS_ROBE.get(), 0));
		start(25);
		ServerPlayer v = victim(0.5, 0, 8);
		host.tick(80);
		assertTrue(v.m_21223_() < 20F);
	}

	@Test
	void gasAirlessWorldLeavesAFieldThatWeakensWhoIsInIt() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS, 26);
		ServerPlayer v = victim(4, 0, 4);
		// The field must exist by tick 11, and the victim at (4, 0, 4) must be weakened by tick
		// 21.
		host.tick(11);
		assertEquals(1, owned(AirlessWorldEntity.class).size());
		host.tick(10);
		assertTrue(v.m_21023_(MobEffects.WEAKNESS));
	}

	// ---- Nidhoggr

	@Test
	void nidhoggrThunderWorldLeavesAFieldAndItsBeamHitsATargetOnItsPath() throws Exception {
		nidhoggr(21);
		ServerPlayer v = victim(0.5, 0, 12);
		// The victim, 12 blocks along z, is hit within 22 ticks; the field must exist by tick 60.
		host.tick(22);
		assertTrue(v.m_21223_() < 20F, "the beam, before the field");
		host.tick(38);
		assertFalse(owned(ThunderWorldEntity.class).isEmpty());
	}

	@Test
	void nidhoggrRagnaGoArrowLoosesAGreatArrow() throws Exception {
		nidhoggr(22);
		host.tick(1);
		assertEquals(p, owned(FrozenLightningGreatArrowEntity.class).get(0).m_19749_());
	}

	@Test
	void nidhoggrRagnaJinheimStrikesNearbyTargets() throws Exception {
		nidhoggr(23);
		// Builds a stone column at x 0, z 12 from y −2 to 29, and the victim stands one block in
		// front of it at z 11.
		for (int y = -2; y < 30; y++)
			host.level.setBlock(new BlockPos(0, y, 12), Blocks.f_50069_.m_49966_(), 3);
		ServerPlayer v = victim(0.5, 0, 11);
		host.tick(120);
		assertTrue(v.m_21223_() < 20F);
	}

	// ---- Clear Clear

	@Test
	void clearTrueTransparentTurnsTheUserTransparent() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_CLEAR, 21);
		host.tick(1);
		assertTrue(p.m_21023_(MinepieceAllBlueModMobEffects.TRANSPARENT.get()));
	}

	// ---- Snow Snow

	@Test
	void snowBunnyLaunchesAPairOfBunnies() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW, 21);
		host.tick(3);
		assertEquals(2, owned(SnowBunnyEntity.class).size());
	}

	@Test
	void snowStormSendsOutASnowTornado() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW, 22);
		host.tick(12);
		// The base mod's tornado must carry the SnowStorm flag in its persistent data.
		assertTrue(owned(TornadoEntity.class).get(0).getPersistentData().m_128471_("SnowStorm"));
	}

	@Test
	void snowIceTrailFreezesTheWaterUnderTheUser() throws Exception {
		cast(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW, 23);
		// Water at (1, −1, 0) must be ice after one tick.
		host.level.setBlock(new BlockPos(1, -1, 0), Blocks.f_49990_.m_49966_(), 3);
		host.tick(1);
		assertEquals(Blocks.f_50126_, host.level.m_8055_(new BlockPos(1, -1, 0)).m_60734_());
	}

	// ---- Gomu Gomu (the base mod's fruit): Gear 4 (GEAR amplifier 3) and Gear 2 (amplifier 1)

	@Test
	void gomuGear4OverheadRunsHereNotInTheBaseMod() throws Exception {
		gomu(3, 21);
		host.tick(2);
		// 71 is slot 21 plus 50, so two ticks later the skill number is untouched and SKILL is
		// still on.
		assertEquals(71, p.getPersistentData().m_128459_("skill"));
		assertTrue(skillOn());
	}

	@Test
	void gomuKingKongGrowsAnArm() throws Exception {
		// King Kong is cast with Z held.
		gomu(3, 22).getPersistentData().m_128379_("PRESS_Z", true);
		host.tick(5);
		assertFalse(owned(BounceManArmEntity.class).isEmpty());
	}

	@Test
	void gomuGear2RedHawkRaisesAFlameArm() throws Exception {
		// Gear 2 is amplifier 1.
		gomu(1, 23);
		host.tick(2);
		assertFalse(owned(RedHawkArmEntity.class).isEmpty());
	}

	@Test
	void gomuGear4RhinoSchneiderRamsForward() throws Exception {
		gomu(3, 23);
		ServerPlayer v = victim(0.5, 0, 6);
		host.tick(80);
		assertTrue(v.m_21223_() < 20F);
	}

	@Test
	void gomuKongGunGatlingFiresAnArmBarrage() throws Exception {
		gomu(3, 24);
		host.tick(20);
		// More than one arm within 20 ticks shows a barrage rather than a single punch.
		assertTrue(owned(BounceManArmEntity.class).size() > 1);
	}

	// ---- Rules of the routing

	@Test
	void npcFruitUsersCastTheirAiNumbersAndCharacterTechniquesKeepPriority() throws Exception {
		host = new Host();
		MagellanEntity magellan = MinepieceAllBlueModEntities.MAGELLAN.get().m_20615_(host.level);
		LokiEntity loki = MinepieceAllBlueModEntities.LOKI.get().m_20615_(host.level);
		for (LivingEntity npc : List.of(magellan, loki)) {
			host.level.addFreshEntity(npc);
			// The NPCs get their AI numbers directly, not slot + 50: Magellan 22 and Loki 10053.
			npc.getPersistentData().m_128347_("skill", npc == magellan ? 22 : 10053);
			npc.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), 1000, 0));
		}
		// Two ticks; Magellan's hydra is then found by his UUID in its OWNER_UUID data.
		host.tick(2);
		// Magellan's Doku Doku slot 22 as AIMagellanProcedure starts it: a hydra of his.
		assertTrue(host.level.getAllEntities().stream().anyMatch(e -> e instanceof HydraEntity && magellan.m_20149_().equals(e.getPersistentData().m_128461_("OWNER_UUID"))));
		// Loki eats Nidhoggr, yet his character slot 3 (Loki Stomp) is not ended by the fruit.
		assertTrue(loki.m_21023_(MinepieceModMobEffects.SKILL.get()));
		// Loki's character technique number 10053 is left as it was, with SKILL still on.
		assertEquals(10053, loki.getPersistentData().m_128459_("skill"));
	}

	@Test
	void gomuBelowGear4IsLeftToTheBaseMod() throws Exception {
		gomu(1, 22).getPersistentData().m_128379_("PRESS_Z", true);
		host.tick(2);
		// Under Gear 2, slot 22 with Z held leaves no addon arm, and two ticks later the skill
		// number is back to 0.
		assertTrue(owned(BounceManArmEntity.class).isEmpty());
		assertEquals(0, p.getPersistentData().m_128459_("skill"));
	}
}
