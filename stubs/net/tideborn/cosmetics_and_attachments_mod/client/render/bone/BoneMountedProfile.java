// Stand-in for the attachments mod's BoneMountedProfile (not rebuilt here): an entity model mounted on a player bone (a real builder).
package net.tideborn.cosmetics_and_attachments_mod.client.render.bone;

import net.minecraft.world.entity.EntityType;

public class BoneMountedProfile {
	public final String id;
	public final EntityType<?> entityType;
	public final PlayerBone bone;
	public float offsetX, offsetY, offsetZ;
	public float rotX, rotY, rotZ;
	public float scale = 1;
	public String anim = "";

	public BoneMountedProfile(String id, EntityType<?> entityType, PlayerBone bone) {
		this.id = id;
		this.entityType = entityType;
		this.bone = bone;
	}

	public BoneMountedProfile offset(float x, float y, float z) {
		this.offsetX = x;
		this.offsetY = y;
		this.offsetZ = z;
		return this;
	}

	public BoneMountedProfile rotate(float x, float y, float z) {
		this.rotX = x;
		this.rotY = y;
		this.rotZ = z;
		return this;
	}

	public BoneMountedProfile scale(float scale) {
		this.scale = scale;
		return this;
	}

	public BoneMountedProfile anim(String anim) {
		this.anim = anim;
		return this;
	}
}
