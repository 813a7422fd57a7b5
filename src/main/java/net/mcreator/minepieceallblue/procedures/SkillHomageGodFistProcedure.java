/*
 * Toggles the homage fist skill on the server side. A living entity that already has the
 * HOMAGE_GOD_FIST effect loses the homage_fist attachment; any other entity gets the effect and,
 * if it is missing, the attachment. Either way the code then plays an amethyst chime, spawns end
 * rod particles around the entity through a server command, and resets the persistent "skill"
 * value to 0.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SkillHomageGodFistProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// When the effect is already active, only the attachment is removed; the effect itself
			// is not removed here.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get())) {
				// [CAAM] Remove attachment: minepiece_all_blue:homage_fist
				{
					final Entity __ent = entity;
					
					if (__ent != null && !__ent.m_9236_().m_5776_()) {
						
						net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.removeAttachmentServer(__ent, "minepiece_all_blue:homage_fist");
						
					}
				}
			} else {
				// 1200 ticks is 60 seconds at the standard 20 ticks per second; amplifier 0 and
				// the two false flags make it non-ambient with hidden particles.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.HOMAGE_GOD_FIST.get(), 1200, 0, false, false));
				// The attachment is added only if missing, so an entity whose effect ran out but
				// still wears the attachment just gets the effect renewed.
				if (!(net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.hasAttachment(entity, "minepiece_all_blue:homage_fist"))) {
					// [CAAM] Add attachment: minepiece_all_blue:homage_fist
					{
						final Entity __ent = entity;
						final String __attachmentId = "minepiece_all_blue:homage_fist";
						final String __color = "";
						
						if (__ent != null && !__ent.m_9236_().m_5776_()) {
							
							net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi.addAttachmentServer(__ent, __attachmentId, __color);
							
						}
					}
				}
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The sound is looked up by name in the Forge sound registry and played one
					// block above the entity, passed 2 and 0.6f.
					_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_()),
							(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.chime"))), SoundSource.NEUTRAL, 2, 0.6f);
				} else {
					_level.m_7785_(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
							(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.amethyst_block.chime"))), SoundSource.NEUTRAL, 2, 0.6f, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				// The command source has permission level 4 and sits 0.55 times m_20206_() above
				// the entity, so "~ ~ ~" resolves there. The spread on each axis is half of
				// m_20205_(): a value of 0.6 gives 0.3, with speed 0.03, count 6 and force mode.
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), (entity.m_20186_() + 0.55 * entity.m_20206_()), entity.m_20189_()),
								Vec2.f_82462_, _level, 4, "", Component.m_237113_(""),
								_level.m_7654_(), null).m_81324_(),
						"particle minecraft:end_rod ~ ~ ~" + " " + entity.m_20205_() * 0.5 + " " + entity.m_20205_() * 0.5 + " " + entity.m_20205_() * 0.5 + " 0.03 6 force");
			}
			// The reset runs after both branches.
			entity.getPersistentData().m_128347_("skill", 0);
		}
	}
}
