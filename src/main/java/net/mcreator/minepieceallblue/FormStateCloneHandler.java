/*
 * Carries form-scaling state from the old player entity to the new one when a clone is not caused
 * by death, on the server only. The listed persistent-data keys are copied, and so are this mod's
 * prefixed modifiers on five attributes.
 */
package net.mcreator.minepieceallblue;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class FormStateCloneHandler {
	/**
	 * Any key that is missing on the old player is skipped, so the new player keeps whatever value
	 * it already had for it.
	 */
	private static final List<String> FORM_SCALE_KEYS = List.of(
			"MPBaseHeight",
			"MPBaseWidth",
			"MPBaseReach",
			"MPFormScaleActive",
			"MPPreFormHeight",
			"MPPreFormWidth",
			"MPPreFormReach",
			"MPPreFormCamera",
			"MPAddedFormHeight",
			"MPAddedFormWidth",
			"MPAddedFormReach");
	// Only attribute modifiers whose name starts with this prefix are copied.
	private static final String OUR_MODIFIER_PREFIX = "minepiece_all_blue:";

	private FormStateCloneHandler() {
	}

	@SubscribeEvent
	public static void onClone(PlayerEvent.Clone event) {
		if (event.isWasDeath())
			return;
		Player original = event.getOriginal();
		Player player = event.getEntity();
		// Running only on the server keeps the copied data from being written into client-side
		// entities.
		if (original == null || player == null || player.m_9236_().m_5776_())
			return;
		CompoundTag from = original.getPersistentData();
		CompoundTag to = player.getPersistentData();
		// Each value is copied with a tag copy, so the two players never share one tag object.
		for (String key : FORM_SCALE_KEYS) {
			if (from.m_128441_(key) && from.m_128423_(key) != null)
				to.m_128365_(key, from.m_128423_(key).m_6426_());
		}
		copyOurModifiers(original, player, Attributes.f_22281_);
		copyOurModifiers(original, player, Attributes.f_22284_);
		copyOurModifiers(original, player, Attributes.f_22285_);
		copyOurModifiers(original, player, Attributes.f_22278_);
		copyOurModifiers(original, player, ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	private static void copyOurModifiers(Player original, Player player, Attribute attribute) {
		AttributeInstance from = original.m_21051_(attribute);
		AttributeInstance to = player.m_21051_(attribute);
		if (from == null || to == null)
			return;
		for (AttributeModifier modifier : from.m_22122_()) {
			// The UUID check stops a modifier the new player already carries from being added a
			// second time; each added modifier goes in as a permanent one.
			if (modifier.m_22214_().startsWith(OUR_MODIFIER_PREFIX) && to.m_22111_(modifier.m_22209_()) == null)
				to.m_22125_(modifier);
		}
	}
}
