/*
 * Sets an entity's Pehkui height, width, reach and camera scales in two modes, storing the values
 * it needs in the entity's persistent data. Form mode snapshots the pre-form scales once and adds
 * the form's offsets to that snapshot; reset puts the snapshot back. Character mode adds
 * permanently to the current scales, records the result as the MPBase values and copies them for
 * players into the persisted tag. A later restore after respawn reads that copy back, and
 * applyHakmineCharacterBase reapplies the stored base as offsets. Scale changes only take effect
 * when the entity's level is not client-side.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

import virtuoel.pehkui.api.ScaleTypes;

public class FormScaleApplierProcedure {

    /**
     * Persistent-data flag set while a form scale is applied; it marks the MPPreForm snapshot as
     * current.
     */
    private static final String FORM_ACTIVE = "MPFormScaleActive";

    /**
     * reset takes priority over form. The MPAddedForm values are written even when applyFormScale
     * returns early on the client.
     */
    public static void execute(Entity entity, boolean form, boolean reset, double height, double reach, double width) {
        if (entity == null)
            return;
        if (!reset) {
            if (form) {
                applyFormScale(entity, height, width, reach);
                entity.getPersistentData().m_128347_("MPAddedFormHeight", height);
                entity.getPersistentData().m_128347_("MPAddedFormWidth", width);
                entity.getPersistentData().m_128347_("MPAddedFormReach", reach);
            } else {
                applyCharacterScale(entity, height, width, reach);
            }
        } else {
            resetFormScale(entity);
        }
    }

    private static void setScales(Entity entity, double height, double width, double reach) {
        // Each scale is floored at 0.05, so a sum of -1 or 0 becomes 0.05.
        ScaleTypes.HEIGHT.getScaleData(entity).setTargetScale((float) Math.max(0.05, height));
        ScaleTypes.WIDTH.getScaleData(entity).setTargetScale((float) Math.max(0.05, width));
        ScaleTypes.REACH.getScaleData(entity).setTargetScale((float) Math.max(0.05, reach));
    }

    public static boolean isFormScaleActive(Entity entity) {
        return entity != null && entity.getPersistentData().m_128471_(FORM_ACTIVE);
    }

    public static void clearFormScaleState(Entity entity) {
        if (entity != null) {
            entity.getPersistentData().m_128379_(FORM_ACTIVE, false);
        }
    }

    public static void applyFormScale(Entity entity, double height, double width, double reach) {
        if (entity == null || entity.m_9236_().m_5776_())
            return;
        CompoundTag data = entity.getPersistentData();
        // Remember the scales from before the form, only on first activation
        if (!data.m_128471_(FORM_ACTIVE)) {
            data.m_128347_("MPPreFormHeight", ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale());
            data.m_128347_("MPPreFormWidth", ScaleTypes.WIDTH.getScaleData(entity).getTargetScale());
            data.m_128347_("MPPreFormReach", ScaleTypes.REACH.getScaleData(entity).getTargetScale());
            data.m_128347_("MPPreFormCamera", ScaleTypes.THIRD_PERSON.getScaleData(entity).getTargetScale());
            data.m_128379_(FORM_ACTIVE, true);
        }
        // A pre-form height of 1.0 with height 0.5 targets 1.5, and calling again with 0.5 still
        // gives 1.5.
        setScales(entity, data.m_128459_("MPPreFormHeight") + height, data.m_128459_("MPPreFormWidth") + width, data.m_128459_("MPPreFormReach") + reach);
        // The camera grows by 12.5% per unit of added height and never shrinks for negative
        // heights. Height 0.5 on a pre-form camera of 1.0 gives 1.0625.
        ScaleTypes.THIRD_PERSON.getScaleData(entity).setTargetScale((float) (Math.max(0.05, data.m_128459_("MPPreFormCamera")) * (1.0 + 0.125 * Math.max(0.0, height))));
    }

    public static void resetFormScale(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_())
            return;
        CompoundTag data = entity.getPersistentData();
        // Without the flag the snapshot may be outdated, so nothing is restored and the flag stays
        // clear.
        if (!data.m_128471_(FORM_ACTIVE))
            return;
        data.m_128379_(FORM_ACTIVE, false);
        setScales(entity,
                data.m_128459_("MPPreFormHeight"),
                data.m_128459_("MPPreFormWidth"),
                data.m_128459_("MPPreFormReach"));
        // The camera falls back to 1.0 when no snapshot key was ever written.
        ScaleTypes.THIRD_PERSON.getScaleData(entity).setTargetScale((float) (data.m_128441_("MPPreFormCamera") ? Math.max(0.05, data.m_128459_("MPPreFormCamera")) : 1.0));
    }

    public static void applyCharacterScale(Entity entity, double height, double width, double reach) {
        if (entity == null || entity.m_9236_().m_5776_())
            return;
        // Clearing the flag first makes a later resetFormScale do nothing. The next form
        // activation then snapshots the new character scale.
        clearFormScaleState(entity);
        // The additions stack on the current targets, so two calls with height 0.2 on a 1.0 entity
        // end at 1.4.
        double newHeight = ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale() + height;
        double newWidth = ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + width;
        double newReach = ScaleTypes.REACH.getScaleData(entity).getTargetScale() + reach;
        setScales(entity, newHeight, newWidth, newReach);
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance size = livingEntity.m_21051_(MinepieceModAttributes.SIZE.get());
            if (size != null) {
                // The SIZE attribute base and the MPBase values get the unclamped sum, while the
                // scales themselves are floored at 0.05.
                size.m_22100_(newHeight);
            }
        }
        entity.getPersistentData().m_128347_("MPBaseHeight", newHeight);
        entity.getPersistentData().m_128347_("MPBaseWidth", newWidth);
        entity.getPersistentData().m_128347_("MPBaseReach", newReach);
        keepBaseAcrossDeath(entity, newHeight, newWidth, newReach);
    }

    // Copies the base scales into the player's persisted tag so they survive respawn
    public static void keepBaseAcrossDeath(Entity entity, double height, double width, double reach) {
        if (!(entity instanceof Player))
            return;
        // A lookup of a missing key returns a new empty tag, so the tag is stored back to make the
        // writes persist.
        CompoundTag keepData = entity.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        keepData.m_128347_("MPBaseHeight", height);
        keepData.m_128347_("MPBaseWidth", width);
        keepData.m_128347_("MPBaseReach", reach);
        entity.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, keepData);
    }

    public static boolean restoreBaseAfterDeath(Entity entity) {
        // An MPBaseHeight already in the top-level data means the base is in place, so only an
        // entity without it but with a kept copy is restored. Copying the values back below makes
        // a second call return false.
        if (entity == null || entity.m_9236_().m_5776_() || entity.getPersistentData().m_128441_("MPBaseHeight"))
            return false;
        CompoundTag keepData = entity.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        if (!keepData.m_128441_("MPBaseHeight"))
            return false;
        double height = keepData.m_128459_("MPBaseHeight");
        double width = keepData.m_128459_("MPBaseWidth");
        double reach = keepData.m_128459_("MPBaseReach");
        clearFormScaleState(entity);
        setScales(entity, height, width, reach);
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance size = livingEntity.m_21051_(MinepieceModAttributes.SIZE.get());
            if (size != null) {
                size.m_22100_(height);
            }
        }
        entity.getPersistentData().m_128347_("MPBaseHeight", height);
        entity.getPersistentData().m_128347_("MPBaseWidth", width);
        entity.getPersistentData().m_128347_("MPBaseReach", reach);
        return true;
    }

    public static void applyHakmineCharacterBase(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_())
            return;
        // Both the height and width bases are required, and reach keeps its current target.
        if (!entity.getPersistentData().m_128441_("MPBaseHeight") || !entity.getPersistentData().m_128441_("MPBaseWidth"))
            return;
        // Each offset is the base minus 1, so MPBaseHeight 1.3 adds 0.3. It is added to the
        // current target on every call, so repeated calls add it again.
        double heightAddition = entity.getPersistentData().m_128459_("MPBaseHeight") - 1;
        double widthAddition = entity.getPersistentData().m_128459_("MPBaseWidth") - 1;
        setScales(entity,
                ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale() + heightAddition,
                ScaleTypes.WIDTH.getScaleData(entity).getTargetScale() + widthAddition,
                ScaleTypes.REACH.getScaleData(entity).getTargetScale());
    }
}
