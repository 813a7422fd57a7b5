/*
 * Runs just before CursedTechniqueOnPotionActiveTickProcedure calls SkillIndigoProcedure. It gives
 * custom characters and then devil fruits a chance to take the "skill" value. Either injector can
 * cancel the call to SkillIndigoProcedure. When neither claims the skill, execution continues
 * unchanged.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.CursedTechniqueOnPotionActiveTickProcedure;
import net.mcreator.minepieceallblue.FruitTechniqueRouting;
import net.mcreator.minepieceallblue.procedures.MinePieceCharacterTechniqueRegistryProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Before SkillIndigoProcedure runs, decodes the "skill" value into a character
 * id and slot and, for a registered custom character, runs that character's
 * technique instead.
 */
@Mixin(value = CursedTechniqueOnPotionActiveTickProcedure.class, remap = false)
public abstract class CursedTechniqueOnPotionActiveTickProcedureMixin {
	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", at = @At(value = "INVOKE", target = "Lnet/mcreator/minepiece/procedures/SkillIndigoProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", shift = At.Shift.BEFORE, remap = false), cancellable = true, remap = false)
	private static void minepieceAllBlue$startCharacterTechnique(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
		if (entity == null)
			return;
		// The value is rounded from the stored double. Zero or negative values mean no encoded
		// skill.
		int encodedSkill = (int) Math.round(entity.getPersistentData().m_128459_("skill"));
		if (encodedSkill <= 0)
			return;

		// The encoding is characterId*100 + slot, plus 50 when the slot is above 2. So 1253 gives
		// character 12 and slot 3, and 1201 gives character 12 and slot 1.
		int characterId = Math.floorDiv(encodedSkill, 100);
		int encodedSlot = Math.floorMod(encodedSkill, 100);
		int slot = encodedSlot >= 50 ? encodedSlot - 50 : encodedSlot;
		if (slot < 0 || slot > 20)
			return;
		int expectedSkill = characterId * 100 + slot + (slot <= 2 ? 0 : 50);
		// This rejects values that only look right after decoding. 1251 gives slot 1, but slot 1
		// should be encoded as 1201, so it is rejected. 1203 gives slot 3, which expects 1253, so
		// it is rejected too.
		if (encodedSkill != expectedSkill)
			return;

		MinePieceCharacterTechniqueRegistryProcedure.CharacterDefinition character = MinePieceCharacterTechniqueRegistryProcedure.getCharacter(characterId);
		if (character == null)
			return;
		// Once a registered character matches, SkillIndigoProcedure is cancelled whether or not
		// the slot has a technique.
		ci.cancel();
		if (character.customTechniqueAt(slot) == null) {
			// An empty slot calls m_21195_ with the SKILL effect instead of running anything.
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21195_(MinepieceModMobEffects.SKILL.get());
			return;
		}
		// The runner gets only the world, the position and the entity; the slot is not passed.
		character.runner().execute(world, x, y, z, entity);
	}

	/**
	 * Runs after the character injector at the same point: a skill no custom character took is
	 * offered to the entity's devil fruit (FruitTechniqueRouting).
	 */
	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", at = @At(value = "INVOKE", target = "Lnet/mcreator/minepiece/procedures/SkillIndigoProcedure;execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", shift = At.Shift.BEFORE, remap = false), cancellable = true, remap = false)
	private static void minepieceAllBlue$startFruitTechnique(LevelAccessor world, double x, double y, double z, Entity entity, CallbackInfo ci) {
		// Cancels only when the fruit routing returns true. Otherwise SkillIndigoProcedure runs as
		// normal.
		if (FruitTechniqueRouting.startFruitTechnique(world, x, y, z, entity))
			ci.cancel();
	}
}
