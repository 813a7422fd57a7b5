package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class IsFullZoanFormProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The result is true when any one of the three attachments is present.
		return (CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))
				|| CAAMApi.hasAttachment(entity, "minepiece_all_blue:dragon")
				|| CAAMApi.hasAttachment(entity, "minepiece_all_blue:judement_of_hell");
	}
}
