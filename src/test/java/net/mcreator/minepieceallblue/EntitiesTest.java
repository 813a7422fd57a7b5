/*
 * Tests the addon's entity types in a fresh Host. It checks that the server and client factories
 * build each type alike with its declared attributes. It also checks that bosses tag, target,
 * transform and spawn naturally, that fields and projectiles live an exact number of ticks, and
 * that the base mod's mobs run the addon's additions. Entities are placed through spawn, then time
 * is advanced with host.tick or tickUntil while the tests read persistent data, removal and
 * health. Counters such as cnt2, cnt5 and cnt6 are seeded by hand before the first tick.
 */
package net.mcreator.minepieceallblue;

import static net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.SetSummonedEntityProcedure;
import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepieceallblue.entity.*;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.mcreator.minepieceallblue.procedures.SkillPoisonGasBulletProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.RegistryObject;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import org.junit.jupiter.api.Test;

class EntitiesTest {
	/**
	 * Summons the type as MOB_SUMMONED at the block containing x, y, z, so fractional coordinates
	 * land on that block.
	 */
	static <T extends Entity> T spawn(Host host, RegistryObject<EntityType<T>> type, double x, double y, double z) {
		return type.get().m_262496_(host.level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
	}

	/** Ticks until the condition holds or the ticks run out. */
	static void tickUntil(Host host, int max, java.util.function.BooleanSupplier done) {
		// The condition is checked before each tick, so a condition that already holds costs no
		// tick, and at most max ticks run. Running out is not an error here, so callers assert
		// afterwards.
		for (int ticks = 0; ticks < max && !done.getAsBoolean(); ticks++)
			host.tick(1);
	}

	@Test
	void everyTypeIsMadeByBothFactoriesWithTheAttributesItsRegisterGives() throws Exception {
		Host host = new Host();
		int living = 0;
		// Reflects over every public field of the entity registry class and keeps those that hold
		// a RegistryObject, so each registered type is covered without being listed.
		for (Field field : MinepieceAllBlueModEntities.class.getFields())
			if (field.get(null) instanceof RegistryObject<?> object) {
				EntityType<?> type = (EntityType<?>) object.get();
				Entity entity = type.m_20615_(host.level);
				assertSame(type, entity.m_6095_(), object.getId().toString());
				// The client factory gets a spawn packet built from the server entity and must
				// return an entity of exactly the same class.
				assertSame(entity.getClass(), type.customClientSpawn(new PlayMessages.SpawnEntity(entity), host.clientLevel).getClass());
				if (entity instanceof LivingEntity mob) {
					// Invokes the class's static createAttributes builder by reflection and builds
					// it. Every attribute it declares must equal the live entity's value, and the
					// failure message names the type and attribute.
					AttributeSupplier own = ((AttributeSupplier.Builder) entity.getClass().getMethod("createAttributes").invoke(null)).m_22265_();
					for (Attribute attribute : own.instances().keySet())
						assertEquals(own.m_22245_(attribute), mob.m_21133_(attribute), object.getId() + " " + attribute.m_22087_());
					living++;
				}
			}
		// Twenty-six of the registered types are living; adding or removing one changes this
		// count.
		assertEquals(26, living);
	}

	@Test
	void bossesSpawnTagPiratesAndPickATechniqueAgainstTheirTarget() throws Exception {
		Host host = new Host();
		host.player.m_6034_(9.5, 64, 0.5);
		for (RegistryObject<? extends EntityType<? extends Mob>> type : List.of(LOKI, MAGELLAN, BARTOLOMEO)) {
			Mob boss = type.get().m_262496_(host.level, new BlockPos(0, 64, 0), MobSpawnType.MOB_SUMMONED);
			// Loki and Bartolomeo carry the pirate tag; Magellan does not.
			assertEquals(type != MAGELLAN, boss.m_19880_().contains("pirate"), type.getId().toString());
			boss.m_6710_(host.player);
			// Allows up to 400 ticks for the boss's AI to choose a technique, which shows as a
			// nonzero skill number.
			tickUntil(host, 400, () -> boss.getPersistentData().m_128459_("skill") != 0);
			// Loki chooses among 11253, 10053 and 10054; Magellan and Bartolomeo choose 21 or 22.
			Set<Double> expected = type == LOKI ? Set.of(11253.0, 10053.0, 10054.0) : Set.of(21.0, 22.0);
			assertTrue(expected.contains(boss.getPersistentData().m_128459_("skill")), type.getId() + " picked " + boss.getPersistentData().m_128459_("skill"));
			// The boss is removed so it cannot act while the next boss is tested.
			boss.m_146870_();
		}
	}

	@Test
	void lokiTransformsIntoNidhoggrAtLowHealth() throws Exception {
		Host host = new Host();
		LokiEntity loki = spawn(host, LOKI, 0, 64, 0);
		host.player.m_6034_(60.5, 64, 0.5);
		loki.m_6710_(host.player);
		host.tick(1);
		assertFalse(CAAMApi.hasAttachment(loki, "minepiece_all_blue:nidhoggr"));
		// At full health the first tick showed no attachment. Dropping to 70% of maximum health
		// must bring the Nidhoggr attachment within 600 ticks.
		loki.m_21153_(loki.m_21233_() * 0.7f);
		tickUntil(host, 600, () -> CAAMApi.hasAttachment(loki, "minepiece_all_blue:nidhoggr"));
		assertTrue(CAAMApi.hasAttachment(loki, "minepiece_all_blue:nidhoggr"));
	}

	@Test
	void fieldEntitiesRunTheirTickAndEndAfterTheirLife() throws Exception {
		Host host = new Host();
		ThunderWorldEntity thunder = spawn(host, THUNDER_WORLD, 100, 64, 0);
		// Each field is placed 100 blocks from the next so none reaches another, and each gets its
		// counter seeded before ticking: cnt5 1 here, cnt2 20 for the gate.
		thunder.getPersistentData().m_128347_("cnt5", 1);
		PoisonCloudEntity cloud = spawn(host, POISON_CLOUD, 200, 64, 0);
		cloud.getPersistentData().m_128347_("cnt5", 1);
		// An East Blue Luffy three blocks from the cloud, there to be poisoned by it.
		LivingEntity poisoned = spawn(host, MinepieceModEntities.LUFFY_EAST_BLUE, 203, 64, 0);
		AirlessWorldEntity airless = spawn(host, AIRLESS_WORLD, 300, 64, 0);
		airless.getPersistentData().m_128347_("cnt5", 1);
		AbyssGateEntity gate = spawn(host, ABYSS_GATE, 400, 64, 0);
		gate.getPersistentData().m_128347_("cnt2", 20);
		BarrierEntity barrier = spawn(host, BARRIER, 0, 64, 0);
		// The barrier is marked as summoned by the player.
		SetSummonedEntityProcedure.execute(host.player, barrier);
		// Removal ticks in the same order as fields: thunder 61, cloud 121, airless 101, gate 20
		// and barrier 400.
		int[] lives = {61, 121, 101, 20, 400};
		Entity[] fields = {thunder, cloud, airless, gate, barrier};
		// Checking every field on every tick pins each end exactly. A field is still present on
		// tick lives[i] − 1 and removed from tick lives[i] on; the gate, for example, ends on tick
		// 20.
		for (int tick = 1; tick <= 400; tick++) {
			host.tick(1);
			// By tick 45 the cloud has poisoned the Luffy.
			if (tick == 45)
				assertTrue(poisoned.m_21023_(MinepieceAllBlueModMobEffects.EFFECT_POISENED.get()));
			for (int i = 0; i < fields.length; i++)
				assertEquals(tick >= lives[i], fields[i].m_213877_(), fields[i].m_6095_() + " at tick " + tick);
		}
	}

	@Test
	void armBunnyArrowsAndBubbleMoveHitAndVanish() throws Exception {
		Host host = new Host();
		LivingEntity[] victims = new LivingEntity[4];
		for (int i = 0; i < 4; i++) {
			// Victims stand at x 5 along z 0, 20, 40 and 63. The last is three blocks off the
			// great arrow's line at z 60, so only its blast can reach it.
			victims[i] = spawn(host, MinepieceModEntities.LUFFY_EAST_BLUE, 5, 64, 20 * i + (i == 3 ? 3 : 0));
			// Maximum health and health are raised to 100 so every hit shows as a drop without
			// killing.
			victims[i].m_21051_(Attributes.f_22276_).m_22100_(100);
			victims[i].m_21153_(100);
		}
		BounceManArmEntity arm = spawn(host, BOUNCE_MAN_ARM, 0, 64, 0);
		// Yaw −90 faces +x, toward the victim five blocks away.
		arm.m_7678_(0.5, 64, 0.5, -90, 0);
		arm.getPersistentData().m_128347_("cnt6", 1);
		SnowBunnyEntity bunny = spawn(host, SNOW_BUNNY, 2.5, 64, 20);
		// The bunny's heading comes from its yaw data, here −90, which sends it toward +x and the
		// victim at z 20.
		bunny.getPersistentData().m_128347_("yaw", -90);
		bunny.getPersistentData().m_128347_("cnt6", 1);
		FrozenLightningArrowEntity arrow = FROZEN_LIGHTNING_ARROW.get().m_20615_(host.level);
		arrow.m_5602_(host.player);
		arrow.m_6034_(0.5, 64.5, 40.5);
		// Fired along +x at speed 2 with no spread, into the victim at z 40.
		arrow.m_6686_(1, 0, 0, 2, 0);
		host.level.addFreshEntity(arrow);
		// An arrow with no owner at z 100, fired toward −x where nothing stands, so its lifetime
		// can be measured.
		FrozenLightningArrowEntity stray = FROZEN_LIGHTNING_ARROW.get().m_20615_(host.level);
		stray.m_6034_(0.5, 64.5, 100.5);
		stray.m_6686_(-1, 0, 0, 2, 0);
		host.level.addFreshEntity(stray);
		// A stone block at x 6 on the great arrow's line stops the arrow there.
		host.level.setBlock(new BlockPos(6, 64, 60), Blocks.STONE.defaultBlockState(), 3);
		FrozenLightningGreatArrowEntity great = FROZEN_LIGHTNING_GREAT_ARROW.get().m_20615_(host.level);
		great.m_5602_(host.player);
		great.m_6034_(0.5, 64.5, 60.5);
		great.m_6686_(1, 0, 0, 2, 0);
		host.level.addFreshEntity(great);
		host.tick(1);
		// One tick advances the arm's cnt6 from 1 to 2.
		assertEquals(2, arm.getPersistentData().m_128459_("cnt6"));
		assertTrue(victims[0].m_21223_() < 100, "the arm's beam hits");
		// A velocity above 3.9 along x means the bunny is moving along its yaw.
		assertTrue(bunny.m_20184_().x > 3.9, "the bunny flies along its yaw");
		assertTrue(victims[1].m_21223_() < 100, "the bunny hits");
		// Allows up to 10 ticks for both arrows to land.
		tickUntil(host, 10, () -> arrow.m_213877_() && great.m_213877_());
		assertTrue(arrow.m_213877_() && great.m_213877_(), "both arrows end on their hit");
		assertTrue(victims[2].m_21223_() < 100, "the arrow hits");
		assertTrue(victims[3].m_21223_() < 100, "the great arrow's blast where it hit the wall");
		host.tick(5);
		assertFalse(bunny.m_213877_() || arm.m_213877_());
		host.tick(7);
		assertTrue(bunny.m_213877_(), "the bunny lives 12 ticks");
		host.tick(13);
		assertTrue(arm.m_213877_(), "the arm lives 25 ticks");
		tickUntil(host, 61, stray::m_213877_);
		assertEquals(61, stray.f_19797_, "an arrow that hits nothing ends after 60 ticks");

		// The player now stands at z 60.5 facing +x toward the same wall, which the second stone
		// raises to two blocks.
		host.player.m_7678_(0.5, 64, 60.5, -90, 0);
		host.level.setBlock(new BlockPos(6, 65, 60), Blocks.STONE.defaultBlockState(), 3);
		// The skill runs directly and stores the bubble's UUID in the player's gas_bubble data,
		// which is how the test finds the entity.
		SkillPoisonGasBulletProcedure.execute(host.level, 0.5, 64, 60.5, host.player);
		Entity bubble = host.level.getEntity(java.util.UUID.fromString(host.player.getPersistentData().m_128461_("gas_bubble")));
		assertInstanceOf(PoisonGasBubbleEntity.class, bubble);
		// A cnt6 of 1 marks the bubble as landed; by then it has passed x 4 on its way to the wall
		// at x 6.
		tickUntil(host, 10, () -> bubble.getPersistentData().m_128459_("cnt6") == 1);
		assertTrue(bubble.m_20185_() > 4, "the bubble flew to the wall");
		// Running the skill again while a landed bubble exists bursts that bubble.
		SkillPoisonGasBulletProcedure.execute(host.level, 0.5, 64, 60.5, host.player);
		assertTrue(bubble.m_213877_(), "the skill bursts the landed bubble");
	}

	@Test
	void houndDeathClearsItsOwnersUnleashedEffect() throws Exception {
		Host host = new Host();
		CerberusHoundEntity hound = spawn(host, CERBERUS_HOUND, 3, 64, 0);
		SetSummonedEntityProcedure.execute(host.player, hound);
		host.player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get(), 900, 0));
		host.tick(1);
		// The hound dies after one tick, and the owner's 900-tick effect must be gone at once,
		// with no further tick.
		hound.m_6074_();
		assertFalse(host.player.m_21023_(MinepieceAllBlueModMobEffects.CERBERUS_UNLEASHED.get()));
	}

	@Test
	void attacksOnArmsHydraAndCerberusHeadsAreCancelledAsTheProcedureSays() throws Exception {
		Host host = new Host();
		BounceManArmEntity arm = spawn(host, BOUNCE_MAN_ARM, 2, 64, 0);
		HydraEntity hydra = spawn(host, HYDRA, 2, 64, 0);
		HydraEntity idleHydra = spawn(host, HYDRA, 2, 64, 0);
		CerberusEntity head = spawn(host, CERBERUS, 2, 64, 0);
		CerberusEntity launched = spawn(host, CERBERUS, 2, 64, 0);
		hydra.getPersistentData().m_128347_("skill", 23);
		// This head gets the base mod's FORM attribute at 1; the launched head keeps its default.
		head.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(1);
		for (LivingEntity target : List.of(arm, hydra, idleHydra, head, launched)) {
			float health = target.m_21223_();
			// Every target takes a 4-point player attack, and the returned flag must agree with
			// the health change.
			boolean hurt = target.m_6469_(host.player.m_269291_().m_269075_(host.player), 4);
			// The arm, the hydra with skill 23 and the head with form 1 cancel the attack; the
			// idle hydra and the default head lose 4 health.
			boolean cancelled = target == arm || target == hydra || target == head;
			assertEquals(!cancelled, hurt, target.m_6095_().toString());
			assertEquals(cancelled ? health : health - 4, target.m_21223_(), 0.001);
		}
	}

	@Test
	void theBossesSpawnNaturallyInTheOverworldWithinTheirSeaBand() throws Exception {
		Host host = new Host();
		// Two overworld points at z 2000, one at x 0 and one at x 6000, one in each boss's sea
		// band.
		BlockPos grandLine = new BlockPos(0, 64, 2000), newWorld = new BlockPos(6000, 64, 2000);
		for (RegistryObject<? extends EntityType<? extends Mob>> type : List.of(LOKI, MAGELLAN, BARTOLOMEO)) {
			String modifier = "data/minepiece_all_blue/forge/biome_modifier/" + type.getId().m_135815_() + "_biome_modifier.json";
			// Each boss's biome modifier is read from the classpath by its registry path. It must
			// add spawns of that same type to every overworld biome.
			try (var in = new java.io.InputStreamReader(getClass().getClassLoader().getResourceAsStream(modifier))) {
				var json = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
				assertEquals("forge:add_spawns", json.get("type").getAsString());
				assertEquals("#minecraft:is_overworld", json.get("biomes").getAsString());
				assertEquals(type.getId().toString(), json.getAsJsonObject("spawners").get("type").getAsString());
			}
			int inGrandLine = 0, inNewWorld = 0;
			// The placement check is random, so it runs 4000 times at each point and the passes
			// are counted.
			for (int i = 0; i < 4000; i++) {
				inGrandLine += SpawnPlacements.m_217074_(type.get(), host.level, MobSpawnType.NATURAL, grandLine, host.level.getRandom()) ? 1 : 0;
				inNewWorld += SpawnPlacements.m_217074_(type.get(), host.level, MobSpawnType.NATURAL, newWorld, host.level.getRandom()) ? 1 : 0;
			}
			// Loki's home is the point at x 6000; Magellan's and Bartolomeo's is the point at x 0.
			int home = type == LOKI ? inNewWorld : inGrandLine, away = type == LOKI ? inGrandLine : inNewWorld;
			// More than 20 of 4000 checks must pass at home and fewer than 10 away.
			assertTrue(home > 20 && away < 10, type.getId() + ": " + home + " at home, " + away + " away");
		}
	}

	@Test
	void theBaseModsShamrockAndGear4LuffysRunTheirAddonPartsEachTick() throws Exception {
		Host host = new Host();
		LivingEntity shamrock = spawn(host, MinepieceModEntities.SHAMROCK, 0, 64, 0);
		// Three base mod mobs: Shamrock, a Wano Luffy and an East Blue Luffy, the two Luffys both
		// given GEAR at amplifier 3.
		LivingEntity luffy = spawn(host, MinepieceModEntities.LUFFY_WANO_COUNTRY, 10, 64, 0);
		LivingEntity eastBlue = spawn(host, MinepieceModEntities.LUFFY_EAST_BLUE, 20, 64, 0);
		for (LivingEntity gear4 : List.of(luffy, eastBlue))
			gear4.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 1000, 3));
		// One tick runs each mob's addon part: Shamrock equips Cerberus, and only the Wano Luffy
		// treats amplifier 3 as Gear 4.
		host.tick(1);
		assertSame(MinepieceAllBlueModItems.ITEM_CERBERUS.get(), shamrock.m_21205_().m_41720_(), "Shamrock's AI puts Cerberus in his hand");
		assertTrue(luffy.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()), "a Gear 4 Luffy gets flight fuel");
		assertFalse(eastBlue.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get()), "the East Blue Luffy has no Gear 4");
		Set<Double> started = new HashSet<>(), eastBlueStarted = new HashSet<>();
		for (LivingEntity gear4 : List.of(luffy, eastBlue))
			gear4.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 1000, 3));
		// GEAR is applied again before the technique starter runs 100 times for each Luffy,
		// recording the skill it sets each time.
		for (int i = 0; i < 100; i++) {
			StartTechniqueEntityProcedure.execute(host.level, luffy, 1, 21, 20);
			started.add(luffy.getPersistentData().m_128459_("skill"));
			StartTechniqueEntityProcedure.execute(host.level, eastBlue, 1, 21, 20);
			eastBlueStarted.add(eastBlue.getPersistentData().m_128459_("skill"));
		}
		// Over the 100 calls, the Wano Luffy must produce both 21 and 23, while the East Blue
		// Luffy only ever produces 21.
		assertEquals(Set.of(21.0, 23.0), started, "a Gear 4 Luffy sometimes starts 23 in place of 21");
		assertEquals(Set.of(21.0), eastBlueStarted);
	}
}
