/*
 * Gives players passive buffs at the END phase of each player tick. On every other tick it reads
 * PlayerSkill1 and the level from the player variables capability. It then adds or removes a
 * fixed-UUID 10% speed modifier depending on whether PlayerSkill1 is 100. Every 50 ticks, for
 * values 100, 102 and 103 at level above 0, it raises health boost, armor, toughness and knockback
 * to values derived from the level. Nothing runs when world.m_5776_() is true.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.OverlayHaveTechniqueProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MinePieceAllBluePassiveProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the body runs once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It passes a null event, which the body never
	 * reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double PlayerCT1 = 0;
		double level = 0;
		double level_health = 0;
		double level_armor = 0;
		double level_armorToughness = 0;
		double level_knockback = 0;
		double old_health = 0;
		boolean bonus = false;
		if (!world.m_5776_()) {
			// runs every other tick while the entity is alive and has a technique
			if ((entity.f_19797_ % 2) == 0 && entity.m_6084_() && OverlayHaveTechniqueProcedure.execute(entity)) {
				PlayerCT1 = (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1;
				// level is PlayerLevel minus 1, floored at 0, so a level 1 player gets no stat
				// bonus below.
				level = Math.max((entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MinepieceModVariables.PlayerVariables())).PlayerLevel - 1, 0);
				// AB Loki grants the base speed boost.
				// Only touch the speed modifier when its state needs to change.
				if (PlayerCT1 == 100) {
					// Adds the +10% MULTIPLY_TOTAL modifier only when no modifier with this UUID
					// is present, with a second check before adding, so it is never stacked.
					if (!(entity instanceof LivingEntity _livingEntity4 && _livingEntity4.m_21051_(Attributes.f_22279_).m_22122_()
							.stream().anyMatch(e -> e.m_22209_().equals(UUID.fromString("76957fa0-472c-3c25-bec4-e3cc415eac3b")))) && entity instanceof LivingEntity _entity) {
						AttributeModifier _modifier = new AttributeModifier(UUID.fromString("76957fa0-472c-3c25-bec4-e3cc415eac3b"), "minepiece_all_blue:ab_loki_speed", 0.10000000000000001, AttributeModifier.Operation.MULTIPLY_TOTAL);
						if (!_entity.m_21051_(Attributes.f_22279_).m_22109_(_modifier))
							_entity.m_21051_(Attributes.f_22279_).m_22118_(_modifier);
					}
				} else {
					// Any other value loses the modifier, which is found and removed by the same
					// UUID. Switching away from 100 therefore drops the boost within two ticks.
					if ((entity instanceof LivingEntity _livingEntity1
							&& _livingEntity1.m_21051_(Attributes.f_22279_).m_22122_().stream()
									.anyMatch(e -> e.m_22209_().equals(UUID.fromString("76957fa0-472c-3c25-bec4-e3cc415eac3b")))
							&& entity instanceof LivingEntity _entity))
						_entity.m_21051_(Attributes.f_22279_).m_22120_(UUID.fromString("76957fa0-472c-3c25-bec4-e3cc415eac3b"));
				}
				// every 50 ticks.
				if (PlayerCT1 != 0 && level > 0 && (entity.f_19797_ % 50) == 10) {
					// Example at level 10: health round(min(4, 9)) = 4, armor round(min(11, 30)) =
					// 11, toughness round(5) = 5, knockback 1.0. With value 100 these become 6,
					// 13, 10 and 1.5.
					level_health = Math.round(Math.min(level / 2.5, 9));
					level_armor = Math.round(Math.min(1 + level, 30));
					level_armorToughness = Math.round(Math.min(level * 0.5, 30));
					level_knockback = level * 0.1;
					bonus = false;
					if (PlayerCT1 == 100) {
						level_health = level_health + 2;
						level_armor = level_armor + 2;
						level_armorToughness = level_armorToughness + 5;
						level_knockback = level_knockback + 0.5;
						bonus = true;
					}
					// 102 and 103 are checked after 100, but a value can match only one, so at
					// most one bonus block applies. Any other value leaves bonus false and changes
					// nothing.
					if (PlayerCT1 == 102) {
						level_armor = level_armor + 2;
						level_knockback = level_knockback + 1;
						bonus = true;
					} else if (PlayerCT1 == 103) {
						level_armorToughness = level_armorToughness + 5;
						level_knockback = level_knockback + 5;
						bonus = true;
					}
					if (bonus) {
						// health boost - only re-apply when the effect is missing or needs a
						// stronger amplifier.
						if (!(entity instanceof LivingEntity _livEnt24 && _livEnt24.m_21023_(MobEffects.f_19616_))
								|| ((entity instanceof LivingEntity _livEnt25 && _livEnt25.m_21023_(MobEffects.f_19616_))
										? _livEnt25.m_21124_(MobEffects.f_19616_).m_19564_()
										: 0) < level_health) {
							// Computed before the command runs, while the amplifier read here is
							// still the old one. It is current health plus 4 * (level_health - old
							// amplifier + 1), taking 0 for a missing effect. For 20 health,
							// level_health 6 and no effect, this gives 48.
							old_health = (entity instanceof LivingEntity _livEnt26 ? _livEnt26.m_21223_() : -1) + 4 * (level_health - ((entity instanceof LivingEntity _livEnt27 && _livEnt27.m_21023_(MobEffects.f_19616_))
									? _livEnt27.m_21124_(MobEffects.f_19616_).m_19564_()
									: 0) + 1);
							{
								Entity _ent = entity;
								// The command runs as the entity with permission level 4 and gives
								// an infinite health boost at amplifier level_health, with
								// particles hidden.
								if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
									_ent.m_20194_().m_129892_().m_230957_(
											new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
													_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
											"effect give @s minecraft:health_boost infinite " + Math.round(level_health) + " true");
							}
							// The saved value is written back only after the effect command has
							// run.
							if (entity instanceof LivingEntity _entity)
								_entity.m_21153_((float) old_health);
						}
						// Armor, toughness and knockback are only raised. Each new value is
						// written only when it exceeds the current one, and only if the entity has
						// that attribute.
						if (level_armor > ((entity instanceof LivingEntity _livEnt30 && _livEnt30.m_21204_().m_22171_(Attributes.f_22284_)) ? _livEnt30.m_21051_(Attributes.f_22284_).m_22115_() : 0)) {
							if (entity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_(Attributes.f_22284_))
								_entity.m_21051_(Attributes.f_22284_).m_22100_(level_armor);
						}
						if (level_armorToughness > ((entity instanceof LivingEntity _livEnt34 && _livEnt34.m_21204_().m_22171_(Attributes.f_22285_)) ? _livEnt34.m_21051_(Attributes.f_22285_).m_22115_() : 0)) {
							if (entity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_(Attributes.f_22285_))
								_entity.m_21051_(Attributes.f_22285_).m_22100_(level_armorToughness);
						}
						if (level_knockback > ((entity instanceof LivingEntity _livEnt38 && _livEnt38.m_21204_().m_22171_(Attributes.f_22278_)) ? _livEnt38.m_21051_(Attributes.f_22278_).m_22115_() : 0)) {
							if (entity instanceof LivingEntity _entity && _entity.m_21204_().m_22171_(Attributes.f_22278_))
								_entity.m_21051_(Attributes.f_22278_).m_22100_(level_knockback);
						}
					}
				}
			}
		}
	}
}
