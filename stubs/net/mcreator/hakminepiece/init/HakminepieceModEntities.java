// Stand-in for the second base mod's HakminepieceModEntities (not rebuilt here): the entity this mod compares with.
// Its register joins the mod bus when the launcher constructs HakminepieceMod.
package net.mcreator.hakminepiece.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HakminepieceModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "hakminepiece");
	public static final RegistryObject<EntityType<?>> LUFFY_FILM_RED = REGISTRY.register("luffy_film_red",
			() -> EntityType.Builder.<Entity>m_20710_(MobCategory.MONSTER).m_20712_("luffy_film_red"));
}
