/*
 * Wraps the AIKaidouProcedure call inside KaidouEntity's tick so that entities whose persistent
 * data carries caam_owner_uuid skip Kaidou's AI, while all others run it as before.
 */
package net.mcreator.minepieceallblue.mixins;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.mcreator.minepiece.entity.KaidouEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Skips Kaidou's AI procedure for entities tagged with a CAAM attachment owner.
 */
@Mixin(value = KaidouEntity.class, remap = false)
public abstract class KaidouEntityMixin {
    /**
     * Both names are listed so the wrap applies under either name; require = 0 lets loading
     * continue if the call is not found.
     */
    @WrapOperation(
            method = {"m_6075_", "baseTick"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/mcreator/minepiece/procedures/AIKaidouProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
                    remap = false
            ),
            remap = false,
            require = 0
    )
    private void minepieceAllBlue$noNpcAiOnAttachmentDummy(
            LevelAccessor world,
            Entity entity,
            Operation<Void> original
    ) {
        // Only the presence of the key matters, not its value.
        if (entity.getPersistentData().m_128441_("caam_owner_uuid"))
            return;

        // The original call, with the same world and entity.
        original.call(world, entity);
    }
}
