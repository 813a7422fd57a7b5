/*
 * Draws MagellanEntity through GeckoLib with MagellanModel, leaving render type and scale at their
 * defaults and setting only the shadow radius to suit its width.
 */
package net.mcreator.minepieceallblue.client.renderer;

import net.mcreator.minepieceallblue.entity.MagellanEntity;
import net.mcreator.minepieceallblue.entity.model.MagellanModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MagellanRenderer extends GeoEntityRenderer<MagellanEntity> {
	public MagellanRenderer(EntityRendererProvider.Context context) {
		super(context, new MagellanModel());
		// The entity is 1.2 blocks wide: the shadow radius is half of that.
		this.f_114477_ = 0.6f;
	}
}
