/*
 * Changes the base mod's StartTechniqueEntityProcedure.execute at its head so that its second
 * double parameter is replaced by whatever NpcLuffyGear4.pickTechnique returns for the same
 * entity, and the whole body then runs with that value. For the call AICerberusHoundProcedure
 * makes, execute(world, entity, 0, 11153, 40), the value passed in as rnd is 11153.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.procedures.StartTechniqueEntityProcedure;
import net.mcreator.minepieceallblue.NpcLuffyGear4;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** The technique an NPC starts (rnd) passes through NpcLuffyGear4.pickTechnique first. */
@Mixin(StartTechniqueEntityProcedure.class)
public abstract class StartTechniqueEntityProcedureMixin {
	/**
	 * With argsOnly, ordinal = 1 selects the second double parameter; the extra handler parameters
	 * must match the target's leading parameters in order.
	 */
	@ModifyVariable(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;DDD)V", at = @At("HEAD"), ordinal = 1, argsOnly = true, remap = false)
	private static double minepieceAllBlue$pickGear4Technique(double rnd, LevelAccessor world, Entity entity) {
		return NpcLuffyGear4.pickTechnique(entity, rnd);
	}
}
