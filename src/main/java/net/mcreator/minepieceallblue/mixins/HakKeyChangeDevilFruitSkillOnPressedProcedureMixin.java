/*
 * Intercepts HakMinepiece's technique-cycling key procedure to route Gomu techniques and to add a
 * Red Hawk entry. Two HEAD injections run first. One predicts the slot the press will land on and
 * lets FruitTechniqueRouting claim the whole press, cancelling the original when it does. The
 * other records the selection number before the original moves it. The TAIL injection walks from
 * that recorded start in the static minepieceAllBlue$startSlot, so it relies on the HEAD record
 * from the same call having run.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.hakminepiece.procedures.ChangeTechniqueTestProcedureProcedure;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ChangeTechniqueTestProcedure;
import net.mcreator.minepiece.procedures.TechniqueDecideProcedure;
import net.mcreator.minepieceallblue.FruitTechniqueRouting;
import net.mcreator.minepieceallblue.procedures.SkillTestProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(
        targets = "net.mcreator.hakminepiece.procedures.KeyChangeDevilFruitSkillOnPressedProcedure",
        remap = false
)
public abstract class HakKeyChangeDevilFruitSkillOnPressedProcedureMixin {

    /**
     * Technique slot the Red Hawk entry occupies; the TAIL walk stops here if it reaches it before
     * Hak's own choice.
     */
    @Unique private static final int RED_HAWK_SLOT = 23;
    /**
     * Cost passed to both the availability test and TechniqueDecideProcedure for the Red Hawk
     * entry.
     */
    @Unique private static final double RED_HAWK_COST = 250.0D;
    /**
     * Selection number seen at HEAD, before the original procedure changes PlayerSelectNumber; a
     * single static value shared by every entity and every call.
     */
    @Unique private static double minepieceAllBlue$startSlot;

    @Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private static void minepieceAllBlue$gearFourList(LevelAccessor world, Entity entity, CallbackInfo ci) {
        if (world == null || entity == null)
            return;

        // An entity without the capability gets a fresh default PlayerVariables, so the checks
        // below see default values.
        MinepieceModVariables.PlayerVariables vars = minepieceAllBlue$vars(entity);
        ItemStack fruit = new ItemStack(vars.PlayerDevilFruit.m_41720_());

        // Mirrors one press: for example, PlayerSelectNumber 5 becomes 4 when entity.m_6144_() is
        // true and 6 otherwise, and stays 5 when noChangeTechnique is set.
        double selected = vars.PlayerSelectNumber;
        if (!vars.noChangeTechnique)
            selected += entity.m_6144_() ? -1.0D : 1.0D;

        // A true result means the routing handled the press, so the original procedure is skipped.
        if (FruitTechniqueRouting.selectWholeFruitTechnique(world, entity, fruit, selected, vars.PlayerSkill1))
            ci.cancel();
    }

    @Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            remap = false)
    private static void minepieceAllBlue$rememberStart(LevelAccessor world, Entity entity, CallbackInfo ci) {
        // Only the pre-press number is stored here; the walk in the TAIL injection starts from it.
        if (entity != null)
            minepieceAllBlue$startSlot = minepieceAllBlue$vars(entity).PlayerSelectNumber;
    }

    @Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("TAIL"),
            remap = false)
    private static void minepieceAllBlue$addRedHawk(LevelAccessor world, Entity entity, CallbackInfo ci) {
        // Gear effects need a LivingEntity, so any other entity leaves Hak's result untouched.
        if (world == null || entity == null || !(entity instanceof LivingEntity living))
            return;

        MinepieceModVariables.PlayerVariables vars = minepieceAllBlue$vars(entity);
        ItemStack fruit = new ItemStack(vars.PlayerDevilFruit.m_41720_());

        // Only Gomu Gomu users get the Red Hawk entry.
        if (fruit.m_41720_() != MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get())
            return;

        MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());

        // Requires the gear effect at amplifier 1 and a passing SkillTestProcedure check for slot
        // 23; otherwise Hak's selection stands.
        if (gear == null || gear.m_19564_() != 1 || !SkillTestProcedure.execute(entity, (double) RED_HAWK_SLOT))
            return;

        // Hak left a real technique selected unless the name is the "-----" placeholder; its slot
        // and PlayerSkill1 are captured after the original ran.
        boolean hakFound = !"-----".equals(vars.PlayerSelectName);
        double hakSlot = vars.PlayerSelectNumber;
        double skill1 = vars.PlayerSkill1;
        boolean back = entity.m_6144_();
        double slot = minepieceAllBlue$startSlot;

        // Takes the same first step from the recorded start that the press itself took.
        if (!vars.noChangeTechnique)
            slot = back ? slot - 1.0D : slot + 1.0D;

        // Walks slots in the press direction for at most 15 steps, and whichever comes first, slot
        // 23 or Hak's chosen slot, decides the result. Example: start 21 going forward gives 22,
        // which is neither unless Hak picked 22, then 23, where Red Hawk is tried.
        for (int attempt = 0; attempt < 15; attempt++) {
            if (slot == (double) RED_HAWK_SLOT) {
                // Red Hawk is set only when the Hak test passes and the base
                // ChangeTechniqueTestProcedure returns false; either way the walk ends at slot 23.
                if (ChangeTechniqueTestProcedureProcedure.execute(world, entity, slot, skill1)
                        && !ChangeTechniqueTestProcedure.execute(world, entity, fruit, RED_HAWK_COST, slot, skill1)) {
                    TechniqueDecideProcedure.execute(
                            entity,
                            false,
                            true,
                            RED_HAWK_COST,
                            slot,
                            Component.m_237115_("minepieceallblue.technique.gomu_red_hawk").getString());
                }
                return;
            }

            // Hak's own selection was reached first, so it is kept.
            if (hakFound && slot == hakSlot)
                return;

            slot = back ? slot - 1.0D : slot + 1.0D;
            // Wraps below 0 to 30 and above 30 to 0, and jumps over 3 to 20: going back from 21
            // lands on 20 and moves to 2, going forward from 2 lands on 3 and moves to 21.
            // Example: start 0 going back gives -1, then 30, and reaches 23 on the ninth pass.
            if (slot < 0.0D)
                slot = 30.0D;
            else if (slot > 30.0D)
                slot = 0.0D;
            else if (slot > 2.0D && slot < 21.0D)
                slot = back ? 2.0D : 21.0D;
        }
    }

    /**
     * Shared capability lookup; the fallback is a new PlayerVariables that is not attached to the
     * entity.
     */
    @Unique
    private static MinepieceModVariables.PlayerVariables minepieceAllBlue$vars(Entity entity) {
        return entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MinepieceModVariables.PlayerVariables());
    }
}
