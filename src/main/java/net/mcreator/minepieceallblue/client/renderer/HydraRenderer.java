package net.mcreator.minepieceallblue.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.minepieceallblue.entity.HydraEntity;
import net.mcreator.minepieceallblue.entity.model.HydraModel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.RenderUtils;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

/**
 * Shadow size is zeroed in the constructor. Body segments are drawn in world units from a
 * per-entity trail, so the model can stretch far from the entity's own position.
 */
public class HydraRenderer extends GeoEntityRenderer<HydraEntity> {

	/** The bone whose cubes get duplicated into the body. */
	private static final String NECK_BONE = "center neck";
	/** Where the neck pivots in the model; the body starts here. */
	private static final float NECK_PIVOT_Y = 0.75f;
	/**
	 * 7/16 = 0.4375 model units forward. The pivot is scaled by the entity's width here and by its
	 * height on Y.
	 */
	private static final float NECK_PIVOT_Z = 7f / 16f;
	/** Spacing between segments, before scaling. */
	private static final float SPACING = 0.42f;
	/** Offset on each side for the tangent, as a fraction of spacing. */
	private static final double TANGENT_SPAN = 0.75;
	/** Length of trail kept for the body. */
	private static final double MAX_BODY_LENGTH = 200.0;
	/** Hard cap on the number of segments drawn. */
	private static final int MAX_SEGMENTS = 520;
	/** Visual scale of the final arm cube. */
	private static final float ARM_SCALE = 0.7f;
	/** Body length, scaled, over which the segments taper to the arm. */
	private static final float ARM_TAPER_LENGTH = 3f;
	/** Arm lateral offset, forward offset, and height; side and height are fractions of the owner's height. */
	private static final double ARM_SIDE = -0.25;
	private static final double ARM_FORWARD = 0.5;
	private static final double ARM_HEIGHT = 0.55;
	/** Opacity of the whip body pieces. */
	private static final float ALPHA = 0.55f;
	/** Forget a hydra this many ticks after it stops rendering. */
	private static final int FORGET_AFTER_TICKS = 100;
	/** The judgement root sits this far behind the owner's feet, scaled by the owner's width. Negative = in front. */
	private static final double JUDGEMENT_ROOT_BEHIND = 4.0;
	/** Sideways distance of each head while aiming, scaled by the owner's width. */
	private static final double JUDGEMENT_SPREAD = 3.5;
	/** Height the head rises to above the owner's feet, scaled by the owner's width. */
	private static final double JUDGEMENT_RISE_HEIGHT = 8.0;
	/** Ticks for the whip to rise from the ground to that height. */
	private static final double JUDGEMENT_RISE_TICKS = 13.0;
	/** Reference-player width, in metres. */
	private static final double PLAYER_WIDTH = 0.6;
	/** Points sampled along the judgement Bezier curve. */
	private static final int AIM_CURVE_POINTS = 24;

	/**
	 * Keyed by entity id and shared by every renderer instance. Entries only expire from inside
	 * renderBody, so they are pruned only while some hydra is being rendered.
	 */
	private static final Map<Integer, Trail> TRAILS = new HashMap<>();

	private static class Trail {
		final ArrayDeque<Vec3> points = new ArrayDeque<>();
		long lastSeen;
	}

	public HydraRenderer(EntityRendererProvider.Context context) {
		super(context, new HydraModel());
		this.f_114477_ = 0f;
	}

	@Override
	public RenderType getRenderType(HydraEntity animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(texture);
	}

	@Override
	public Color getRenderColor(HydraEntity animatable, float partialTick, int packedLight) {
		return Color.ofRGBA(1f, 1f, 1f, ALPHA);
	}

	@Override
	public int getPackedOverlay(HydraEntity animatable, float u, float partialTick) {
		return OverlayTexture.f_118083_;
	}

	/** The body reaches far behind the entity, so never cull it by the entity's own bounding box. */
	@Override
	public boolean m_5523_(HydraEntity entity, Frustum camera, double camX, double camY, double camZ) {
		return true;
	}

	@Override
	public void m_7392_(HydraEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The model is drawn at the aimed position when there is one, shifted from where the
		// entity actually is.
		Vec3 serverOrigin = entity.m_20318_(partialTick);
		Vec3 aimed = aimingPosition(entity, partialTick);
		Vec3 origin = aimed != null ? aimed : serverOrigin;

		poseStack.m_85836_();
		// Pehkui scales the model, so divide the world offset by that scale.
		float shiftWidth = ScaleUtils.getModelWidthScale(entity, partialTick);
		float shiftHeight = ScaleUtils.getModelHeightScale(entity, partialTick);
		// The offset is divided by the model scale because the pose stack here is already scaled
		// by it. For example, a 2-block shift at scale 2 becomes a 1-unit translate.
		poseStack.m_85837_((origin.f_82479_ - serverOrigin.f_82479_) / shiftWidth, (origin.f_82480_ - serverOrigin.f_82480_) / shiftHeight, (origin.f_82481_ - serverOrigin.f_82481_) / shiftWidth);
		// The body is drawn inside the same shift as the model, so both share the aimed origin.
		renderBody(entity, partialTick, poseStack, bufferSource, origin);
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		poseStack.m_85849_();
	}

	private static float bodyYaw(Entity owner, float partialTick) {
		if (owner instanceof LivingEntity living)
			return Mth.m_14189_(partialTick, living.f_20884_, living.f_20883_);
		return Mth.m_14189_(partialTick, owner.f_19859_, owner.m_146908_());
	}

	/**
	 * While aiming in judgement mode, places the head behind the owner, spread to its side
	 * and rising over time. Null otherwise.
	 */
	@Nullable
	private static Vec3 aimingPosition(HydraEntity hydra, float partialTick) {
		Entity owner = hydra.getOwner();
		if (hydra.getMode() != 2 || !hydra.isAiming() || owner == null)
			return null;
		double yaw = Math.toRadians(bodyYaw(owner, partialTick));
		double scale = ownerScale(owner);
		// The rise fraction reaches 1 after 13 ticks and then stays there. For example, 6.5 ticks
		// gives 0.5, a height of 0.2 + 0.5 * 8 = 4.2 above the feet at scale 1.
		double rise = Math.min((hydra.getAimTicks() + partialTick) / JUDGEMENT_RISE_TICKS, 1.0);
		// The side multiplier picks which side of the owner this head spreads to. The spread grows
		// with the rise, so the heads start together.
		double spread = hydra.getSide() * JUDGEMENT_SPREAD * scale * rise;
		Vec3 at = owner.m_20318_(partialTick);
		return new Vec3(
			at.f_82479_ + Math.sin(yaw) * JUDGEMENT_ROOT_BEHIND * scale - Math.cos(yaw) * spread,
			at.f_82480_ + 0.2 + rise * JUDGEMENT_RISE_HEIGHT * scale,
			at.f_82481_ - Math.cos(yaw) * JUDGEMENT_ROOT_BEHIND * scale - Math.sin(yaw) * spread);
	}

	/** Re-pivot the body's rotation at the neck so it pitches instead of orbiting. */
	@Override
	protected void applyRotations(HydraEntity animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
		// The interpolated yaw is passed in place of rotationYaw.
		super.applyRotations(animatable, poseStack, ageInTicks, Mth.m_14189_(partialTick, animatable.f_19859_, animatable.m_146908_()), partialTick);
		// Translate, rotate, translate back: this pitches about the neck pivot. Reordering these
		// calls would swing the model about its feet.
		poseStack.m_252880_(0f, NECK_PIVOT_Y, NECK_PIVOT_Z);
		poseStack.m_252781_(Axis.f_252529_.m_252977_(-Mth.m_14179_(partialTick, animatable.f_19860_, animatable.m_146909_())));
		poseStack.m_252880_(0f, -NECK_PIVOT_Y, -NECK_PIVOT_Z);
	}

	/** Where the tail ends in tail mode: beside the owner at arm height, nudged along the view. */
	private static Vec3 armPosition(Entity owner, float partialTick) {
		double yaw = Math.toRadians(Mth.m_14189_(partialTick, owner.f_19859_, owner.m_146908_()));
		double pitch = Math.toRadians(Mth.m_14179_(partialTick, owner.f_19860_, owner.m_146909_()));
		// View direction from yaw and pitch.
		Vec3 forward = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		// The side offset is a quarter of the owner's height toward -X at yaw 0. A 1.8-tall owner
		// gives -0.45, and the height is 1.8 * 0.55 = 0.99.
		double sideOffset = owner.m_20206_() * ARM_SIDE;
		Vec3 origin = owner.m_20318_(partialTick);
		return new Vec3(
			origin.f_82479_ + Math.cos(yaw) * sideOffset + forward.f_82479_ * ARM_FORWARD,
			origin.f_82480_ + owner.m_20206_() * ARM_HEIGHT + forward.f_82480_ * ARM_FORWARD,
			origin.f_82481_ + Math.sin(yaw) * sideOffset + forward.f_82481_ * ARM_FORWARD);
	}

	/** The owner's target width scale. */
	private static double ownerScale(Entity owner) {
		return ScaleTypes.WIDTH.getScaleData(owner).getTargetScale();
	}

	/** Judgement's shared root: behind the owner, just above its feet. */
	private static Vec3 judgementRoot(Entity owner, float partialTick) {
		double yaw = Math.toRadians(bodyYaw(owner, partialTick));
		double behind = JUDGEMENT_ROOT_BEHIND * ownerScale(owner);
		Vec3 origin = owner.m_20318_(partialTick);
		// At width scale 1 the root is 4 blocks behind the feet; at scale 2 it is 8.
		return new Vec3(origin.f_82479_ + Math.sin(yaw) * behind, origin.f_82480_ + 0.2, origin.f_82481_ - Math.cos(yaw) * behind);
	}

	private void renderBody(HydraEntity hydra, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, Vec3 origin) {
		GeoBone neck = getGeoModel().getBakedModel(getGeoModel().getModelResource(hydra)).getBone(NECK_BONE).orElse(null);
		// Without the neck bone there are no cubes to copy, so no body is drawn.
		if (neck == null) return;

		float scaleWidth = ScaleUtils.getModelWidthScale(hydra, partialTick);
		float scaleHeight = ScaleUtils.getModelHeightScale(hydra, partialTick);
		float scale = Math.max(scaleWidth, scaleHeight);
		// Game time stamps each trail so stale ones can be forgotten.
		long now = hydra.m_9236_().m_46467_();
		// Runs every frame before the current hydra stamps its own trail.
		forgetStaleTrails(now);

		// Start at the neck's pivot, turned with the body's yaw.
		float yaw = Mth.m_14189_(partialTick, hydra.f_19859_, hydra.m_146908_());
		Vector3f pivot = new Vector3f(0f, NECK_PIVOT_Y * scaleHeight, NECK_PIVOT_Z * scaleWidth)
				.rotateY((180f - yaw) * 0.017453292f);
		Vec3 neckPos = origin.m_82520_(pivot.x(), pivot.y(), pivot.z());

		Trail trail = TRAILS.computeIfAbsent(hydra.m_19879_(), id -> new Trail());
		trail.lastSeen = now;
		Entity owner = hydra.getOwner();
		int mode = hydra.getMode();
		if (mode == 2 && hydra.isAiming() && owner != null) {
			// While aiming, replace the trail with a quadratic Bezier from the neck to the root.
			Vec3 root = judgementRoot(owner, partialTick);
			// The control point sits above the root at neck height, so the curve leaves the neck
			// level and then drops into the root.
			Vec3 bend = new Vec3(root.f_82479_, neckPos.f_82480_, root.f_82481_);
			trail.points.clear();
			// t = 0 and t = 1 are skipped. The neck is poly[0], and the root is appended after the
			// trail in mode 2.
			for (int i = 1; i < AIM_CURVE_POINTS; i++) {
				double t = i / (double) AIM_CURVE_POINTS;
				double a = (1 - t) * (1 - t);
				double b = 2 * (1 - t) * t;
				double c = t * t;
				trail.points.addLast(new Vec3(a * neckPos.f_82479_ + b * bend.f_82479_ + c * root.f_82479_, a * neckPos.f_82480_ + b * bend.f_82480_ + c * root.f_82480_, a * neckPos.f_82481_ + b * bend.f_82481_ + c * root.f_82481_));
			}
		} else {
			double minStep = 0.08 * scale;
			// Distances are compared squared to avoid a square root. At scale 1, a point is added
			// only after the neck moves more than 0.08.
			if (trail.points.isEmpty() || trail.points.peekFirst().m_82557_(neckPos) > minStep * minStep)
				trail.points.addFirst(neckPos);
			trimTrail(trail, neckPos, MAX_BODY_LENGTH);
		}

		// Polyline: the neck, its trail, then the end point for the mode.
		List<Vec3> points = new ArrayList<>(trail.points.size() + 1);
		points.addAll(trail.points);
		if (owner != null) {
			// Mode 0 ends at the owner's arm and mode 2 at the judgement root. Other modes, or a
			// missing owner, end at the last trail point.
			if (mode == 0) points.add(armPosition(owner, partialTick));
			else if (mode == 2) points.add(judgementRoot(owner, partialTick));
		}
		Vec3[] poly = new Vec3[points.size() + 1];
		double[] dist = new double[points.size() + 1];
		poly[0] = neckPos;
		int count = 1;
		for (Vec3 point : points) {
			double d = poly[count - 1].m_82554_(point);
			// This keeps dist strictly increasing, so sampleAt never divides by a zero-length
			// span.
			if (d < 1.0E-4) continue; // skip points that coincide with the previous one
			poly[count] = point;
			dist[count] = dist[count - 1] + d;
			count++;
		}
		// Only the neck is left, so there is no length to place segments on.
		if (count < 2) return;
		double bodyLength = dist[count - 1];
		double spacing = SPACING * scale;
		double half = spacing * TANGENT_SPAN;

		VertexConsumer buffer = bufferSource.m_6299_(getRenderType(hydra, m_5478_(hydra), bufferSource, partialTick));
		int packedOverlay = getPackedOverlay(hydra, 0f, partialTick);
		// Start from the body yaw. A near-vertical tangent keeps whichever yaw came before it.
		float segmentYaw = (180f - yaw) * 0.017453292f;

		poseStack.m_85836_();
		// Undo Pehkui's model scale; segments are placed in world units.
		poseStack.m_85841_(1f / scaleWidth, 1f / scaleHeight, 1f / scaleWidth);

		// At scale 1 the spacing is 0.42, so 520 segments cover about 218 blocks. That is enough
		// for a 200-block trail plus the end point.
		for (int i = 0; i < MAX_SEGMENTS; i++) {
			double target = (i + 1) * spacing;
			if (target > bodyLength) break;

			Vec3 at = sampleAt(poly, dist, count, target);
			Vec3 dir = sampleAt(poly, dist, count, Math.max(0, target - half))
					.m_82546_(sampleAt(poly, dist, count, Math.min(bodyLength, target + half)));
			// Identical samples give no direction, so the segment is skipped rather than
			// normalising a zero vector.
			if (dir.m_82556_() < 1.0E-10) continue;
			dir = dir.m_82541_();

			// Yaw freezes on a near-vertical tangent.
			double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
			// The 0.08 threshold keeps atan2 from flipping the yaw wildly when the tangent is
			// nearly vertical.
			if (horizontal > 0.08) segmentYaw = (float) Math.atan2(-dir.f_82479_, -dir.f_82481_);
			float pitch = (float) Math.atan2(dir.f_82480_, horizontal);

			// Taper toward ARM_SCALE over the last part of the body.
			float toArm = Mth.m_14036_(((float) ((bodyLength - target) / (ARM_TAPER_LENGTH * scale))), 0f, 1f);
			// toArm runs from 0 at the end to 1 a scaled 3 blocks back. For example, 1.5 from the
			// end at scale 1 gives toArm 0.5, so the scale is 0.85.
			float segmentScale = Mth.m_14179_(toArm, ARM_SCALE, scale);

			poseStack.m_85836_();
			// Positions are relative to origin, which matches the translate applied in the render
			// method.
			poseStack.m_85837_(at.f_82479_ - origin.f_82479_, at.f_82480_ - origin.f_82480_, at.f_82481_ - origin.f_82481_);
			poseStack.m_252781_(Axis.f_252436_.m_252961_(segmentYaw));
			poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));
			poseStack.m_85841_(segmentScale, segmentScale, segmentScale);
			RenderUtils.translateAwayFromPivotPoint(poseStack, neck);

			// Light each segment from where it is.
			renderCubesOfBone(poseStack, neck, buffer, segmentLight(hydra, at), packedOverlay, 1f, 1f, 1f, ALPHA);
			poseStack.m_85849_();
		}
		poseStack.m_85849_();
	}

	/** Point at arc length s along the polyline, found by binary search. */
	private static Vec3 sampleAt(Vec3[] poly, double[] dist, int count, double s) {
		// Clamps outside the length to the endpoints. Inside, the search keeps dist[lo] <= s <
		// dist[hi].
		if (s <= 0) return poly[0];
		if (s >= dist[count - 1]) return poly[count - 1];
		int lo = 0;
		int hi = count - 1;
		while (hi - lo > 1) {
			int mid = (lo + hi) >>> 1;
			if (dist[mid] <= s) lo = mid;
			else hi = mid;
		}
		return poly[lo].m_165921_(poly[hi], (s - dist[lo]) / (dist[hi] - dist[lo]));
	}

	/** Brighter block and sky light of the position and the block above it. */
	private static int segmentLight(HydraEntity hydra, Vec3 at) {
		// Uses the brighter of this block and the one above, so a segment dipping into a solid
		// block is not drawn dark.
		BlockPos pos = BlockPos.m_274446_(at);
		int here = LevelRenderer.m_109541_(hydra.m_9236_(), pos);
		int above = LevelRenderer.m_109541_(hydra.m_9236_(), pos.m_7494_());
		return LightTexture.m_109885_(Math.max(LightTexture.m_109883_(here), LightTexture.m_109883_(above)),
				Math.max(LightTexture.m_109894_(here), LightTexture.m_109894_(above)));
	}

	/**
	 * Lengths are summed from the head outward. Once the total passes maxLength, later points are
	 * removed; the crossing point and the one after it are kept.
	 */
	private static void trimTrail(Trail trail, Vec3 head, double maxLength) {
		double length = 0;
		Vec3 previous = head;
		int keep = 0;
		for (Vec3 point : trail.points) {
			length += previous.m_82554_(point);
			previous = point;
			keep++;
			if (length > maxLength) break;
		}
		while (trail.points.size() > keep + 1) trail.points.removeLast();
	}

	/** Drop trails not seen recently, or stamped later than the current game time. */
	private static void forgetStaleTrails(long now) {
		// A stamp later than now means game time went backwards, so that trail is dropped.
		TRAILS.values().removeIf(trail -> now - trail.lastSeen > FORGET_AFTER_TICKS || trail.lastSeen > now);
	}
}
