/*
 * Checks behaviour the addon adds to code from the base mod and the hakminepiece package by
 * calling their procedures, entities and screens directly and asserting outcomes that involve this
 * addon's items, effects, characters and entities. Every test builds a fresh Host, sets the
 * player's persistent data, capability variables or effects by hand, makes one call or runs a few
 * ticks, and then reads the result back. The vars helper reaches the base mod's player variables,
 * and gear reads the level of the GEAR effect; the number it returns matches the level given when
 * the effect is applied, so 2 after applying level 2.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import net.mcreator.hakminepiece.procedures.KeyChangeDevilFruitSkillOnPressedProcedure;
import net.mcreator.hakminepiece.procedures.PlayerTransformProcedure;
import net.mcreator.hakminepiece.procedures.SetFlyLogicProcedure;
import net.mcreator.hakminepiece.procedures.SkillChangeGear2Procedure;
import net.mcreator.minepiece.client.gui.SelectTechniqueScreen;
import net.mcreator.minepiece.entity.KaidouEntity;
import net.mcreator.minepiece.entity.model.KaidouModel;
import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.AIDevilFruitUserProcedure;
import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.EffectProcedure;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.ReturnDevilFruitEatenProcedure;
import net.mcreator.minepiece.world.inventory.SelectTechniqueMenu;
import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.procedures.FormScaleApplierProcedure;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Host;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

class MixinsTest {
	static MinepieceModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new);
	}

	/**
	 * Callers always apply GEAR first; the applied level is what comes back, for example 2 after
	 * the effect is applied with level 2.
	 */
	static int gear(LivingEntity entity) {
		return entity.m_21124_(MinepieceModMobEffects.GEAR.get()).m_19564_();
	}

	@Test
	void areaBreakerSparesTaggedAndListedBlocks() throws Exception {
		Host host = new Host();
		// Three neighbours of the origin: one plain, one named in ProtectedBlocks and one in the
		// protected tag. A BlockRange of 1 reaches them all.
		BlockPos stone = new BlockPos(0, 10, 0), listed = new BlockPos(1, 10, 0), tagged = new BlockPos(0, 10, 1);
		host.level.setBlock(stone, Blocks.f_50069_.m_49966_(), 3);
		host.level.setBlock(listed, Blocks.f_50126_.m_49966_(), 3);
		host.level.setBlock(tagged, Blocks.f_50354_.m_49966_(), 3); // in the test data's protected_from_destruction
		host.player.getPersistentData().m_128347_("BlockRange", 1);
		host.player.getPersistentData().m_128347_("BlockDamage", 10);
		// The list has a space after its comma, so the entries have to be matched after trimming
		// for the listed block to be spared.
		host.player.getPersistentData().m_128359_("ProtectedBlocks", "minecraft:snow, minecraft:ice");
		BlockDestroyAllDirectionProcedure.execute(host.level, 0, 10, 0, host.player);
		// Only the plain stone turns to air, which shows that a BlockDamage of 10 is enough to
		// break it, so the two survivors were spared and not merely too hard.
		assertSame(Blocks.f_50016_, host.level.m_8055_(stone).m_60734_());
		assertSame(Blocks.f_50126_, host.level.m_8055_(listed).m_60734_());
		assertSame(Blocks.f_50354_, host.level.m_8055_(tagged).m_60734_());
	}

	@Test
	void kaidouAttachmentDummyReportsForm2SkipsKaidouAiAndDrawsTheAttachmentTexture() throws Exception {
		Host host = new Host();
		KaidouEntity kaidou = MinepieceModEntities.KAIDOU.get().m_20615_(host.level), dummy = MinepieceModEntities.KAIDOU.get().m_20615_(host.level);
		// The owner UUID marks this Kaidou as an attachment dummy; the texture key gives the model
		// the texture to draw.
		dummy.getPersistentData().m_128359_("caam_owner_uuid", host.player.m_20149_());
		dummy.getPersistentData().m_128359_("caam_attachment_texture", "minepiece_all_blue:textures/entities/dragon.png");
		for (KaidouEntity each : new KaidouEntity[] {kaidou, dummy}) {
			// Both entities get the player as a target, so a difference after the tick comes from
			// the dummy mark and not from the setup.
			each.m_6710_(host.player);
			host.level.addFreshEntity(each);
		}
		host.tick(1);
		// An ordinary Kaidou with a target gets FLY_EFFECT from its AI within one tick; the dummy
		// does not, which shows its AI was skipped.
		assertTrue(kaidou.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()));
		assertFalse(dummy.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()));
		assertEquals(2.0, dummy.m_21133_(MinepieceModAttributes.FORM.get()));
		assertEquals(new ResourceLocation("minepiece_all_blue:textures/entities/dragon.png"), new KaidouModel().getTextureResource(dummy));
	}

	@Test
	void skillTickRunsARegisteredCharactersTechniqueAndAnEmptySlotJustEndsTheSkill() throws Exception {
		Host host = new Host();
		ServerPlayer player = host.player;
		player.getPersistentData().m_128347_("skill", 11253); // character 112 (Ragnir frost mist), slot 3
		player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), 100, 0));
		host.tick(1);
		// cnt1 reaching 1 shows the technique's per-tick counter ran once.
		assertEquals(1, player.getPersistentData().m_128459_("cnt1"));
		player.getPersistentData().m_128347_("skill", 10356); // character 103 (Whitebeard) has no slot 6
		player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.SKILL.get(), 100, 0));
		host.tick(1);
		assertFalse(player.m_21023_(MinepieceModMobEffects.SKILL.get()));
		// For an empty slot only the SKILL effect is removed; the "skill" value itself is left
		// unchanged.
		assertEquals(10356, player.getPersistentData().m_128459_("skill"));
	}

	@Test
	void damageFixAppliesTheCharacterAndHomageGodFistBonuses() throws Exception {
		Host host = new Host();
		vars(host.player).PlayerSkill1 = 100;
		host.player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get(), 100, 0));
		host.player.getPersistentData().m_128379_("attack", true);
		host.player.getPersistentData().m_128347_("Damage", 10);
		host.player.getPersistentData().m_128347_("knockback", 1);
		DamageFixProcedure.execute(host.player);
		// Two multipliers, one per bonus: Damage 10 becomes 10 × 1.15 × 1.3 = 14.95.
		assertEquals(10 * 1.15 * 1.3, host.player.getPersistentData().m_128459_("Damage"), 1e-9);
		// Knockback 1 comes out as 1.8.
		assertEquals(1.8, host.player.getPersistentData().m_128459_("knockback"), 1e-9);
	}

	@Test
	void effect1001PoisonsTheTargetForTheAttacker() throws Exception {
		Host host = new Host();
		LokiEntity target = MinepieceAllBlueModEntities.LOKI.get().m_20615_(host.level);
		host.level.addFreshEntity(target);
		host.player.getPersistentData().m_128347_("effect", 1001);
		EffectProcedure.execute(host.level, 0, 0, 0, host.player, target);
		assertTrue(target.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
		// The player is credited as the attacker behind the poison.
		assertSame(host.player, target.m_21188_());
	}

	@Test
	void techniqueKeyCyclesThisModsFruitAndCharacterSlots() throws Exception {
		Host host = new Host();
		MinepieceModVariables.PlayerVariables vars = vars(host.player);
		vars.UseDevilAbilities = true;
		vars.PlayerDevilFruit = new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get());
		// With Doku Doku the key moves slot 2 to 21 and sets a cost of 50.
		vars.PlayerSelectNumber = 2;
		KeyChangeTechniqueOnKeyPressedProcedure.execute(host.level, host.player);
		assertEquals(21, vars.PlayerSelectNumber);
		assertEquals(50, vars.PlayerSelectCost);
		vars.UseDevilAbilities = false;
		// With powers off and character 103, slot 3 advances normally to 4, also costing 50.
		vars.PlayerSkill1 = 103;
		vars.PlayerSelectNumber = 3;
		KeyChangeTechniqueOnKeyPressedProcedure.execute(host.level, host.player);
		assertEquals(4, vars.PlayerSelectNumber);
		assertEquals(50, vars.PlayerSelectCost);
	}

	@Test
	void hakTechniqueKeySplicesRedHawkIntoGomuGear2() throws Exception {
		Host host = new Host();
		MinepieceModVariables.PlayerVariables vars = vars(host.player);
		vars.UseDevilAbilities = true;
		vars.PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
		vars.PlayerSelectNumber = 22;
		// GEAR level 1, which this test uses for Gear 2; the key moves slot 22 to 23 and sets a
		// cost of 250.
		host.player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 1000, 1));
		KeyChangeDevilFruitSkillOnPressedProcedure.execute(host.level, host.player);
		assertEquals(23, vars.PlayerSelectNumber);
		assertEquals(250, vars.PlayerSelectCost);
	}

	@Test
	void magellanLokiAndBartolomeoReportTheirDevilFruits() throws Exception {
		Host host = new Host();
		// Each addon character reports its own fruit through the base mod's procedure, without
		// having eaten anything.
		assertSame(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get(),
				ReturnDevilFruitEatenProcedure.execute(MinepieceAllBlueModEntities.MAGELLAN.get().m_20615_(host.level)).m_41720_());
		assertSame(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get(),
				ReturnDevilFruitEatenProcedure.execute(MinepieceAllBlueModEntities.LOKI.get().m_20615_(host.level)).m_41720_());
		assertSame(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_BARI_BARI.get(),
				ReturnDevilFruitEatenProcedure.execute(MinepieceAllBlueModEntities.BARTOLOMEO.get().m_20615_(host.level)).m_41720_());
	}

	@Test
	void covenantHolderSurvivesDeathOnce() throws Exception {
		Host host = new Host();
		ServerPlayer player = host.player;
		vars(player).PlayerSkill1 = 102;
		LokiEntity killer = MinepieceAllBlueModEntities.LOKI.get().m_20615_(host.level);
		host.level.addFreshEntity(killer);
		// Shamrock (102) takes 1000 damage from a Loki and survives with 7 health.
		player.m_6469_(player.m_269291_().m_269333_(killer), 1000);
		assertTrue(player.m_6084_());
		assertEquals(7, player.m_21223_(), 1e-4);
		// After 20 ticks a second lethal hit kills, so the survival is used up after once.
		host.tick(20);
		player.m_6469_(player.m_269291_().m_269333_(killer), 1000);
		assertFalse(player.m_6084_());
	}

	@Test
	void respawnKeepsTheGiantBaseScale() throws Exception {
		Host host = new Host();
		FormScaleApplierProcedure.execute(host.player, false, false, 2, 0, 1);
		// Respawn goes through the server's player list and returns a new player object, so the
		// checks read that object rather than the old one.
		ServerPlayer respawned = host.server.m_6846_().respawn(host.player, false);
		assertEquals(3, ScaleTypes.HEIGHT.getScaleData(respawned).getTargetScale());
		// The SIZE attribute's base value is carried over along with the height scale.
		assertEquals(3, respawned.m_21051_(MinepieceModAttributes.SIZE.get()).m_22115_());
	}

	@Test
	void hakTransformAndGearChangeFollowTheGear4AndGear5Rules() throws Exception {
		Host host = new Host();
		ServerPlayer player = host.player;
		vars(player).PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
		vars(player).PlayerBounty = 1_000_000;
		player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 1000, 2));
		// From GEAR level 2 this call changes nothing.
		SkillChangeGear2Procedure.execute(host.level, player);
		assertEquals(2, gear(player)); // no Gear 5 straight from Gear 3
		PlayerTransformProcedure.execute(host.level, player);
		assertEquals(3, gear(player)); // Gear 3 became this mod's Gear 4
		PlayerTransformProcedure.execute(host.level, player);
		assertEquals(3, gear(player)); // Gear 5 needs a bounty of 3,000,000
		vars(player).PlayerBounty = 3_000_000;
		// With the bounty at 3,000,000 the transform is allowed, and the gear change that follows
		// reaches level 4.
		PlayerTransformProcedure.execute(host.level, player);
		SkillChangeGear2Procedure.execute(host.level, player);
		assertEquals(4, gear(player));
	}

	@Test
	void hakFlyLogicIsOffForPlayers() throws Exception {
		Host host = new Host();
		host.player.getPersistentData().m_128379_("old_fly", true);
		host.player.setFallFlying(true);
		// The first argument is null; the procedure still clears old_fly and stops fall flying for
		// a player.
		SetFlyLogicProcedure.execute(null, host.level, 0, 0, 0, host.player);
		assertFalse(host.player.getPersistentData().m_128471_("old_fly"));
		assertFalse(host.player.m_21255_());
	}

	@Test
	void fruitAiGivesAPlayerInTheAirNoFlightRefill() throws Exception {
		Host host = new Host();
		// Off the ground is the case that would call for a flight refill, and a player still gets
		// none.
		host.player.m_6853_(false);
		AIDevilFruitUserProcedure.execute(host.player);
		assertFalse(host.player.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()));
	}

	@Test
	void triggerAnimReachesSetAnimationAndTheHoundRenamesClips() throws Exception {
		Host host = new Host();
		LokiEntity loki = MinepieceAllBlueModEntities.LOKI.get().m_20615_(host.level);
		MagellanEntity magellan = MinepieceAllBlueModEntities.MAGELLAN.get().m_20615_(host.level);
		BartolomeoEntity bartolomeo = MinepieceAllBlueModEntities.BARTOLOMEO.get().m_20615_(host.level);
		CerberusHoundEntity hound = MinepieceAllBlueModEntities.CERBERUS_HOUND.get().m_20615_(host.level);
		loki.triggerAnim("procedure", "stomp");
		magellan.triggerAnim("procedure", "stomp");
		bartolomeo.triggerAnim("procedure", "stomp");
		// The hound takes the base clip name "sword_left" and plays its own "claw_left".
		hound.triggerAnim("procedure", "sword_left");
		assertEquals("stomp", loki.animationprocedure);
		assertEquals("stomp", magellan.animationprocedure);
		assertEquals("stomp", bartolomeo.animationprocedure);
		assertEquals("claw_left", hound.animationprocedure);
		hound.triggerAnim("procedure", "dance");
		// An unmapped name such as "dance" leaves the current clip unchanged.
		assertEquals("claw_left", hound.animationprocedure);
	}

	@Test
	void playerGainsCanReachRawScaledByPehkui() throws Exception {
		Host host = new Host();
		// A block 6 units along z from the eye position: out of reach at the default scale, within
		// reach once BLOCK_REACH is scaled to 2.
		BlockPos far = BlockPos.m_274561_(host.player.m_146892_().x, host.player.m_146892_().y, host.player.m_146892_().z + 6);
		// Looked up reflectively, so the test compiles against a Player that does not declare the
		// method; getMethod throws if it is absent, which fails the test.
		var canReachRaw = Player.class.getMethod("canReachRaw", BlockPos.class, double.class);
		assertEquals(false, canReachRaw.invoke(host.player, far, 0.0));
		ScaleTypes.BLOCK_REACH.getScaleData(host.player).setTargetScale(2);
		assertEquals(true, canReachRaw.invoke(host.player, far, 0.0));
	}

	@Test
	void techniqueScreenGainsTheArrowThatOpensTheAddonGui() throws Exception {
		Host host = new Host();
		// The position is written into the buffer the menu is built from; the check at the end
		// expects it to reach the addon's menu unchanged.
		FriendlyByteBuf position = new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(4, 5, 6));
		SelectTechniqueScreen screen = new SelectTechniqueScreen(new SelectTechniqueMenu(0, host.clientPlayer.m_150109_(), position), host.clientPlayer.m_150109_(), Component.m_237113_(""));
		host.client.m_91152_(screen);
		// The first ImageButton on the base screen is the added arrow; pressing it swaps the
		// server player's open menu for the addon's.
		screen.children().stream().filter(ImageButton.class::isInstance).map(ImageButton.class::cast).findFirst().orElseThrow().m_5691_();
		var menu = assertInstanceOf(net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu.class, host.player.f_36096_);
		assertArrayEquals(new int[] {4, 5, 6}, new int[] {menu.x, menu.y, menu.z});
	}
}
