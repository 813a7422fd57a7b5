/*
 * Reacts to living entities being attacked, on the Forge event bus. First
 * AttachmentPunchAnimations may consume the event. Otherwise the target and the attacking entity
 * go to execute, which shows logia particles for players holding listed fruits. It also cancels or
 * denies the attack for a BounceManArmEntity, for a HydraEntity in skill 23, and for a
 * CerberusEntity whose FORM attribute is 1. Without an event, execute can show particles but can
 * block nothing.
 */
package net.mcreator.minepieceallblue.procedures;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.AttachmentPunchAnimations;
import net.mcreator.minepieceallblue.entity.BounceManArmEntity;
import net.mcreator.minepieceallblue.entity.CerberusEntity;
import net.mcreator.minepieceallblue.entity.HydraEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RecivedDamageProcedure {
	/**
	 * The attacker passed on is the source's entity, which can be null; then execute returns at
	 * once and no protection below applies.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// A start_animation punch on a Nidhoggr or Judgement of Hell holder only animates.
			if (AttachmentPunchAnimations.handle(event, event.getSource(), event.getEntity()))
				return;
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Passes a null event, so the cancel and deny steps below do nothing for callers using this
	 * overload.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Missing target or attacker ends the method before any particle or cancel step.
		if (entity == null || sourceentity == null)
			return;
		Vec3 pos = Vec3.f_82478_;
		boolean DoParticles = false;
		ItemStack DevilFruit = ItemStack.f_41583_;
		// Client-side calls stop here, so particles and cancellation are only decided once.
		if (world.m_5776_())
			return;
		// logia particles for players with these fruits; the first three are skipped when the attacker has armament haki
		if (entity instanceof Player) {
			pos = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_());
			// Each branch reads the player's stored fruit, falling back to fresh default variables
			// when the capability is absent. The chain stops at the first match, and the chosen
			// fruit is copied into DevilFruit for LogiaParticlesProcedure.
			if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get()) {
				if (!((sourceentity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(MinepieceModMobEffects.ARMAMENT_HAKI.get()))) {
					DoParticles = true;
					DevilFruit = new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_GAS_GAS.get()).m_41777_();
				}
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW.get()) {
				if (!((sourceentity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(MinepieceModMobEffects.ARMAMENT_HAKI.get()))) {
					DoParticles = true;
					DevilFruit = new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_SNOW.get()).m_41777_();
				}
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_HIE_HIE.get()) {
				if (!((sourceentity instanceof LivingEntity _livEnt) && _livEnt.m_21023_(MinepieceModMobEffects.ARMAMENT_HAKI.get()))) {
					DoParticles = true;
					DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_HIE_HIE.get()).m_41777_();
				}
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MAGU_MAGU.get()) {
				DoParticles = true;
				DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_MAGU_MAGU.get()).m_41777_();
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MOKU_MOKU.get()) {
				DoParticles = true;
				DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_MOKU_MOKU.get()).m_41777_();
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GORO_GORO.get()) {
				DoParticles = true;
				DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_GORO_GORO.get()).m_41777_();
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_SUNA_SUNA.get()) {
				DoParticles = true;
				DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_SUNA_SUNA.get()).m_41777_();
			} else if ((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerDevilFruit
					.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_MERA_MERA.get()) {
				DoParticles = true;
				DevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_MERA_MERA.get()).m_41777_();
			}
			// Particles are spawned at the player's midpoint with a final argument of 0.
			if (DoParticles) {
				LogiaParticlesProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity, DevilFruit, 0);
			}
		}
		// Cancelable events are cancelled; otherwise, an event with a result is set to DENY.
		if (entity instanceof BounceManArmEntity) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			} else if (event != null && event.hasResult()) {
				event.setResult(Event.Result.DENY);
			}
		}
		if (entity instanceof HydraEntity && entity.getPersistentData().m_128459_("skill") == 23) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			} else if (event != null && event.hasResult()) {
				event.setResult(Event.Result.DENY);
			}
		}
		// An entity without the FORM attribute counts as form 0, so only form 1 blocks the attack.
		if (entity instanceof CerberusEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(MinepieceModAttributes.FORM.get()) ? _livEnt.m_21051_(MinepieceModAttributes.FORM.get()).m_22115_() : 0 : 0) == 1) {
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			} else if (event != null && event.hasResult()) {
				event.setResult(Event.Result.DENY);
			}
		}
	}
}
