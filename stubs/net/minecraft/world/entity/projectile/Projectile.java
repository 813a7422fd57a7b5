// Stand-in for Minecraft's Projectile (not rebuilt here): an entity with an owner and hit callbacks.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable private Entity owner;
	@Nullable private UUID ownerUUID;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {}

	public void m_5602_(@Nullable Entity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.m_20148_();
	}
	/**
	 * Only the entity passed to m_5602_ comes back. After a load only the id is set, so this gives
	 * null, where Minecraft looks the owner up by its id on a server.
	 */
	@Nullable public Entity m_19749_() { return owner; }
	@Nullable public Entity getOwner() { return m_19749_(); }

	/** shoot(x, y, z, velocity, inaccuracy): motion along the direction (no spread here) and the rotation to match. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
		m_20256_(v);
		double h = Math.sqrt(v.x * v.x + v.z * v.z);
		m_146922_((float) (Math.atan2(v.x, v.z) * 180.0 / Math.PI));
		m_146926_((float) (Math.atan2(v.y, h) * 180.0 / Math.PI));
		f_19859_ = m_146908_();
		f_19860_ = m_146909_();
	}
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) { m_6686_(x, y, z, velocity, inaccuracy); }

	/** onHit: hands the hit to onHitEntity or onHitBlock. */
	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult e) m_5790_(e);
		else if (result instanceof BlockHitResult b && result.m_6662_() == HitResult.Type.BLOCK) m_8060_(b);
	}

	/** onHitEntity */
	protected void m_5790_(EntityHitResult result) {}

	/** onHitBlock */
	protected void m_8060_(BlockHitResult result) {}

	@Override
	public void m_7380_(CompoundTag tag) {
		if (ownerUUID != null) tag.m_128359_("Owner", ownerUUID.toString());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Owner")) ownerUUID = UUID.fromString(tag.m_128461_("Owner"));
	}
}
