/*
 * Declares every custom entity type of the mod in one deferred entity-type register and hooks each
 * type into Forge's mod-bus lifecycle. Each static field pairs a registry name with a fully
 * configured builder, and register wraps the final build call in a supplier, so no EntityType
 * exists until the register creates its entries. Two static listeners run after that: init, during
 * common setup, calls the static init of 26 of the types on the main thread, and
 * registerAttributes gives Forge an attribute set for the same 26 types. The renderer class reads
 * these same fields, so a new type added here must also be added to whichever listeners it needs.
 */
package net.mcreator.minepieceallblue.init;

import net.mcreator.minepieceallblue.entity.AbyssGateEntity;
import net.mcreator.minepieceallblue.entity.AirlessWorldEntity;
import net.mcreator.minepieceallblue.entity.BarrierBullEntity;
import net.mcreator.minepieceallblue.entity.BarrierEntity;
import net.mcreator.minepieceallblue.entity.BartolomeoEntity;
import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.mcreator.minepieceallblue.entity.BounceManEntity;
import net.mcreator.minepieceallblue.entity.BounceManPlayerEntity;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.entity.CerberusShealthEntity;
import net.mcreator.minepieceallblue.entity.FrozenLightningArrowEntity;
import net.mcreator.minepieceallblue.entity.FrozenLightningGreatArrowEntity;
import net.mcreator.minepieceallblue.entity.GasRobeEntity;
import net.mcreator.minepieceallblue.entity.GasRobeLeftArmEntity;
import net.mcreator.minepieceallblue.entity.GasRobeRightArmEntity;
import net.mcreator.minepieceallblue.entity.Gear5LegsEntity;
import net.mcreator.minepieceallblue.entity.HomageFistEntity;
import net.mcreator.minepieceallblue.entity.HydraEntity;
import net.mcreator.minepieceallblue.entity.JudgementOfHellEntity;
import net.mcreator.minepieceallblue.entity.LokiEntity;
import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.mcreator.minepieceallblue.entity.NidhoggrEntity;
import net.mcreator.minepieceallblue.entity.PoisonCloudEntity;
import net.mcreator.minepieceallblue.entity.PoisonGasBubbleEntity;
import net.mcreator.minepieceallblue.entity.RedHawkArmEntity;
import net.mcreator.minepieceallblue.entity.SaberScabbardEntity;
import net.mcreator.minepieceallblue.entity.SnowBunnyEntity;
import net.mcreator.minepieceallblue.entity.ThunderWorldEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MinepieceAllBlueModEntities {
	/**
	 * Deferred register for entity types under the namespace minepiece_all_blue. Each field below
	 * is a RegistryObject that holds no value until this register's entries are created during
	 * registration, so get() on any field is only usable from the listeners below or from code
	 * that runs later.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "minepiece_all_blue");
	/**
	 * Template most fields follow: MONSTER category, velocity updates sent to clients, tracking
	 * range 64, update interval 3, a custom client factory that builds the client-side entity from
	 * the same constructor reference, and the floats 0.6f and 1.8f passed to m_20699_. Later
	 * comments note only where a field departs from this.
	 */
	public static final RegistryObject<EntityType<BounceManPlayerEntity>> BOUNCE_MAN_PLAYER = register("bounce_man_player",
			EntityType.Builder.<BounceManPlayerEntity>m_20704_(BounceManPlayerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BounceManPlayerEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CerberusShealthEntity>> CERBERUS_SHEALTH = register("cerberus_shealth",
			EntityType.Builder.<CerberusShealthEntity>m_20704_(CerberusShealthEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CerberusShealthEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SaberScabbardEntity>> SABER_SCABBARD = register("saber_scabbard", EntityType.Builder.<SaberScabbardEntity>m_20704_(
			SaberScabbardEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
			.setCustomClientFactory(SaberScabbardEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SnowBunnyEntity>> SNOW_BUNNY = register("snow_bunny", EntityType.Builder.<SnowBunnyEntity>m_20704_(SnowBunnyEntity::new,
			MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SnowBunnyEntity::new)
			.m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BounceManArmEntity>> BOUNCE_MAN_ARM = register("bounce_man_arm",
			EntityType.Builder.<BounceManArmEntity>m_20704_(BounceManArmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BounceManArmEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CerberusEntity>> CERBERUS = register("cerberus", EntityType.Builder.<CerberusEntity>m_20704_(CerberusEntity::new,
			MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CerberusEntity::new)
			.m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HydraEntity>> HYDRA = register("hydra",
			EntityType.Builder.<HydraEntity>m_20704_(HydraEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(HydraEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<JudgementOfHellEntity>> JUDGEMENT_OF_HELL = register("judgement_of_hell",
			EntityType.Builder.<JudgementOfHellEntity>m_20704_(JudgementOfHellEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(JudgementOfHellEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BounceManEntity>> BOUNCE_MAN = register("bounce_man",
			EntityType.Builder.<BounceManEntity>m_20704_(BounceManEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BounceManEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<NidhoggrEntity>> NIDHOGGR = register("nidhoggr",
			EntityType.Builder.<NidhoggrEntity>m_20704_(NidhoggrEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(NidhoggrEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GasRobeEntity>> GAS_ROBE = register("gas_robe",
			EntityType.Builder.<GasRobeEntity>m_20704_(GasRobeEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GasRobeEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GasRobeRightArmEntity>> GAS_ROBE_RIGHT_ARM = register("gas_robe_right_arm", EntityType.Builder
			.<GasRobeRightArmEntity>m_20704_(GasRobeRightArmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
			.setUpdateInterval(3).setCustomClientFactory(GasRobeRightArmEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GasRobeLeftArmEntity>> GAS_ROBE_LEFT_ARM = register("gas_robe_left_arm", EntityType.Builder
			.<GasRobeLeftArmEntity>m_20704_(GasRobeLeftArmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
			.setUpdateInterval(3).setCustomClientFactory(GasRobeLeftArmEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * POISON_GAS_BUBBLE uses MISC with update interval 1 instead of 3, so updates go out every
	 * tick rather than every third, and passes 0.5f, 0.5f to m_20699_. It has no createAttributes
	 * or init call in the listeners below.
	 */
	public static final RegistryObject<EntityType<PoisonGasBubbleEntity>> POISON_GAS_BUBBLE = register("poison_gas_bubble",
			EntityType.Builder.<PoisonGasBubbleEntity>m_20704_(PoisonGasBubbleEntity::new, MobCategory.MISC).setCustomClientFactory(PoisonGasBubbleEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * MAGELLAN keeps the template except for the floats 1.2f and 4.6f given to m_20699_.
	 */
	public static final RegistryObject<EntityType<MagellanEntity>> MAGELLAN = register("magellan",
			EntityType.Builder.<MagellanEntity>m_20704_(MagellanEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(MagellanEntity::new).m_20699_(1.2f, 4.6f));
	/**
	 * Variant shared by AIRLESS_WORLD, POISON_CLOUD, THUNDER_WORLD, BARRIER and ABYSS_GATE:
	 * tracking range doubles to 128, m_20719_ is called with no arguments before m_20699_, and the
	 * floats shrink to 0.2f, 0.2f.
	 */
	public static final RegistryObject<EntityType<AirlessWorldEntity>> AIRLESS_WORLD = register("airless_world",
			EntityType.Builder.<AirlessWorldEntity>m_20704_(AirlessWorldEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128)
					.setUpdateInterval(3).setCustomClientFactory(AirlessWorldEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<PoisonCloudEntity>> POISON_CLOUD = register("poison_cloud",
			EntityType.Builder.<PoisonCloudEntity>m_20704_(PoisonCloudEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128)
					.setUpdateInterval(3).setCustomClientFactory(PoisonCloudEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<ThunderWorldEntity>> THUNDER_WORLD = register("thunder_world",
			EntityType.Builder.<ThunderWorldEntity>m_20704_(ThunderWorldEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128)
					.setUpdateInterval(3).setCustomClientFactory(ThunderWorldEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	/**
	 * LOKI differs from the template only in a tracking range of 74 instead of 64.
	 */
	public static final RegistryObject<EntityType<LokiEntity>> LOKI = register("loki",
			EntityType.Builder.<LokiEntity>m_20704_(LokiEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(74).setUpdateInterval(3)
					.setCustomClientFactory(LokiEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BartolomeoEntity>> BARTOLOMEO = register("bartolomeo",
			EntityType.Builder.<BartolomeoEntity>m_20704_(BartolomeoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BartolomeoEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BarrierEntity>> BARRIER = register("barrier",
			EntityType.Builder.<BarrierEntity>m_20704_(BarrierEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128)
					.setUpdateInterval(3).setCustomClientFactory(BarrierEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<BarrierBullEntity>> BARRIER_BULL = register("barrier_bull",
			EntityType.Builder.<BarrierBullEntity>m_20704_(BarrierBullEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BarrierBullEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HomageFistEntity>> HOMAGE_FIST = register("homage_fist",
			EntityType.Builder.<HomageFistEntity>m_20704_(HomageFistEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(HomageFistEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Gear5LegsEntity>> GEAR_5_LEGS = register("gear_5_legs",
			EntityType.Builder.<Gear5LegsEntity>m_20704_(Gear5LegsEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(Gear5LegsEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<AbyssGateEntity>> ABYSS_GATE = register("abyss_gate",
			EntityType.Builder.<AbyssGateEntity>m_20704_(AbyssGateEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128)
					.setUpdateInterval(3).setCustomClientFactory(AbyssGateEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	/**
	 * CERBERUS_HOUND also calls m_20719_ but keeps range 64, and passes 3f, 3.6f, the largest
	 * first float in this class.
	 */
	public static final RegistryObject<EntityType<CerberusHoundEntity>> CERBERUS_HOUND = register("cerberus_hound",
			EntityType.Builder.<CerberusHoundEntity>m_20704_(CerberusHoundEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(CerberusHoundEntity::new).m_20719_().m_20699_(3f, 3.6f));
	/**
	 * The two frozen lightning arrows follow the POISON_GAS_BUBBLE pattern (MISC, interval 1, no
	 * attributes or init). The great arrow differs from the plain arrow only in passing 1f, 1f
	 * instead of 0.5f, 0.5f.
	 */
	public static final RegistryObject<EntityType<FrozenLightningArrowEntity>> FROZEN_LIGHTNING_ARROW = register("frozen_lightning_arrow",
			EntityType.Builder.<FrozenLightningArrowEntity>m_20704_(FrozenLightningArrowEntity::new, MobCategory.MISC)
					.setCustomClientFactory(FrozenLightningArrowEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<FrozenLightningGreatArrowEntity>> FROZEN_LIGHTNING_GREAT_ARROW = register("frozen_lightning_great_arrow",
			EntityType.Builder.<FrozenLightningGreatArrowEntity>m_20704_(FrozenLightningGreatArrowEntity::new, MobCategory.MISC)
					.setCustomClientFactory(FrozenLightningGreatArrowEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(1f, 1f));
	/**
	 * RED_HAWK_ARM uses the plain template; it is declared last and also comes last in both
	 * listeners.
	 */
	public static final RegistryObject<EntityType<RedHawkArmEntity>> RED_HAWK_ARM = register("red_hawk_arm",
			EntityType.Builder.<RedHawkArmEntity>m_20704_(RedHawkArmEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(RedHawkArmEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * Adds the entry under registryname and returns its RegistryObject at once. The builder chains
	 * in the field initialisers run when the class loads, but the lambda captures the builder and
	 * calls m_20712_ with the same name only when the register creates its entries, so the
	 * registry id and the built type's name always match. DeferredRegister rejects a second entry
	 * with the same name.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once during common setup, which Forge posts after registries are filled, so the entity
	 * types exist by then.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves the calls off the parallel setup worker and runs them on the main
		// thread after that stage, so the static init methods need not be thread-safe.
		event.enqueueWork(() -> {
			// The calls run in field order; POISON_GAS_BUBBLE and the two arrow types have none,
			// matching their absence from registerAttributes.
			BounceManPlayerEntity.init();
			CerberusShealthEntity.init();
			SaberScabbardEntity.init();
			SnowBunnyEntity.init();
			BounceManArmEntity.init();
			CerberusEntity.init();
			HydraEntity.init();
			JudgementOfHellEntity.init();
			BounceManEntity.init();
			NidhoggrEntity.init();
			GasRobeEntity.init();
			GasRobeRightArmEntity.init();
			GasRobeLeftArmEntity.init();
			MagellanEntity.init();
			AirlessWorldEntity.init();
			PoisonCloudEntity.init();
			ThunderWorldEntity.init();
			LokiEntity.init();
			BartolomeoEntity.init();
			BarrierEntity.init();
			BarrierBullEntity.init();
			HomageFistEntity.init();
			Gear5LegsEntity.init();
			AbyssGateEntity.init();
			CerberusHoundEntity.init();
			RedHawkArmEntity.init();
		});
	}

	/**
	 * Forge requires an attribute set for each living entity type during
	 * EntityAttributeCreationEvent, and a living type spawned without one fails. Every type with
	 * an init call above has an entry here, 26 in all.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each entity class's createAttributes returns a builder, and m_22265_ is called on it to
		// produce the value put into the event. get() resolves here because this event is posted
		// after the entity-type register is filled.
		event.put(BOUNCE_MAN_PLAYER.get(), BounceManPlayerEntity.createAttributes().m_22265_());
		event.put(CERBERUS_SHEALTH.get(), CerberusShealthEntity.createAttributes().m_22265_());
		event.put(SABER_SCABBARD.get(), SaberScabbardEntity.createAttributes().m_22265_());
		event.put(SNOW_BUNNY.get(), SnowBunnyEntity.createAttributes().m_22265_());
		event.put(BOUNCE_MAN_ARM.get(), BounceManArmEntity.createAttributes().m_22265_());
		event.put(CERBERUS.get(), CerberusEntity.createAttributes().m_22265_());
		event.put(HYDRA.get(), HydraEntity.createAttributes().m_22265_());
		event.put(JUDGEMENT_OF_HELL.get(), JudgementOfHellEntity.createAttributes().m_22265_());
		event.put(BOUNCE_MAN.get(), BounceManEntity.createAttributes().m_22265_());
		event.put(NIDHOGGR.get(), NidhoggrEntity.createAttributes().m_22265_());
		event.put(GAS_ROBE.get(), GasRobeEntity.createAttributes().m_22265_());
		event.put(GAS_ROBE_RIGHT_ARM.get(), GasRobeRightArmEntity.createAttributes().m_22265_());
		event.put(GAS_ROBE_LEFT_ARM.get(), GasRobeLeftArmEntity.createAttributes().m_22265_());
		event.put(MAGELLAN.get(), MagellanEntity.createAttributes().m_22265_());
		event.put(AIRLESS_WORLD.get(), AirlessWorldEntity.createAttributes().m_22265_());
		event.put(POISON_CLOUD.get(), PoisonCloudEntity.createAttributes().m_22265_());
		event.put(THUNDER_WORLD.get(), ThunderWorldEntity.createAttributes().m_22265_());
		event.put(LOKI.get(), LokiEntity.createAttributes().m_22265_());
		event.put(BARTOLOMEO.get(), BartolomeoEntity.createAttributes().m_22265_());
		event.put(BARRIER.get(), BarrierEntity.createAttributes().m_22265_());
		event.put(BARRIER_BULL.get(), BarrierBullEntity.createAttributes().m_22265_());
		event.put(HOMAGE_FIST.get(), HomageFistEntity.createAttributes().m_22265_());
		event.put(GEAR_5_LEGS.get(), Gear5LegsEntity.createAttributes().m_22265_());
		event.put(ABYSS_GATE.get(), AbyssGateEntity.createAttributes().m_22265_());
		event.put(CERBERUS_HOUND.get(), CerberusHoundEntity.createAttributes().m_22265_());
		event.put(RED_HAWK_ARM.get(), RedHawkArmEntity.createAttributes().m_22265_());
	}
}
