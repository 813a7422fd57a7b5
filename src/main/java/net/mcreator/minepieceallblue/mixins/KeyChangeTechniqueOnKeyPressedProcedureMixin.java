/*
 * Takes over the change-technique key for players whose skill value maps to a registered
 * character. It cancels the original procedure and cycles through that character's technique slots
 * instead. Players with a tagged devil fruit in active use keep the original behaviour. The chosen
 * slot, cost and flags are handed to TechniqueDecideProcedure, as the original does.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.ChangeTechniqueTestProcedure;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepiece.procedures.OverlayHaveTechniqueProcedure;
import net.mcreator.minepiece.procedures.TechniqueDecideProcedure;
import net.mcreator.minepieceallblue.procedures.MinePieceCharacterTechniqueRegistryProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = KeyChangeTechniqueOnKeyPressedProcedure.class, remap = false)
public abstract class KeyChangeTechniqueOnKeyPressedProcedureMixin {
	/**
	 * Tag used to tell whether the player's stored devil fruit counts as a devil fruit.
	 */
	@Unique
	private static final TagKey<Item> MINEPIECE_ALL_BLUE$DEVIL_FRUIT = ItemTags
			.create(new ResourceLocation("minepiece", "devil_fruit"));
	/**
	 * Advancement whose remaining criteria are granted the first time a player changes technique
	 * this way.
	 */
	@Unique
	private static final ResourceLocation MINEPIECE_ALL_BLUE$CHANGE_ADVANCEMENT =
			new ResourceLocation("minepiece", "basic_operations_change_technique");

	@Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"), cancellable = true, remap = false)
	private static void minepieceAllBlue$changeCharacterTechnique(LevelAccessor world, Entity entity, CallbackInfo ci) {
		// Returning without cancelling lets the original procedure handle non-players and players
		// with no technique overlay.
		if (entity == null || !(entity instanceof Player) || !OverlayHaveTechniqueProcedure.execute(entity))
			return;

		MinepieceModVariables.PlayerVariables players = entity
				.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MinepieceModVariables.PlayerVariables());
		MinePieceCharacterTechniqueRegistryProcedure.CharacterDefinition character =
				MinePieceCharacterTechniqueRegistryProcedure.getCharacter((int) Math.round(players.PlayerSkill1));
		if (character == null)
			return;

		// A tagged devil fruit defers to the original when devil abilities are in use or
		// PlayerSkill1 is 0 or 6.
		if (players.PlayerDevilFruit.m_204117_(MINEPIECE_ALL_BLUE$DEVIL_FRUIT)
				&& (players.UseDevilAbilities || players.PlayerSkill1 == 0 || players.PlayerSkill1 == 6))
			return;

		ci.cancel();
		int direction = entity.m_6144_() ? -1 : 1;
		double selected = players.PlayerSelectNumber;
		// When noChangeTechnique is set, the scan starts on the current slot rather than one step
		// past it.
		if (!players.noChangeTechnique) {
			selected += direction;
			if (entity instanceof ServerPlayer serverPlayer) {
				MinecraftServer server = serverPlayer.m_20194_();
				if (server != null) {
					Advancement advancement = server.m_129889_().m_136041_(MINEPIECE_ALL_BLUE$CHANGE_ADVANCEMENT);
					if (advancement != null) {
						AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
						// Only an unfinished advancement gets its outstanding criteria awarded,
						// one criterion at a time.
						if (!progress.m_8193_())
							for (String criterion : progress.m_8219_())
								serverPlayer.m_8960_().m_135988_(advancement, criterion);
					}
				}
			}
		}

		String technique = "-----";
		double cost = 0;
		boolean passive = false;
		boolean physical = false;
		// Up to 25 tries cover the 21 slots, 0 to 20. Slot 21 is reached by the first step before
		// any wrap: from 20 going forward, 21 is tested, then 22 wraps to 0.
		for (int index = 0; index < 25; index++) {
			// passive and physical are reset on every try. If no slot is accepted, the decision is
			// made with passive false and physical true.
			passive = false;
			physical = true;
			MinePieceCharacterTechniqueRegistryProcedure.Technique registryTechnique =
					character.techniqueAt((int) selected);
			if (registryTechnique != null && registryTechnique.canSelect(entity)) {
				technique = Component.m_237115_(registryTechnique.translationKey()).getString();
				cost = registryTechnique.cost();
				passive = registryTechnique.passive();
				physical = registryTechnique.physical();
			}
			if (!technique.equals("-----")) {
				// A false test accepts the slot. Breaking here keeps selected on that slot,
				// because the advance below is skipped.
				if (!ChangeTechniqueTestProcedure.execute(world, entity, players.PlayerDevilFruit, cost,
						selected, players.PlayerSkill1))
					break;
				// A rejected technique is cleared so that the next slot starts unnamed.
				technique = "-----";
			}
			selected += direction;
			if (selected < 0)
				selected = 20;
			else if (selected > 20)
				selected = 0;
		}
		TechniqueDecideProcedure.execute(entity, passive, physical, cost, selected, technique);
	}
}
