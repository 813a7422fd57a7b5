// Stand-in for the second base mod's HakminepieceModVariables (not rebuilt here): the player-variables capability and the field this mod reads.
// This stand-in attaches it to no entity, so getCapability finds nothing and callers fall back.
package net.mcreator.hakminepiece.network;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class HakminepieceModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	public static class PlayerVariables {
		/** Whether the sword is shown sheathed. */
		public boolean logic_shealth = false;
	}
}
