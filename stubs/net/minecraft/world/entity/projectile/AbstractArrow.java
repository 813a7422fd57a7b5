// Stand-in for Minecraft's AbstractArrow (not rebuilt here): an arrow that moves by its motion each tick (with gravity unless
// no-gravity), and reports the first entity or stored block on its path to onHitEntity / onHitBlock.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

	/** inGround */
	protected boolean f_36703_;
	private double baseDamage = 2.0;
	private int knockback;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
		m_5602_(shooter);
	}

	/** getPickupItem */
	protected abstract ItemStack m_7941_();

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_ || isRemoved()) return;
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(m_20184_());
		HitResult hit = null;
		Level level = m_9236_();
		if (level != null) {
			BlockHitResult block = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
			if (block != null && block.m_6662_() != HitResult.Type.MISS) {
				hit = block;
				to = block.m_82450_();
			}
			EntityHitResult entity = ProjectileUtil.m_37287_(this, from, to, m_20191_().expandTowards(m_20184_()).m_82400_(1.0),
					e -> !e.m_5833_() && e.m_6084_() && e.m_6087_() && e != m_19749_(), Double.MAX_VALUE);
			if (entity != null) hit = entity;
		}
		m_6034_(to.x, to.y, to.z);
		if (hit != null) {
			m_6532_(hit);
			if (hit instanceof BlockHitResult) f_36703_ = true;
		}
		// Only gravity changes the motion here, where Minecraft's arrow also multiplies its motion
		// by 0.99 each tick in air, or 0.6 in water.
		if (!m_20068_() && !f_36703_) m_20256_(m_20184_().m_82520_(0.0, -0.05, 0.0));
	}

	/** onHitEntity: the target takes the base damage times the speed (from the arrow's owner); the arrow is gone. */
	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		float damage = (float) Math.ceil(Math.min(m_20184_().m_82553_() * baseDamage, Integer.MAX_VALUE));
		Entity owner = m_19749_();
		target.m_6469_(m_269291_().source(net.minecraft.world.damagesource.DamageTypes.ARROW, this, owner == null ? this : owner), damage);
		// The arrow is removed even when the hurt call fails, where Minecraft's arrow bounces
		// back. No crit, knockback or piercing is applied here.
		m_146870_();
	}

	/** onHitBlock: the arrow stays in the ground. */
	@Override
	protected void m_8060_(BlockHitResult result) {
		m_20256_(Vec3.ZERO);
		f_36703_ = true;
	}
}
