// Stand-in for the base mod's RotateEntityProcedure (not rebuilt here): turns the entity (body and head) to face the point x, y, z.
package net.mcreator.minepiece.procedures;

import net.minecraft.world.entity.Entity;

public class RotateEntityProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dx = x - entity.m_20185_(), dy = y - entity.m_20188_(), dz = z - entity.m_20189_();
		float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90);
		float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		entity.m_146922_(yaw);
		entity.m_146926_(pitch);
		entity.m_5618_(yaw);
		entity.m_5616_(yaw);
	}
}
