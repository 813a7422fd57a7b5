// Stand-in for the base mod's entity type registry (not rebuilt here): the entity types this mod names.
package net.mcreator.minepiece.init;

import net.mcreator.minepiece.entity.EntityImpactWaveEntity;
import net.mcreator.minepiece.entity.EntityStrikeEntity;
import net.mcreator.minepiece.entity.FistEntity;
import net.mcreator.minepiece.entity.KaidouEntity;
import net.mcreator.minepiece.entity.Luffy2YearsLaterEntity;
import net.mcreator.minepiece.entity.LuffyEastBlueEntity;
import net.mcreator.minepiece.entity.LuffyWanoCountryEntity;
import net.mcreator.minepiece.entity.ShamrockEntity;
import net.mcreator.minepiece.entity.TornadoEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MinepieceModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "minepiece");

	public static final RegistryObject<EntityType<FistEntity>> FIST = register("fist", EntityType.Builder.<FistEntity>m_20704_(FistEntity::new, MobCategory.MISC).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<EntityStrikeEntity>> ENTITY_STRIKE = register("entity_strike", EntityType.Builder.<EntityStrikeEntity>m_20704_(EntityStrikeEntity::new, MobCategory.MISC).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<EntityImpactWaveEntity>> ENTITY_IMPACT_WAVE = register("entity_impact_wave", EntityType.Builder.<EntityImpactWaveEntity>m_20704_(EntityImpactWaveEntity::new, MobCategory.MISC).m_20699_(1f, 0.5f));
	public static final RegistryObject<EntityType<TornadoEntity>> TORNADO = register("tornado", EntityType.Builder.<TornadoEntity>m_20704_(TornadoEntity::new, MobCategory.MISC).m_20699_(2f, 4f));
	public static final RegistryObject<EntityType<KaidouEntity>> KAIDOU = register("kaidou", EntityType.Builder.<KaidouEntity>m_20704_(KaidouEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ShamrockEntity>> SHAMROCK = register("shamrock", EntityType.Builder.<ShamrockEntity>m_20704_(ShamrockEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<LuffyEastBlueEntity>> LUFFY_EAST_BLUE = register("luffy_east_blue", EntityType.Builder.<LuffyEastBlueEntity>m_20704_(LuffyEastBlueEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<Luffy2YearsLaterEntity>> LUFFY_2_YEARS_LATER = register("luffy_2_years_later", EntityType.Builder.<Luffy2YearsLaterEntity>m_20704_(Luffy2YearsLaterEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<LuffyWanoCountryEntity>> LUFFY_WANO_COUNTRY = register("luffy_wano_country", EntityType.Builder.<LuffyWanoCountryEntity>m_20704_(LuffyWanoCountryEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	/** Default attributes of the base mod's mobs, with the base mod's own attributes. */
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		for (RegistryObject<? extends EntityType<?>> type : java.util.List.of(FIST, ENTITY_STRIKE, ENTITY_IMPACT_WAVE, TORNADO, KAIDOU, SHAMROCK, LUFFY_EAST_BLUE, LUFFY_2_YEARS_LATER, LUFFY_WANO_COUNTRY)) {
			event.put(cast(type.get()), Mob.m_21552_().m_22266_(Attributes.f_22281_).m_22268_(MinepieceModAttributes.ANIMATION_1.get(), 0).m_22268_(MinepieceModAttributes.ANIMATION_2.get(), 0)
					.m_22268_(MinepieceModAttributes.FORM.get(), 0).m_22268_(MinepieceModAttributes.SIZE.get(), 1).m_22265_());
		}
	}

	@SuppressWarnings("unchecked")
	private static EntityType<? extends net.minecraft.world.entity.LivingEntity> cast(EntityType<?> type) {
		return (EntityType<? extends net.minecraft.world.entity.LivingEntity>) type;
	}
}
