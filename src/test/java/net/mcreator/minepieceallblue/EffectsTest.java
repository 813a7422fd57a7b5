/*
 * Tests the addon's status effects, the venom block, one game rule and player cloning, each in a
 * fresh Host whose ticks drive the server and, where a test asks, the client player. Every test
 * builds its own Host, so no state passes from one test to the next. Each test adds effects or
 * blocks, ticks the host an exact number of times and reads the player's values straight after.
 * Player variables are read through the vars helper, which throws instead of returning a default
 * when the capability is absent.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModBlocks;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModGameRules;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.network.MinepieceAllBlueModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;
import org.junit.jupiter.api.Test;

class EffectsTest {
	/**
	 * Key of the addon's venom damage type, compared with the source of the player's last hit to
	 * prove the poison deals its own damage type.
	 */
	static final ResourceKey<DamageType> VENOM = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minepiece_all_blue:venom_poison"));

	@Test
	void poisenedHurtsWithVenomEverySecondMoreAtHigherLevels() throws Exception {
		Host host = new Host();
		ServerPlayer p = host.player;
		p.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), 200, 0));
		// Nineteen ticks leave the player at full health, because the effect does not hurt on the
		// tick it is added.
		host.tick(19);
		assertEquals(20F, p.m_21223_());
		host.tick(1);
		// On the 20th tick, level 0 deals 0.79, so 20 becomes 19.21.
		assertEquals(20F - 0.79F, p.m_21223_(), 1e-4);
		assertTrue(p.m_21225_().is(VENOM));
		// Re-adding the poison at amplifier 1 upgrades the running effect. The next hit, 20 ticks
		// later, must deal twice the base (2 × 0.79 = 1.58), bringing the total loss to 3 × 0.79 =
		// 2.37.
		p.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), 200, 1));
		host.tick(20);
		assertEquals(20F - 3 * 0.79F, p.m_21223_(), 1e-4);
		// An ordinary 0.5 hit right after the poison must still register, which holds only if the
		// poison hit did not start the player's invulnerability window.
		assertTrue(p.m_6469_(p.m_269291_().m_269264_(), 0.5F), "the poison hit leaves no hurt cooldown");
	}

	@Test
	void venomBlockPoisonsWhoTouchesItButNotADokuDokuUser() throws Exception {
		Host host = new Host();
		ServerPlayer p = host.player;
		// The venom block goes at (0, 1, 3), and the player is then moved by that same offset so
		// the block's contact check runs.
		host.level.setBlock(new BlockPos(0, 1, 3), MinepieceAllBlueModBlocks.VENOM.get().m_49966_(), 3);
		p.m_6478_(MoverType.SELF, new Vec3(0, 1, 3));
		assertTrue(p.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
		p.m_21195_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get());
		// The Doku Doku fruit is recorded in the base mod's player variables; the addon's own
		// variables take no part in this immunity.
		p.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY).orElseThrow(IllegalStateException::new).PlayerDevilFruit = new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_DOKU_DOKU.get());
		// A zero move still runs the contact check on the block, this time with no poison as the
		// result.
		p.m_6478_(MoverType.SELF, Vec3.ZERO);
		assertFalse(p.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
	}

	@Test
	void movementAnimationsGameRuleReachesEachPlayerAndItsClient() throws Exception {
		Host host = new Host();
		// One tick carries the rule's default, true, to both the server player's variables and the
		// client player's copy before anything changes.
		host.tick(1);
		assertTrue(vars(host.player).MovementAnimations);
		assertTrue(vars(host.clientPlayer).MovementAnimations);
		// After the rule is switched off, a single tick must be enough for the change to reach
		// both copies.
		host.level.m_46469_().m_46170_(MinepieceAllBlueModGameRules.ALL_BLUE_MOVEMENT_ANIMATIONS).set(false, host.server);
		host.tick(1);
		assertFalse(vars(host.player).MovementAnimations);
		assertFalse(vars(host.clientPlayer).MovementAnimations);
	}

	@Test
	void cloneKeepsFormScaleAndOurModifiersUnlessAfterDeath() throws Exception {
		Host host = new Host();
		// Runs once as a non-death return, where everything is kept, and once as a respawn after
		// death.
		for (boolean death : new boolean[] {false, true}) {
			// The player is looked up again on each pass because respawn replaces it with a new
			// object. The second pass therefore starts from the first pass's clone.
			ServerPlayer old = host.server.m_6846_().m_11259_(host.player.m_20148_());
			old.getPersistentData().m_128347_("MPPreFormHeight", 3);
			// Two modifiers go on the same attribute: one with the addon's form prefix (+4) and
			// one foreign (+2).
			old.m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(UUID.randomUUID(), "minepiece_all_blue:form", 4, AttributeModifier.Operation.ADDITION));
			old.m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(UUID.randomUUID(), "other", 2, AttributeModifier.Operation.ADDITION));
			vars(old).MovementAnimations = true;
			ServerPlayer clone = host.server.m_6846_().respawn(old, !death);
			// After death the key is gone and reads as 0.
			assertEquals(death ? 0 : 3, clone.getPersistentData().m_128459_("MPPreFormHeight"));
			// With a base of 1, a non-death clone keeps only the addon's +4 (1 + 4 = 5) and drops
			// the foreign +2. A death clone drops both, leaving 1.
			assertEquals(death ? 1 : 5, clone.m_21133_(Attributes.f_22281_));
			// Movement animations survive both kinds of clone.
			assertTrue(vars(clone).MovementAnimations);
		}
	}

	@Test
	void cerberusUnleashedPullsTheStrayHoundBackAndEndsByLaunchingThreeHeads() throws Exception {
		Host host = new Host();
		CerberusHoundEntity hound = MinepieceAllBlueModEntities.CERBERUS_HOUND.get().m_20615_(host.level);
		// The hound starts 60 blocks out along x, away from its owner, with skill 5 set in its
		// data.
		hound.m_6034_(60, 0, 0);
		hound.getPersistentData().m_128359_("OWNER_UUID", host.player.m_20149_());
		hound.getPersistentData().m_128347_("skill", 5);
		host.level.addFreshEntity(hound);
		host.player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get(), 20, 0));
		host.tick(19);
		// Through 19 of the effect's 20 ticks, the hound stays where it is.
		assertEquals(60, hound.m_20185_());
		host.tick(1);
		// On the 20th tick, as the effect runs out, the hound is pulled to x = 3.5. Three Cerberus
		// heads then exist, and the hound's skill is reset to 0.
		assertEquals(3.5, hound.m_20185_(), 1e-9);
		assertEquals(3, host.level.getAllEntities().stream().filter(CerberusEntity.class::isInstance).count());
		assertEquals(0, hound.getPersistentData().m_128459_("skill"));
	}

	@Test
	void venomContactKeepsAStrongerPoisonAndRefreshesALevelZeroOne() throws Exception {
		Host host = new Host();
		ServerPlayer p = host.player;
		host.level.setBlock(BlockPos.f_121853_, MinepieceAllBlueModBlocks.VENOM.get().m_49966_(), 3);
		// An amplifier-2 poison with only 5 ticks left counts as stronger than the block's, so
		// touching the block leaves its 5 ticks unchanged.
		p.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), 5, 2));
		p.m_6478_(MoverType.SELF, Vec3.ZERO);
		assertEquals(5, p.m_21124_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).m_19557_());
		p.m_21195_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get());
		p.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get(), 5, 0));
		p.m_6478_(MoverType.SELF, Vec3.ZERO);
		// A level-0 poison with 5 ticks left is refreshed to the block's 40 ticks on contact.
		assertEquals(40, p.m_21124_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()).m_19557_());
	}

	/**
	 * Reads this addon's player variables and throws IllegalStateException when the capability is
	 * missing.
	 */
	static MinepieceAllBlueModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(MinepieceAllBlueModVariables.PLAYER_VARIABLES).orElseThrow(IllegalStateException::new);
	}
}
