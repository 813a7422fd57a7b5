// Stand-in for Minecraft's DamageSource (not rebuilt here): a damage type with its direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable private final Entity causingEntity;
	@Nullable private final Entity directEntity;
	@Nullable private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this.type = type;
		this.causingEntity = causingEntity;
		this.directEntity = directEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	/** getEntity: the causing entity. */
	@Nullable public Entity m_7639_() { return causingEntity; }
	@Nullable public Entity getEntity() { return m_7639_(); }
	/** getDirectEntity */
	@Nullable public Entity m_7640_() { return directEntity; }
	@Nullable public Entity getDirectEntity() { return m_7640_(); }
	@Nullable public Vec3 m_7270_() {
		if (damageSourcePosition != null) return damageSourcePosition;
		return directEntity != null ? directEntity.m_20182_() : null;
	}
	@Nullable public Vec3 getSourcePosition() { return m_7270_(); }
	public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }
	public boolean is(ResourceKey<DamageType> key) { return m_276093_(key); }
	/** is(tag): the tag's contents come from the data files. */
	public boolean m_269533_(TagKey<DamageType> tag) {
		// The tag is read from data files by the type's key, so a holder without a key is never in
		// a tag; Minecraft checks the holder's bound tags instead.
		return type.unwrapKey().map(k -> tag.contains(k.location())).orElse(false);
	}
	public boolean is(TagKey<DamageType> tag) { return m_269533_(tag); }
	public DamageType m_269415_() { return type.value(); }
	public DamageType type() { return m_269415_(); }
	public String m_19385_() {
		DamageType t = type.value();
		// A missing type value falls back to the key's path, or "generic", whereas Minecraft reads
		// the type's msgId directly.
		return t != null ? t.msgId() : type.unwrapKey().map(k -> k.location().getPath()).orElse("generic");
	}

	@Override
	public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
