/*
 * Checks whether entity can be saved by the covenant against sourceentity and, if so, revives it
 * on the spot. It restores part of its health, marks the covenant as spent and adds two short
 * effects, then plays particles, sounds and an action-bar message where the entity stands. The
 * COVENANT_SPENT effect is both written here and read by the eligibility test, so it is the state
 * that spaces one use from the next.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.init.MinepieceModEntities;
import net.mcreator.minepiece.init.MinepieceModSounds;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.LogicCanUseHaoshokuHakiWearProcedure;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CovenantImmortalityProcedure {

    /**
     * Returns true only when the covenant fires. It returns false on a null argument, a
     * client-side world, an ineligible or spent entity, or a source that passes the Haoshoku wear
     * check.
     */
    public static boolean execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return false;
        double bypass = 0;
        double cx = 0;
        double cy = 0;
        double cz = 0;
        // Eligible entities are players whose PlayerSkill1 is 102 (a missing capability falls back
        // to default variables) or entities of the SHAMROCK type. Any of them carrying
        // COVENANT_SPENT is refused.
        if (!world.m_5776_() && (entity instanceof Player && (entity.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new MinepieceModVariables.PlayerVariables())).PlayerSkill1 == 102 || entity.m_6095_() == MinepieceModEntities.SHAMROCK.get())
                && !(entity instanceof LivingEntity living && living.m_21023_(MinepieceAllBlueModMobEffects.COVENANT_SPENT.get()))) {
            bypass = 0;
            // Haoshoku haki users bypass the covenant
            if (sourceentity != null && LogicCanUseHaoshokuHakiWearProcedure.execute(sourceentity)) {
                bypass = 1;
            }
            if (bypass == 0) {
                if (entity instanceof LivingEntity)
                    ((LivingEntity) entity).m_21153_((float) (0.35 * (entity instanceof LivingEntity _ent ? _ent.m_21233_() : -1)));
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.COVENANT_SPENT.get(), 1200, 0, false, false));
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false));
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 2, false, false));
                entity.m_20095_();
                // The position is read once and reused by both particle commands and both sounds.
                cx = entity.m_20185_();
                cy = entity.m_20186_();
                cz = entity.m_20189_();
                // The particle commands go through the server's command dispatcher from a source
                // at mid-height with permission level 4. Their spread scales with entity height,
                // so height 1.8 gives 0.54 per axis for 40 dark particles.
                if (world instanceof ServerLevel _level)
                    _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, (cy + (entity.m_20206_() * 0.5)), cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
                            _level.m_7654_(), null).m_81324_(), ("particle minepiece:particle_dark ~ ~ ~ " + (entity.m_20206_() * 0.3) + " " + (entity.m_20206_() * 0.3) + " " + (entity.m_20206_() * 0.3) + " 0.05 40 force"));
                if (world instanceof ServerLevel _level)
                    _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(cx, (cy + (entity.m_20206_() * 0.5)), cz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
                            _level.m_7654_(), null).m_81324_(), ("particle minepiece_all_blue:particle_corrupted_flame ~ ~ ~ " + (entity.m_20206_() * 0.35) + " " + (entity.m_20206_() * 0.35) + " "
                            + (entity.m_20206_() * 0.35) + " 0.1 30 force"));
                // The outer check already rules out a client-side world, so each sound here takes
                // the server branch, which plays it for nearby players.
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_5594_(null, BlockPos.m_274561_(cx, cy, cz),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 0.6f);
                    } else {
                        _level.m_7785_(cx, cy, cz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 1, 0.6f, false);
                    }
                }
                if (world instanceof Level _level) {
                    if (!_level.m_5776_()) {
                        _level.m_6263_(null, cx, cy, cz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1.5f, 0.5f);
                    } else {
                        _level.m_7785_(cx, cy, cz, MinepieceModSounds.HAKI_HAOSHOKU.get(), SoundSource.NEUTRAL, 1.5f, 0.5f, false);
                    }
                }
                if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
                    // The translation is turned into a plain string on the server and sent as
                    // literal text; the true argument shows it in the action bar.
                    _player.m_5661_(Component.m_237113_(Component.m_237115_("minepieceallblue.info.covenant_revive").getString()), true);
                }
                return true;
            }
        }
        return false;
    }
}
