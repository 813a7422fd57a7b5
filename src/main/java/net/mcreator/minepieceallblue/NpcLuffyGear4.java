package net.mcreator.minepieceallblue;

import java.util.Set;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.LogicAttackProcedure;
import net.mcreator.minepiece.procedures.LogicAttackTargetProcedure;
import net.mcreator.minepiece.procedures.VSStrongEnemyProcedure;
import net.mcreator.minepieceallblue.procedures.TransformGear4Procedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Gear 4 handling for NPC Luffy entities: flight fuel and Bounce Man attachment
 * locomotion while in Gear 4, dropping Gear 4 when idle without a target, and a
 * periodic roll to enter Gear 3 and transform into Gear 4 during a fight.
 */
public final class NpcLuffyGear4 {
	private static final int GEAR_3_AMPLIFIER = 2;
	private static final int GEAR_4_AMPLIFIER = 3;

	/** Entity type ids of the Luffys handled here. */
	private static final Set<String> GEAR_4_LUFFYS = Set.of(
			"minepiece:luffy_2_years_later",
			"minepiece:luffy_wano_country",
			"hakminepiece:luffy_film_red");
	/**
	 * Null until the first call to hakLoaded().
	 */
	private static Boolean hakLoaded;

	private NpcLuffyGear4() {}

	/** Whether the hakminepiece mod is loaded; cached after the first check. */
	public static boolean hakLoaded() {
		if (hakLoaded == null) hakLoaded = ModList.get().isLoaded("hakminepiece");
		return hakLoaded;
	}

	public static boolean isGear4Luffy(Entity entity) {
		if (entity == null) return false;
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		return id != null && GEAR_4_LUFFYS.contains(id.toString());
	}

	/**
	 * On the server, sometimes replaces technique 21 with 23 for these Luffys: 40% while
	 * the GEAR amplifier is 3, 35% while it is 1.
	 */
	public static double pickTechnique(Entity self, double then) {
		if (!(self instanceof Mob mob)) return then;
		// Only technique 21 is ever replaced; every other value passes through unchanged.
		if (self.m_9236_().m_5776_() || then != 21 || !isGear4Luffy(self)) return then;
		MobEffectInstance gear = mob.m_21124_(MinepieceModMobEffects.GEAR.get());
		if (gear == null) return then;

		if (gear.m_19564_() == 3) {
			if (Math.random() < 0.40) return 23;
		} else if (gear.m_19564_() == 1) {
			if (Math.random() < 0.35) return 23;
		}
		return then;
	}

	public static void tick(LevelAccessor world, Entity self) {
		if (world == null || world.m_5776_() || !(self instanceof Mob mob)) return;
		if (!self.m_6084_() || !isGear4Luffy(self)) return;

		MobEffectInstance entityGear = mob.m_21124_(MinepieceModMobEffects.GEAR.get());
		// Fly fuel is topped up only at GEAR amplifier 3, capped at 209 ticks.
		if (entityGear != null && entityGear.m_19564_() == 3) NpcAttachmentLocomotion.flyingFormFuel(mob, 209);
		// Ground clips are null, so nothing is sent on the ground; "empty" plays once on landing.
		NpcAttachmentLocomotion.tick(self, "minepiece_all_blue:bounce_man", null, null, null, "flying", "flying2", "empty", true);

		Entity target = mob.m_5448_();
		boolean solo = (target == null || !target.m_6084_());
		MobEffectInstance gear = mob.m_21124_(MinepieceModMobEffects.GEAR.get());

		// Every 200 ticks, at amplifier 3 with no live target and skill at 0, GEAR is removed
		// entirely.
		if (gear != null && gear.m_19564_() == 3 && solo
				&& self.f_19797_ % 200 == 0 && self.getPersistentData().m_128459_("skill") == 0) {
			mob.m_21195_(MinepieceModMobEffects.GEAR.get());
			return;
		}

		// Transform roll: every 10 ticks, while a target exists.
		if (self.f_19797_ % 10 != 0 || solo || self.getPersistentData().m_128459_("skill") != 0) return;
		// Already in Gear 4: no further roll.
		if (gear != null && gear.m_19564_() > 2) return;

		if (LogicAttackTargetProcedure.execute(mob) && LogicAttackProcedure.execute(world, mob, target)
				&& !mob.m_21023_(MinepieceModMobEffects.FRIENDLY_MODE.get())) {
			double cnt = self.getPersistentData().m_128459_("cnt_target");

			// Transform after a long fight against a strong enough target, or at 80% health
			// or less; either way with a 50% chance.
			boolean cntReady = cnt >= 60;
			boolean attack   = cntReady && stillAttack(mob, target);
			// Example: with max health 100, health of 80 or less qualifies on its own.
			boolean select   = attack || mob.m_21223_() <= mob.m_21233_() * 0.80f;
			// Returns when rng is true, so a qualifying roll goes on only half the time.
			boolean rng      = Math.random() >= 0.5;
			if (!select || rng) return;

			// Keeps the longer of the current GEAR duration and 3000 ticks.
			int duration = gear != null ? Math.max(gear.m_19557_(), 3000) : 3000;
			// Amplifier 2 is kept as it is; any other GEAR, or none, is replaced with amplifier 2
			// before the transform.
			if (gear == null || gear.m_19564_() != 2) {
				mob.m_21195_(MinepieceModMobEffects.GEAR.get());
				mob.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), duration,
						GEAR_3_AMPLIFIER, false, false));
			}

			TransformGear4Procedure.execute(world, self);
		}
	}

	/**
	 * Whether the target counts as at least as strong as this mob: a strong enemy, a player,
	 * or a living entity with comparable strength amplifier or max health.
	 */
	private static boolean stillAttack(Mob self, Entity destination) {
		if (VSStrongEnemyProcedure.execute(self, destination)) return true;
		if (destination instanceof Player) return true;
		if (destination instanceof LivingEntity living) {
			MobEffectInstance a = self.m_21124_(MobEffects.f_19600_);
			MobEffectInstance b = living.m_21124_(MobEffects.f_19600_);
			int modifierA = a != null ? a.m_19564_() : 0;
			int modifierB = b != null ? b.m_19564_() : 0;
			// Example: self strength amplifier 7 accepts a target at 2 or above; or self max
			// health 200 accepts a target with 150 or more.
			return modifierB >= modifierA - 5 || living.m_21233_() >= self.m_21233_() * 0.75f;
		}
		return false;
	}
}
