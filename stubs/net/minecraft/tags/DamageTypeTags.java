// Stand-in for Minecraft's DamageTypeTags (not rebuilt here): damage type tag keys.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
    public static final TagKey<DamageType> f_268738_ = BYPASSES_INVULNERABILITY;

    private DamageTypeTags() {}

    private static TagKey<DamageType> create(String path) { return TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", path)); }
}
