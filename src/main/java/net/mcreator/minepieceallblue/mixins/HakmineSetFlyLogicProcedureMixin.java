/*
 * Replaces HakMinepiece's flight logic for players with a reset of its flags. Every call with a
 * Player cancels the original. Fall flying is stopped and the flags are cleared only when the
 * player has Minepiece's FLY_EFFECT or either old_fly flag is set. Non-player entities run the
 * original unchanged.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels HakMinepiece's SetFlyLogicProcedure for players, stopping any fall flight
 * and clearing its flight and sprint-animation flags while they are in use.
 */
@Pseudo
@Mixin(
        targets = "net.mcreator.hakminepiece.procedures.SetFlyLogicProcedure",
        priority = 2000,
        remap = false
)
public abstract class HakmineSetFlyLogicProcedureMixin {
    /**
     * require = 1 makes Mixin fail at load if this injection finds no target, rather than leaving
     * Hak's flight logic running.
     */
    @Inject(
            method = "execute(Lnet/minecraftforge/eventbus/api/Event;Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 1
    )
    private static void minepieceallblue$disableHakmineFlightSystem(
            Event event,
            LevelAccessor world,
            double x,
            double y,
            double z,
            Entity entity,
            CallbackInfo ci
    ) {
        if (!(entity instanceof Player player))
            return;

        CompoundTag data = player.getPersistentData();
        boolean hasFlightEffect =
                player.m_21023_(MinepieceModMobEffects.FLY_EFFECT.get());
        boolean hadHakmineFlight =
                data.m_128471_("old_fly") || data.m_128471_("old_fly2");

        // With neither the effect nor an old flag set, nothing is reset, but the cancel below
        // still applies.
        if (hasFlightEffect || hadHakmineFlight) {
            // Fall flying is stopped only when it is active.
            if (player.m_21255_())
                player.m_36321_();

            data.m_128379_("old_fly", false);
            data.m_128379_("old_fly2", false);
            data.m_128379_("sprint_animation", false);
            data.m_128379_("sprint_animation1", false);
            data.m_128379_("sprint_animation2", false);
            data.m_128379_("sprint_animation3", false);
            data.m_128379_("sprint_animation4", false);
        }

        // Reached for every player, so Hak's flight logic never runs for a player.
        ci.cancel();
    }
}
