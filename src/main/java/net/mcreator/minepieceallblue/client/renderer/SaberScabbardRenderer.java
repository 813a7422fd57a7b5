/*
 * Draws the saber scabbard as a GeckoLib model and picks its texture per frame from the state of
 * one player. That player's UUID is read as text from the entity's persistent data and looked up
 * in the client's current level. If the player holds the saber item in either hand, the first
 * texture is used. Otherwise, or if no such player can be found, the second is used.
 */
package net.mcreator.minepieceallblue.client.renderer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepieceallblue.entity.SaberScabbardEntity;
import net.mcreator.minepieceallblue.entity.model.SaberScabbardModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SaberScabbardRenderer extends GeoEntityRenderer<SaberScabbardEntity> {

	/**
	 * Key in the entity's persistent data whose string value is the owning player's UUID.
	 */
	private static final String CAAM_OWNER_UUID = "caam_owner_uuid";
	private static final ResourceLocation SABER_TEXTURE = new ResourceLocation("minepiece_all_blue", "textures/entities/saber_shealth.png");
	private static final ResourceLocation SHEATH_TEXTURE = new ResourceLocation("minepiece_all_blue", "textures/entities/saber.png");

    private boolean glowPass = false;

	public SaberScabbardRenderer(EntityRendererProvider.Context context) {
		super(context, new SaberScabbardModel());
		this.f_114477_ = 0f;
	}

    @Override
    public ResourceLocation m_5478_(SaberScabbardEntity animatable) {
        // The owner is looked up again on every texture request, so the texture follows what the
        // player holds without extra stored state.
        Player owner = getCaamOwner(animatable);
        if (isHoldingSaber(owner))
            return SABER_TEXTURE;

        return SHEATH_TEXTURE;
    }

    @Nullable
    private static Player getCaamOwner(SaberScabbardEntity animatable) {
        if (animatable == null)
            return null;

        // A missing or blank value means no owner was recorded, and the fallback texture applies.
        String uuidText = animatable.getPersistentData().m_128461_(CAAM_OWNER_UUID);
        if (uuidText == null || uuidText.isBlank())
            return null;

        try {
            // UUID.fromString throws IllegalArgumentException on malformed text, which the catch
            // below turns into "no owner" instead of a render crash.
            UUID ownerUuid = UUID.fromString(uuidText);
            Minecraft minecraft = Minecraft.m_91087_();
            // With no client level loaded, such as outside a world, there is nowhere to look the
            // player up.
            if (minecraft.f_91073_ == null)
                return null;
            return minecraft.f_91073_.m_46003_(ownerUuid);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    private static boolean isHoldingSaber(@Nullable Player owner) {
        if (owner == null)
            return false;
        // Both held stacks are checked, so a saber in the off hand counts the same as one in the
        // main hand.
        return owner.m_21205_().m_150930_(MinepieceModItems.SABER.get())
                || owner.m_21206_().m_150930_(MinepieceModItems.SABER.get());
    }

    @Override
    public RenderType getRenderType(SaberScabbardEntity animatable, ResourceLocation texture,
            @Nullable MultiBufferSource bufferSource, float partialTick) {
        if (glowPass)
            return RenderType.m_110488_(texture); // emissive: ignores lighting, always fully lit

        return RenderType.m_110473_(texture);
    }

    /**
     * Takes the general GeckoLib animatable type and casts it to the scabbard entity before
     * delegating, so a non-scabbard argument would throw ClassCastException.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((SaberScabbardEntity) animatable);
    }

}
