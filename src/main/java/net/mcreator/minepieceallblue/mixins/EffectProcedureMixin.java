/*
 * Adds the venom effect to the end of EffectProcedure. It runs only when the source entity's
 * "effect" value is exactly 1001. Effect5Procedure and then EffectVenomProcedure are applied to
 * the target. After that, the source, or its living owner when one is found, is recorded as the
 * target's attacker.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.procedures.Effect5Procedure;
import net.mcreator.minepiece.procedures.EffectProcedure;
import net.mcreator.minepiece.procedures.GetEntityByUUIDProcedure;
import net.mcreator.minepieceallblue.procedures.EffectVenomProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Añade a EffectProcedure el efecto de veneno (effect 1001). */
@Mixin(EffectProcedure.class)
public abstract class EffectProcedureMixin {
	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity;)V", at = @At("TAIL"), remap = false)
	private static void minepieceAllBlue$venomEffect(LevelAccessor world, double x, double y, double z, Entity entity, Entity entityiterator, CallbackInfo ci) {
		// The comparison is exact on the stored double, so 1001.0 matches and 1001.5 does not.
		if (entity == null || entityiterator == null || entity.getPersistentData().m_128459_("effect") != 1001) {
			return;
		}
		// Effect5Procedure runs before the venom, against the same world, position and pair of
		// entities.
		Effect5Procedure.execute(world, x, y, z, entity, entityiterator);
		EffectVenomProcedure.execute(entityiterator);
		// Si la entidad tiene un dueño vivo, el atacante es el dueño.
		Entity attacker = entity;
		String ownerUuid = entity.getPersistentData().m_128461_("OWNER_UUID");
		if (!ownerUuid.isEmpty()) {
			Entity owner = GetEntityByUUIDProcedure.execute(world, ownerUuid);
			// An owner that cannot be found or is not a LivingEntity leaves the attacker as the
			// source entity.
			if (owner instanceof LivingEntity)
				attacker = owner;
		}
		// El objetivo registra al atacante como último agresor.
		if (entityiterator instanceof LivingEntity target && attacker instanceof LivingEntity user && target != user) {
			target.m_6703_(user);
			if (user instanceof Player player)
				target.m_6598_(player);
		}
	}
}
