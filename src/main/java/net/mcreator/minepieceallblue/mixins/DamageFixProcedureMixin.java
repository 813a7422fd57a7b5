/*
 * Scales the "Damage" and "knockback" values in persistent data after DamageFixProcedure has set
 * them, and only while the "attack" flag is true. The two TAIL injections each multiply "Damage"
 * on their own. For example, a player with PlayerSkill1 100 and Homage God Fist on slot 0 turns 10
 * damage into 10*1.15*1.3 = 14.95, in either order.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.DamageFixProcedure;
import net.mcreator.minepiece.procedures.LogicSwordProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DamageFixProcedure.class)
public abstract class DamageFixProcedureMixin {
	// Bonificacion de daño segun PlayerSkill1: 100 da +15%, 102 y 103 dan +20%.
	@Inject(method = "execute(Lnet/minecraft/world/entity/Entity;)V", at = @At("TAIL"), remap = false)
	private static void minepieceAllBlue$characterDamage(Entity entity, CallbackInfo ci) {
		if (!(entity instanceof Player) || !entity.getPersistentData().m_128471_("attack"))
			return;
		// An entity without the capability reads the default PlayerSkill1 from a new
		// PlayerVariables, which is then compared like any other value.
		double p_skill1 = entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables()).PlayerSkill1;
		if (p_skill1 == 100) {
			entity.getPersistentData().m_128347_("Damage", entity.getPersistentData().m_128459_("Damage") * 1.15);
		}
		// These are separate ifs on exact values, so any other PlayerSkill1 leaves Damage
		// unchanged.
		if (p_skill1 == 102) {
			entity.getPersistentData().m_128347_("Damage", entity.getPersistentData().m_128459_("Damage") * 1.2);
		}
		if (p_skill1 == 103) {
			entity.getPersistentData().m_128347_("Damage", entity.getPersistentData().m_128459_("Damage") * 1.2);
		}
	}

	// Con Homage God Fist y sin espada, las slots 0/24 hacen +30% de daño y +80% de knockback.
	@Inject(method = "execute(Lnet/minecraft/world/entity/Entity;)V", at = @At("TAIL"), remap = false)
	private static void minepieceAllBlue$homageGodFist(Entity entity, CallbackInfo ci) {
		// Unlike the bonus above, this accepts any LivingEntity. It requires the Homage God Fist
		// effect and LogicSwordProcedure to return false.
		if (!(entity instanceof LivingEntity living) || !entity.getPersistentData().m_128471_("attack") || !living.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get()) || LogicSwordProcedure.execute(entity))
			return;
		// The slot is the rounded skill taken mod 50, so 100, 150 and 0 give 0, while 24, 74 and
		// 124 give 24.
		int slot = Math.floorMod((int) Math.round(entity.getPersistentData().m_128459_("skill")), 50);
		if (slot != 0 && slot != 24)
			return;
		entity.getPersistentData().m_128347_("Damage", entity.getPersistentData().m_128459_("Damage") * 1.3);
		// Knockback is scaled only here, so the PlayerSkill1 bonus leaves it unchanged.
		entity.getPersistentData().m_128347_("knockback", entity.getPersistentData().m_128459_("knockback") * 1.8);
	}
}
