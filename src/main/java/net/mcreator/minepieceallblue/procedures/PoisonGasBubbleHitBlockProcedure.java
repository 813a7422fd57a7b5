/*
 * When the persistent counter cnt6 reads 0, including when it is unset, sets it to 1; any other
 * value is left alone rather than reset.
 */
package net.mcreator.minepieceallblue.procedures;

import net.minecraft.world.entity.Entity;

public class PoisonGasBubbleHitBlockProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (immediatesourceentity.getPersistentData().m_128459_("cnt6") == 0) {
			immediatesourceentity.getPersistentData().m_128347_("cnt6", 1);
		}
	}
}
