/*
 * Runs once per tick on the server for an entity that lives for 12 of these calls. Each call
 * counts its age in cnt7 and rescales it from SIZE and cnt2. Once cnt6 is at least 1, it also
 * turns the entity to the stored yaw and pitch and launches it with speed rising with cnt2. It
 * then sprays snowflakes one block ahead and runs an area attack, block destruction and a snow
 * trail from there. The persistent-data keys each helper is given are written just before that
 * helper is called.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.mcreator.minepiece.procedures.RangeAttackProcedure;
import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class SnowBunnyOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity entityInstance = null;
		Vec3 pos = Vec3.f_82478_;
		Vec3 motion = Vec3.f_82478_;
		double range = 0;
		double pitch = 0;
		double yaw = 0;
		double life = 0;
		if (world.m_5776_())
			return;
		// cnt7 rises by one per call. Once it passes life (12), the first branch below runs
		// instead of the attack.
		entity.getPersistentData().m_128347_("cnt7", (entity.getPersistentData().m_128459_("cnt7") + 1));
		// All particle, attack and block ranges below scale with this value. For example, a size
		// of 2 gives range 2.5.
		range = ReturnEntitySizeProcedure.execute(entity) * 1.25;
		// The base target scale becomes SIZE·0.1 + 0.75 + cnt2·0.125. SIZE 2 and cnt2 4 give 0.2 +
		// 0.75 + 0.5 = 1.45.
		ScaleTypes.BASE.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.BASE.getScaleData(entity).getTargetScale(),
				entity.getPersistentData().m_128459_("SIZE") * 0.1 + 0.75 + entity.getPersistentData().m_128459_("cnt2") * 0.125));
		life = 12;
		entity.getPersistentData().m_128347_("knockback", 1);
		if (entity.getPersistentData().m_128459_("cnt7") > life) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		} else {
			// Until cnt6 reaches 1, a call only ages and rescales the entity.
			if (entity.getPersistentData().m_128459_("cnt6") >= 1) {
				// This block runs only on the first active call, because cnt1 is 0 then and is
				// incremented right after. It sets cnt6 to 2, plays the flap sound once and calls
				// m_21557_(false) on a Mob.
				if (entity.getPersistentData().m_128459_("cnt1") == 0) {
					entity.getPersistentData().m_128347_("cnt6", 2);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.4f, 0.25f);
						} else {
							_level.m_7785_(x, y, z,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.ender_dragon.flap")), SoundSource.NEUTRAL, 1.4f, 0.25f,
									false);
						}
					}
					if (entity instanceof Mob _entity)
						_entity.m_21557_(false);
				}
				entity.getPersistentData().m_128347_("cnt1", (entity.getPersistentData().m_128459_("cnt1") + 1));
				// The stored 'yaw' and 'pitch' values are written into the entity's rotation
				// fields ahead of the m_20154_() reads below that build motion and pos.
				entityInstance = entity;
				entityInstance.m_146922_((float) entity.getPersistentData().m_128459_("yaw"));
				entityInstance.m_146926_((float) entity.getPersistentData().m_128459_("pitch"));
				entityInstance.m_5618_(entityInstance.m_146908_());
				entityInstance.m_5616_(entityInstance.m_146908_());
				entityInstance.f_19859_ = entityInstance.m_146908_();
				entityInstance.f_19860_ = entityInstance.m_146909_();
				if (entityInstance instanceof LivingEntity _ent) {
					_ent.f_20884_ = _ent.m_146908_();
					_ent.f_20886_ = _ent.m_146908_();
				}
				// Each axis of m_20154_() is scaled by 4 + cnt2·0.15. For example, cnt2 10 gives a
				// factor of 5.5.
				motion = new Vec3((entity.m_20154_().f_82479_ * (4 + entity.getPersistentData().m_128459_("cnt2") * 0.15)),
						(entity.m_20154_().f_82480_ * (4 + entity.getPersistentData().m_128459_("cnt2") * 0.15)),
						(entity.m_20154_().f_82481_ * (4 + entity.getPersistentData().m_128459_("cnt2") * 0.15)));
				entity.m_20256_(new Vec3(motion.m_7096_(), motion.m_7098_(), motion.m_7094_()));
				entity.f_19864_ = true;
				entity.f_19812_ = true;
				// A ServerPlayer is sent a ClientboundSetEntityMotionPacket, so its client
				// receives the new motion.
				if (entity instanceof ServerPlayer _player)
					_player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(entity));
				// pos is one unit along m_20154_() from the entity, raised by 0.15 × m_20206_().
				// The particles, attack and block destruction are centred here.
				pos = new Vec3((entity.m_20185_() + (entity.m_20154_().f_82479_ * 1)),
						(entity.m_20186_() + entity.m_20206_() * 0.15 + (entity.m_20154_().f_82480_ * 1)),
						(entity.m_20189_() + (entity.m_20154_().f_82481_ * 1)));
				// The loop issues (int)(2.5·range) commands, so range 2.5 gives 6. Each spawns one
				// snowflake with a spread of 0.1 + 0.25·range and a random speed between 0.25 and
				// 0.4.
				for (int index0 = 0; index0 < (int) (2 * range * 1.25); index0++) {
					if (world instanceof ServerLevel _slevel) {
						_slevel.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(pos.m_7096_(), pos.m_7098_(), pos.m_7094_()), Vec2.f_82462_, _slevel,
								4, "", Component.m_237113_(""), _slevel.m_7654_(), null).m_81324_(),
								("particle minecraft:snowflake ~ ~ ~ " + (0.1 + range * 0.25) + " " + (0.25 + range * 0.25) + " " + (0.1 + range * 0.25) + " "
										+ Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.4) + " 1 force"));
					}
				}
				// Damage is 3 + 2·cnt2 and Range is 4·range + 0.15·cnt2; cnt2 2 gives Damage 7.
				// These values are written right before RangeAttackProcedure runs at pos.
				entity.getPersistentData().m_128347_("Damage", 3 + entity.getPersistentData().m_128459_("cnt2") * 2);
				entity.getPersistentData().m_128347_("Range", 4 * range + (entity.getPersistentData().m_128459_("cnt2") * 0.15));
				entity.getPersistentData().m_128347_("effect", 5);
				entity.getPersistentData().m_128347_("effectConfirm", 0);
				RangeAttackProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
				// BlockDamage grows with the square root of cnt2, so cnt2 4 gives 5 + 2·0.5 = 6.
				// BlockRange is 5·range + 0.15·cnt2.
				entity.getPersistentData().m_128347_("BlockDamage", 5 + Math.sqrt(entity.getPersistentData().m_128459_("cnt2")) * 0.5);
				entity.getPersistentData().m_128347_("BlockRange", 5 * range + (entity.getPersistentData().m_128459_("cnt2") * 0.15));
				BlockDestroyAllDirectionProcedure.execute(world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(), entity);
				// The text block ends on the same line as its content, so the stored value is the
				// single line "minecraft:snow, minecraft:snow_block" with no trailing newline. It
				// is set before PlaceSnowTrailProcedure runs.
				entity.getPersistentData().m_128359_("ProtectedBlocks", """
						minecraft:snow, minecraft:snow_block""");
				// The snow trail uses the tick's x, y and z, not pos.
				PlaceSnowTrailProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
