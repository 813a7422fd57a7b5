/*
 * Adjusts HakMinepiece's gear-change procedure at three points in each call. At the start,
 * non-player entities at Gear 4 are held there unless cnt2 is 1. At the first 5.0 constant, Gomu
 * players at amplifier 2 are stopped unless the allow_hak_gear_5 flag that
 * HakPlayerTransformProcedureMixin sets on the server is present. At the end, the form attribute
 * is matched to whatever gear the original left behind, and the flag is removed on the server when
 * the gear is gone or cnt1 is at least 1.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
        targets = "net.mcreator.hakminepiece.procedures.SkillChangeGear2Procedure",
        priority = 1200,
        remap = false
)
public abstract class HakSkillChangeGear2ProcedureMixin {

    /**
     * Gear amplifiers, one below the gear number; these are the same values
     * HakPlayerTransformProcedureMixin uses.
     */
    @Unique private static final int GEAR_2_AMPLIFIER = 1;
    @Unique private static final int GEAR_3_AMPLIFIER = 2;
    @Unique private static final int GEAR_4_AMPLIFIER = 3;
    @Unique private static final int GEAR_5_AMPLIFIER = 4;

    /**
     * Must match the key HakPlayerTransformProcedureMixin writes, or Gear 5 stays blocked.
     */
    @Unique private static final String ALLOW_HAK_GEAR_5_KEY =
            "minepiece_all_blue:allow_hak_gear_5";

    /**
     * Looked up by id on each write, so nothing happens if hakminepiece does not register it.
     */
    @Unique private static final ResourceLocation HAK_FORM_ATTRIBUTE =
            new ResourceLocation("hakminepiece", "form");

    /**
     * Non-player entities in Gear 4 skip the gear change and reset their skill,
     * unless cnt2 is exactly 1.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void minepieceAllBlue$npcGear4KeepsFighting(
            LevelAccessor world,
            Entity entity,
            CallbackInfo ci
    ) {
        // Players and non-living entities run the original unchanged.
        if (!(entity instanceof LivingEntity living) || entity instanceof Player)
            return;

        MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());

        // Example: a mob at Gear 4 with cnt2 0 gets skill 0 and no gear change; with cnt2 exactly
        // 1.0 the original runs.
        if (gear != null && gear.m_19564_() == GEAR_4_AMPLIFIER
                && entity.getPersistentData().m_128459_("cnt2") != 1.0D) {
            entity.getPersistentData().m_128347_("skill", 0.0D);
            ci.cancel();
        }
    }

    /**
     * Stops HakMinepiece's Gear 5 write for Gomu players at Gear 3 unless Gear 5
     * has been authorized.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At(value = "CONSTANT", args = "doubleValue=5.0", ordinal = 0),
            cancellable = true,
            remap = false
    )
    private static void minepieceAllBlue$blockEarlyGear5(
            LevelAccessor world,
            Entity entity,
            CallbackInfo ci
    ) {
        // The handler runs just before the method loads its first 5.0 constant; cancelling returns
        // from execute there, so the rest of the method and the TAIL injection do not run.
        if (!(entity instanceof LivingEntity living)
                || !(entity instanceof Player)
                || !minepieceAllBlue$isGomuUser(entity)) {
            return;
        }

        MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());

        // Only amplifier 2, the Gear 3 level, is guarded; every other gear reaches the constant
        // freely.
        if (gear == null || gear.m_19564_() != GEAR_3_AMPLIFIER)
            return;

        // A missing key reads as false, which blocks the write.
        boolean authorized = entity.getPersistentData()
                .m_128471_(ALLOW_HAK_GEAR_5_KEY);

        if (authorized)
            return;

        // Keep the form attribute at 3.0 instead of the Gear 5 value.
        minepieceAllBlue$setHakForm(living, 3.0D);
        // This cancel also skips the TAIL sync, which is why the form is set just before it.
        ci.cancel();
    }

    /**
     * Syncs HakMinepiece's form attribute with the current gear after the
     * procedure runs, and drops the Gear 5 authorization once cnt1 is set.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("TAIL"),
            remap = false
    )
    private static void minepieceAllBlue$normalizeGearState(
            LevelAccessor world,
            Entity entity,
            CallbackInfo ci
    ) {
        // Applies to any Gomu LivingEntity, players and non-players alike.
        if (!(entity instanceof LivingEntity living) || !minepieceAllBlue$isGomuUser(entity)) {
            return;
        }

        MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());

        // No gear left after the change: the form goes to 0 and the flag is removed on the server.
        if (gear == null) {
            minepieceAllBlue$setHakForm(living, 0.0D);

            if (!living.m_9236_().m_5776_())
                entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);

            return;
        }

        int amplifier = gear.m_19564_();

        switch (amplifier) {
            case GEAR_2_AMPLIFIER -> minepieceAllBlue$setHakForm(living, 2.0D);
            // Amplifiers 2 and 3 both give form 3, matching the transform mixin's Gear 3 and Gear
            // 4 values.
            case GEAR_3_AMPLIFIER, GEAR_4_AMPLIFIER -> minepieceAllBlue$setHakForm(living, 3.0D);
            case GEAR_5_AMPLIFIER -> minepieceAllBlue$setHakForm(living, 5.0D);
            // Amplifier 0 gives form 0; any amplifier above 4 leaves the form as it was.
            default -> {
                if (amplifier < GEAR_2_AMPLIFIER)
                    minepieceAllBlue$setHakForm(living, 0.0D);
            }
        }

        // Server side only, and only once cnt1 is 1.0 or more; until then the authorization stays
        // for a later call.
        if (!living.m_9236_().m_5776_()
                && entity.getPersistentData().m_128459_("cnt1") >= 1.0D) {
            entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);
        }
    }

    /**
     * Gomu check on the fruit that ReturnCharactorDevilFrutiProcedure reports for the entity.
     */
    @Unique
    private static boolean minepieceAllBlue$isGomuUser(Entity entity) {
        ItemStack fruit = ReturnCharactorDevilFrutiProcedure.execute(entity);
        return fruit.m_150930_(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get());
    }

    /**
     * Same guarded write as in HakPlayerTransformProcedureMixin: it is skipped when the attribute
     * is unregistered or absent, and it writes only changes above 0.0001.
     */
    @Unique
    private static void minepieceAllBlue$setHakForm(LivingEntity living, double form) {
        Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(HAK_FORM_ATTRIBUTE);

        if (attribute == null)
            return;

        AttributeInstance instance = living.m_21051_(attribute);

        if (instance == null)
            return;

        if (Math.abs(instance.m_22115_() - form) > 0.0001D)
            instance.m_22100_(form);
    }
}
