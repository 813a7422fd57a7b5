/*
 * Adjusts HakMinepiece's transform procedure for Gomu Gomu users by reading the gear effect's
 * amplifier at the start of each call. Depending on that amplifier, it rewrites the
 * hakminepiece:form attribute, clears or sets the allow_hak_gear_5 persistent flag, and either
 * lets the original run or cancels it. Full zoan forms are handled before any Gomu check. The flag
 * set here is read by HakSkillChangeGear2ProcedureMixin, which blocks Hak's Gear 5 write at
 * amplifier 2 unless the flag is present.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.LogicStartProcedure;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepieceallblue.procedures.FormScaleApplierProcedure;
import net.mcreator.minepieceallblue.procedures.FullZoanTransformationProcedure;
import net.mcreator.minepieceallblue.procedures.GetZoanFormLogicProcedure;
import net.mcreator.minepieceallblue.procedures.IsFullZoanFormProcedure;
import net.mcreator.minepieceallblue.procedures.TransformGear4Procedure;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps HakMinepiece's form attribute in step with the Gomu gear effect, routes
 * Gear 3 into the Gear 4 transform and gates the start of HakMinepiece's Gear 5.
 */
@Pseudo
@Mixin(
        targets = "net.mcreator.hakminepiece.procedures.PlayerTransformProcedure",
        priority = 1200,
        remap = false
)
public abstract class HakPlayerTransformProcedureMixin {

    /**
     * Gear effect amplifiers are one below the gear number: Gear 2 is amplifier 1 and Gear 5 is
     * amplifier 4.
     */
    @Unique private static final int GEAR_2_AMPLIFIER = 1;
    @Unique private static final int GEAR_3_AMPLIFIER = 2;
    @Unique private static final int GEAR_4_AMPLIFIER = 3;
    @Unique private static final int GEAR_5_AMPLIFIER = 4;

    /**
     * Gear amplifier re-applied once HakMinepiece's Gear 5 has been authorized.
     */
    @Unique private static final int HAK_GEAR_5_INPUT_AMPLIFIER = 2;

    /**
     * Persistent-data flag set on the server only after canStartHakGear5 passes, and removed on
     * the server when there is no gear effect and at amplifiers 1, 2 and 4.
     */
    @Unique private static final String ALLOW_HAK_GEAR_5_KEY =
            "minepiece_all_blue:allow_hak_gear_5";

    /**
     * Attribute that mirrors the gear; it is looked up by id, so nothing happens when hakminepiece
     * does not register it.
     */
    @Unique private static final ResourceLocation HAK_FORM_ATTRIBUTE =
            new ResourceLocation("hakminepiece", "form");

    /**
     * Fruit id that forces the base-scale reset after the transform, whatever the race.
     */
    @Unique private static final ResourceLocation HAK_DEKA_DEKA =
            new ResourceLocation("hakminepiece", "item_devil_fruit_deka_deka");

    /**
     * Runs before HakMinepiece's transform. A full zoan form takes its place, Gear 3
     * is replaced by the Gear 4 transform, and Gear 4 only moves on to Gear 5 when
     * the player qualifies.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void minepieceAllBlue$insertGear4BeforeGear5(
            LevelAccessor world,
            Entity entity,
            CallbackInfo ci) {
        // Runs for any entity, before the LivingEntity and Gomu checks, and replaces Hak's
        // transform entirely.
        if (GetZoanFormLogicProcedure.execute(entity) || IsFullZoanFormProcedure.execute(entity)) {
            FullZoanTransformationProcedure.execute(world, entity);
            ci.cancel();
            return;
        }

        if (!(entity instanceof LivingEntity living))
            return;

        ItemStack fruit = ReturnCharactorDevilFrutiProcedure.execute(entity);

        // Only Gomu Gomu fruit holders go further; all others run Hak's transform unchanged.
        if (!fruit.m_150930_(MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get()))
            return;

        MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());

        // No gear: the form goes to 0 and the authorization is dropped, but Hak's transform still
        // runs.
        if (gear == null) {
            if (!living.m_9236_().m_5776_())
                entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);

            minepieceAllBlue$setHakForm(living, 0.0D);
            return;
        }

        // Amplifier 0 and amplifiers above 4 match no branch below and leave everything to Hak's
        // transform.
        int gearAmplifier = gear.m_19564_();

        // Gear 2 maps to form 2 and then runs Hak's transform.
        if (gearAmplifier == GEAR_2_AMPLIFIER) {
            if (!living.m_9236_().m_5776_())
                entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);

            minepieceAllBlue$setHakForm(living, 2.0D);
            return;
        }

        // Gear 3 never reaches Hak's transform: it is cancelled on both sides, and only the server
        // starts the Gear 4 transform.
        if (gearAmplifier == GEAR_3_AMPLIFIER) {
            if (!living.m_9236_().m_5776_())
                entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);

            minepieceAllBlue$setHakForm(living, 3.0D);

            if (!living.m_9236_().m_5776_())
                TransformGear4Procedure.execute(world, entity);

            ci.cancel();
            return;
        }

        // Gear 4 keeps form 3 on both sides, but only the server may continue into Hak's Gear 5
        // path.
        if (gearAmplifier == GEAR_4_AMPLIFIER) {
            minepieceAllBlue$setHakForm(living, 3.0D);

            // The client never runs Hak's transform from Gear 4; the server makes the decision.
            if (living.m_9236_().m_5776_()) {
                ci.cancel();
                return;
            }

            // If the player does not qualify, the press stops at Gear 4 and Hak's transform is
            // skipped.
            if (!minepieceAllBlue$canStartHakGear5(entity)) {
                ci.cancel();
                return;
            }

            // Set so that HakSkillChangeGear2ProcedureMixin lets the Gear 5 write through while
            // the gear sits at amplifier 2.
            entity.getPersistentData().m_128379_(ALLOW_HAK_GEAR_5_KEY, true);

            FormScaleApplierProcedure.execute(entity, true, true, 0.0D, 0.0D, 0.0D);

            // Clear the Gear 4 attachments and show the vanilla player again.
            if (entity instanceof ServerPlayer serverPlayer) {
                CAAMApi.removeAttachmentServer(serverPlayer,
                        "minepiece_all_blue:bounce_man");
                CAAMApi.removeAttachmentServer(serverPlayer,
                        "minepiece_all_blue:bounce_man_player");
                CAAMApi.setHideVanillaServer(serverPlayer, false, 0);
            }

            // Carries over the remaining duration, clamped to at least 1 so that an effect with 0
            // ticks left is still re-added.
            int remainingDuration = Math.max(1, gear.m_19557_());

            // Re-apply the gear effect at the amplifier HakMinepiece's Gear 5 path continues from.
            living.m_21195_(MinepieceModMobEffects.GEAR.get());
            living.m_7292_(new MobEffectInstance(
                    MinepieceModMobEffects.GEAR.get(),
                    remainingDuration,
                    HAK_GEAR_5_INPUT_AMPLIFIER,
                    false,
                    false,
                    true
            ));

            // No cancel: Hak's transform now runs with the gear at amplifier 2 and the flag set.
            return;
        }

        // Gear 5 reached: the authorization is spent, the form is set to 5, and Hak's transform
        // runs.
        if (gearAmplifier == GEAR_5_AMPLIFIER) {
            if (!living.m_9236_().m_5776_())
                entity.getPersistentData().m_128473_(ALLOW_HAK_GEAR_5_KEY);

            minepieceAllBlue$setHakForm(living, 5.0D);
        }
    }

    /**
     * After HakMinepiece's transform, re-applies the character base scale on the
     * server for players outside races 10 and 605, and for Deka Deka users.
     */
    @Inject(
            method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("TAIL"),
            remap = false
    )
    private static void minepieceAllBlue$restoreCharacterBaseAfterHakTransform(
            LevelAccessor world,
            Entity entity,
            CallbackInfo ci) {
        // Server side only; on the client, Hak's result is left as it is.
        if (!(entity instanceof LivingEntity living) || living.m_9236_().m_5776_())
            return;

        if (!(entity instanceof Player))
            return;

        // PlayerSkill1 is used as the race value; a missing capability reads the default.
        double race = entity.getCapability(
                        MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY,
                        null
                ).orElse(new MinepieceModVariables.PlayerVariables())
                .PlayerSkill1;

        ResourceLocation fruitId = ForgeRegistries.ITEMS.getKey(
                ReturnCharactorDevilFrutiProcedure.execute(entity).m_41720_());

        // Example: race 10 with Deka Deka gives true, race 10 with any other fruit gives false,
        // and race 3 gives true for any fruit.
        boolean hakResetScale = (race != 10.0D && race != 605.0D)
                || HAK_DEKA_DEKA.equals(fruitId);

        if (!hakResetScale)
            return;

        FormScaleApplierProcedure.applyHakmineCharacterBase(entity);
    }

    /**
     * Gate for leaving Gear 4: the persistent "skill" value must be 0 and LogicStartProcedure must
     * pass. After that, a player qualifies with abilities flag f_35937_ set or with a bounty of at
     * least 3,000,000. Example: a bounty of 2,999,999 without the flag fails and sends the
     * gear_5_bounty message.
     */
    @Unique
    private static boolean minepieceAllBlue$canStartHakGear5(Entity entity) {
        if (entity.getPersistentData().m_128459_("skill") != 0.0D
                || !LogicStartProcedure.execute(entity)) {
            return false;
        }

        // Non-players can never start Hak's Gear 5 through this gate.
        if (!(entity instanceof Player player))
            return false;

        if (player.m_150110_().f_35937_)
            return true;

        MinepieceModVariables.PlayerVariables vars = entity.getCapability(
                        MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY,
                        null
                ).orElse(new MinepieceModVariables.PlayerVariables());

        if (vars.PlayerBounty >= 3_000_000.0D)
            return true;

        player.m_5661_(Component.m_237115_("minepieceallblue.info.gear_5_bounty"), true);
        return false;
    }

    /**
     * Writes the form only when the attribute is registered, present on the entity, and off by
     * more than 0.0001, so repeated calls with the same form change nothing.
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
