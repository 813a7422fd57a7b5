package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;

public class IsFullZoanFormProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each id is a fixed literal that never equals "*", so only hasAttachment runs. The result
		// is true when any one of the three attachments is present.
		return ("*".equals("minepiece_all_blue:nidhoggr") ? CAAMApi.hasAnyAttachment(entity) : CAAMApi.hasAttachment(entity, "minepiece_all_blue:nidhoggr"))
				|| ("*".equals("minepiece_all_blue:dragon") ? CAAMApi.hasAnyAttachment(entity) : CAAMApi.hasAttachment(entity, "minepiece_all_blue:dragon"))
				|| ("*".equals("minepiece_all_blue:judement_of_hell") ? CAAMApi.hasAnyAttachment(entity) : CAAMApi.hasAttachment(entity, "minepiece_all_blue:judement_of_hell"));
	}
}
