// Stand-in for Pehkui's ScaleUtils (not rebuilt here): the scale look-ups this mod calls.
package virtuoel.pehkui.util;

import net.minecraft.world.entity.Entity;
import virtuoel.pehkui.api.ScaleTypes;

public final class ScaleUtils {
	private ScaleUtils() {
	}

	public static float getBlockReachScale(Entity entity) {
		return ScaleTypes.BLOCK_REACH.getScaleData(entity).getScale();
	}

	public static float getEntityReachScale(Entity entity) {
		return ScaleTypes.ENTITY_REACH.getScaleData(entity).getScale();
	}

	/**
	 * This stub's ScaleData ignores tickDelta, unlike Pehkui, which interpolates between the last
	 * and current scale.
	 */
	public static float getModelWidthScale(Entity entity, float tickDelta) {
		return ScaleTypes.MODEL_WIDTH.getScaleData(entity).getScale(tickDelta);
	}

	public static float getModelHeightScale(Entity entity, float tickDelta) {
		return ScaleTypes.MODEL_HEIGHT.getScaleData(entity).getScale(tickDelta);
	}

	public static float getModelWidthScale(Entity entity) {
		return getModelWidthScale(entity, 1);
	}

	public static float getModelHeightScale(Entity entity) {
		return getModelHeightScale(entity, 1);
	}
}
