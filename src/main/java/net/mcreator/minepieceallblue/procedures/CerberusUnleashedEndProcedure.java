/*
 * Spawns three CERBERUS entities around the caller's own hound when that hound exists, and does
 * nothing on the client or when no hound is found. It looks for a live CerberusHoundEntity whose
 * OWNER_UUID equals the caller's UUID string. It then picks a target from the caller's combat
 * state and places two side heads and one middle head ahead of the hound, scaled by the hound's
 * SIZE. Each head has NoAI set, is passed to SetRangedAmmoProcedure with the caller, is turned to
 * the hound's yaw or aimed at the target, and gets counters in its persistent data. Last, the
 * hound's skill value is reset, it plays hide_head_middle and a sound is played at its position.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.minepiece.procedures.SetRangedAmmoProcedure;
import net.mcreator.minepieceallblue.entity.CerberusHoundEntity;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class CerberusUnleashedEndProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity dog = null;
		Entity tg = null;
		double hy0 = 0;
		double hfx = 0;
		double hfz = 0;
		double hsz = 0;
		double hside = 0;
		double hup = 0;
		double hx = 0;
		double hy = 0;
		double hz = 0;
		Entity head = null;
		if (!world.m_5776_() && entity != null) {
			dog = null;
			{
				Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
				// Collects every entity in a cube reaching 96 blocks each way from the caller,
				// sorted nearest first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(96), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Each match overwrites dog, so with several matching hounds in the box the
					// farthest one is kept.
					if (entityiterator instanceof CerberusHoundEntity && entityiterator.m_6084_() && entityiterator.getPersistentData().m_128461_("OWNER_UUID").equals(entity.m_20149_()))
						dog = entityiterator;
				}
			}
			if (dog != null) {
				// A Mob caller uses its m_5448_ when that is non-null. Any other LivingEntity uses
				// m_21214_ if that is alive and its f_19797_ is less than 200 past m_21215_, and
				// m_21188_ otherwise. Non-living callers get null.
				tg = entity instanceof Mob _mb && _mb.m_5448_() != null ? _mb.m_5448_() : entity instanceof LivingEntity _lv ? (_lv.m_21214_() != null && _lv.m_21214_().m_6084_() && _lv.f_19797_ - _lv.m_21215_() < 200 ? _lv.m_21214_() : _lv.m_21188_()) : null;
				// A dead target is dropped, so the heads keep the hound's heading instead of
				// aiming at it.
				if (tg != null && !tg.m_6084_()) {
					tg = null;
				}
				hy0 = Math.toRadians(dog.m_146908_());
				// hfx and hfz are the hound's horizontal facing from its yaw; yaw 0 gives (0, 1),
				// that is +z.
				hfx = Math.sin(hy0) * -1;
				hfz = Math.cos(hy0);
				// m_128459_ gives 0 for a missing SIZE, so the 0.4 floor keeps the offsets from
				// collapsing to zero or turning negative.
				hsz = Math.max(dog.getPersistentData().m_128459_("SIZE"), 0.4);
				hside = 0;
				hup = 1.6;
				// The values below replace the two just set: this head sits 0.9 to the side and
				// 2.6 up per unit of size.
				hside = 0.9;
				hup = 2.6;
				// The side offset runs along (-hfz, hfx), at right angles to the facing. At yaw 0
				// and hsz 1 this gives hx = x - 0.9, hy = y + 2.6 and hz = z + 3.9.
				hx = dog.m_20185_() + (hfx * 3.9 + hfz * -1 * hside) * hsz;
				hy = dog.m_20186_() + hup * hsz;
				hz = dog.m_20189_() + (hfz * 3.9 + hfx * hside) * hsz;
				// The spawn lands on the block holding the point. Outside a ServerLevel head stays
				// null and all setup below is skipped.
				head = world instanceof ServerLevel _level ? MinepieceAllBlueModEntities.CERBERUS.get().m_262496_(_level, BlockPos.m_274561_(hx, hy, hz), MobSpawnType.MOB_SUMMONED) : null;
				if (head != null) {
					Entity headspawned = head;
					{
						Entity _ent = headspawned;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							// Runs data merge as the head itself at permission level 4, turning
							// off its AI so it stays where it is placed.
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.m_9236_().m_7654_(), _ent), "data merge entity @s {NoAI:1b}");
						}
					}
					SetRangedAmmoProcedure.execute(entity, head);
					// The spawn was snapped to a block, so this moves the head to the exact
					// fractional point.
					head.m_6021_(hx, hy, hz);
					if (head instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(hx, hy, hz, head.m_146908_(), head.m_146909_());
					// Body, head and previous-rotation fields are all set from the one yaw, so
					// they agree from the start.
					head.m_146922_(dog.m_146908_());
					head.m_146926_(0f);
					head.m_5618_(head.m_146908_());
					head.m_5616_(head.m_146908_());
					head.f_19859_ = head.m_146908_();
					head.f_19860_ = head.m_146909_();
					if (head instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
					if (tg != null) {
						// Aims the eyes at 60% of the target's height, replacing the yaw and pitch
						// set just above.
						head.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(tg.m_20185_(), tg.m_20186_() + (tg.m_20206_()) * 0.6, tg.m_20189_()));
					}
					// These are read after aiming, so they hold the aimed angles when there is a
					// target and otherwise the hound's yaw with pitch 0.
					head.getPersistentData().m_128347_("yaw", head.m_146908_());
					head.getPersistentData().m_128347_("pitch", head.m_146909_());
					head.getPersistentData().m_128347_("cnt6", 1);
					head.getPersistentData().m_128347_("cnt2", 6);
					head.getPersistentData().m_128347_("Head", 0);
					// Rescales size for the head: hsz 2 stores 5, and the 0.4 floor stores -11.
					head.getPersistentData().m_128347_("SIZE", (hsz - 1.5) * 10);
				}
				// Middle head: the same steps with no side offset and 1.6 up, so at yaw 0 and hsz
				// 1 it sits at (x, y + 1.6, z + 3.9).
				hy0 = Math.toRadians(dog.m_146908_());
				hfx = Math.sin(hy0) * -1;
				hfz = Math.cos(hy0);
				hsz = Math.max(dog.getPersistentData().m_128459_("SIZE"), 0.4);
				hside = 0;
				hup = 1.6;
				hx = dog.m_20185_() + (hfx * 3.9 + hfz * -1 * hside) * hsz;
				hy = dog.m_20186_() + hup * hsz;
				hz = dog.m_20189_() + (hfz * 3.9 + hfx * hside) * hsz;
				head = world instanceof ServerLevel _level ? MinepieceAllBlueModEntities.CERBERUS.get().m_262496_(_level, BlockPos.m_274561_(hx, hy, hz), MobSpawnType.MOB_SUMMONED) : null;
				if (head != null) {
					Entity headspawned = head;
					{
						Entity _ent = headspawned;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.m_9236_().m_7654_(), _ent), "data merge entity @s {NoAI:1b}");
						}
					}
					SetRangedAmmoProcedure.execute(entity, head);
					head.m_6021_(hx, hy, hz);
					if (head instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(hx, hy, hz, head.m_146908_(), head.m_146909_());
					head.m_146922_(dog.m_146908_());
					head.m_146926_(0f);
					head.m_5618_(head.m_146908_());
					head.m_5616_(head.m_146908_());
					head.f_19859_ = head.m_146908_();
					head.f_19860_ = head.m_146909_();
					if (head instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
					if (tg != null) {
						head.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(tg.m_20185_(), tg.m_20186_() + (tg.m_20206_()) * 0.6, tg.m_20189_()));
					}
					head.getPersistentData().m_128347_("yaw", head.m_146908_());
					head.getPersistentData().m_128347_("pitch", head.m_146909_());
					head.getPersistentData().m_128347_("cnt6", 1);
					head.getPersistentData().m_128347_("cnt2", 6);
					head.getPersistentData().m_128347_("Head", 0);
					head.getPersistentData().m_128347_("SIZE", (hsz - 1.5) * 10);
				}
				hy0 = Math.toRadians(dog.m_146908_());
				hfx = Math.sin(hy0) * -1;
				hfz = Math.cos(hy0);
				hsz = Math.max(dog.getPersistentData().m_128459_("SIZE"), 0.4);
				hside = 0;
				hup = 1.6;
				// Third head mirrors the first: side -0.9 puts it at hx = x + 0.9 at yaw 0 and
				// size 1, at the same 2.6 height.
				hside = -0.9;
				hup = 1.6 + 1;
				hx = dog.m_20185_() + (hfx * 3.9 + hfz * -1 * hside) * hsz;
				hy = dog.m_20186_() + hup * hsz;
				hz = dog.m_20189_() + (hfz * 3.9 + hfx * hside) * hsz;
				head = world instanceof ServerLevel _level ? MinepieceAllBlueModEntities.CERBERUS.get().m_262496_(_level, BlockPos.m_274561_(hx, hy, hz), MobSpawnType.MOB_SUMMONED) : null;
				if (head != null) {
					Entity headspawned = head;
					{
						Entity _ent = headspawned;
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
							_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel _sl ? _sl : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.m_9236_().m_7654_(), _ent), "data merge entity @s {NoAI:1b}");
						}
					}
					SetRangedAmmoProcedure.execute(entity, head);
					head.m_6021_(hx, hy, hz);
					if (head instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(hx, hy, hz, head.m_146908_(), head.m_146909_());
					head.m_146922_(dog.m_146908_());
					head.m_146926_(0f);
					head.m_5618_(head.m_146908_());
					head.m_5616_(head.m_146908_());
					head.f_19859_ = head.m_146908_();
					head.f_19860_ = head.m_146909_();
					if (head instanceof LivingEntity _entity) {
						_entity.f_20884_ = _entity.m_146908_();
						_entity.f_20886_ = _entity.m_146908_();
					}
					if (tg != null) {
						head.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(tg.m_20185_(), tg.m_20186_() + (tg.m_20206_()) * 0.6, tg.m_20189_()));
					}
					head.getPersistentData().m_128347_("yaw", head.m_146908_());
					head.getPersistentData().m_128347_("pitch", head.m_146909_());
					head.getPersistentData().m_128347_("cnt6", 1);
					head.getPersistentData().m_128347_("cnt2", 6);
					head.getPersistentData().m_128347_("Head", 0);
					head.getPersistentData().m_128347_("SIZE", (hsz - 1.5) * 10);
				}
				// Runs only after all three spawn attempts, whether or not each one succeeded.
				dog.getPersistentData().m_128347_("skill", 0);
				if (dog instanceof CerberusHoundEntity) {
					((CerberusHoundEntity) dog).setAnimation("hide_head_middle");
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// A null player source sends the sound to everyone nearby, at volume 2 and
						// pitch 0.8.
						_level.m_5594_(null, BlockPos.m_274561_(dog.m_20185_(), dog.m_20186_(), dog.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 2, 0.8f);
					} else {
						_level.m_7785_(dog.m_20185_(), dog.m_20186_(), dog.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("intentionally_empty")), SoundSource.NEUTRAL, 2, 0.8f, false);
					}
				}
			}
		}
	}
}
