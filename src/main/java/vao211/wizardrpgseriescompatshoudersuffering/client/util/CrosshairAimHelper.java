/*
 * Holds the static checks and ray math shared by the two mixins. shouldAimFromCrosshair gates on
 * the local player and the perspective option, and two item tests choose whether the interact path
 * or the release path redirects a stack. computeAimAngles calls getCrosshairTarget to cast a ray
 * from the camera, then turns the vector from the projectile origin to the hit point into yaw and
 * pitch. The private constructor keeps the class from being instantiated.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1764;
import net.minecraft.class_1776;
import net.minecraft.class_1777;
import net.minecraft.class_1787;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1835;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4537;
import net.minecraft.class_5498;
import net.minecraft.class_9463;

/**
 * Shared helper for screen-space projectile aiming.
 */
@Environment(EnvType.CLIENT)
public final class CrosshairAimHelper {

	/**
	 * Ray length used by computeAimAngles.
	 */
	private static final double DEFAULT_RAYCAST_RANGE = 128.0D;

	private CrosshairAimHelper() {
	}

	@Environment(EnvType.CLIENT)
	public record AimAngles(float yaw, float pitch) {
	}

	/**
	 * The player must be the same reference as client.field_1724; a null client or a null local
	 * player gives false.
	 */
	public static boolean shouldAimFromCrosshair(class_310 client, class_1657 player) {
		return client != null
				&& client.field_1724 != null
				&& player == client.field_1724
				&& client.field_1690.method_31044() == class_5498.field_26665;
	}

	public static boolean isInteractProjectileItem(class_1799 stack) {
		if (stack.method_7960()) return false;
		class_1792 item = stack.method_7909();

		// class_1764 counts only when method_7781 accepts the stack; the release test rejects it,
		// so it is handled only here.
		if (item instanceof class_1764) {
			return class_1764.method_7781(stack);
		}

		// class_1835 is always rejected here; the release test handles it.
		if (item instanceof class_1835) {
			return false;
		}

		return item instanceof class_1776
				|| item instanceof class_9463
				|| item instanceof class_4537
				|| item instanceof class_1787
				|| item instanceof class_1777;
	}

	public static boolean isReleaseProjectileItem(class_1799 stack, class_1657 player) {
		if (stack.method_7960()) return false;
		class_1792 item = stack.method_7909();
		if (item instanceof class_1835) {
			// class_1835 qualifies only when the class_1890.method_60123 value is zero or less.
			return class_1890.method_60123(stack, player) <= 0.0F;
		}
		if (item instanceof class_1764) {
			return false;
		}

		// Other items qualify by type or by either of two use actions from method_7976.
		class_1839 action = stack.method_7976();
		return item instanceof class_1811
				|| item instanceof class_9463
				|| action == class_1839.field_8953
				|| action == class_1839.field_8951;
	}

	public static class_243 getCrosshairTarget(class_310 client, class_1657 player, double maxRange) {
		class_4184 camera = client.field_1773.method_19418();
		class_243 cameraPos = camera.method_19326();
		class_243 lookDir = new class_243(camera.method_19335()).method_1029();

		// Start the ray level with the projectile origin so nothing between the camera and the player is hit.
		class_243 projectileOrigin = new class_243(player.method_23317(), player.method_23320() - 0.1D, player.method_23321());
		// Projects the camera-to-origin vector onto the look direction; clamping at 0 keeps the
		// ray from starting behind the camera. With the origin 4 units ahead along the view, the
		// ray starts 4 units out.
		double startOffset = Math.max(0.0D, projectileOrigin.method_1020(cameraPos).method_1026(lookDir));
		class_243 rayStart = cameraPos.method_1019(lookDir.method_1021(startOffset));
		// maxRange is measured from the moved start, not from the camera.
		class_243 rayEnd = rayStart.method_1019(lookDir.method_1021(maxRange));

		class_239 blockHit = player.method_37908().method_17742(new class_3959(rayStart, rayEnd,
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
		// The entity search stops at the block hit, so entities behind a wall are excluded.
		class_243 entityRayEnd = blockHit.method_17783() != class_239.class_240.field_1333 ? blockHit.method_17784() : rayEnd;
		double maxEntityDistSq = rayStart.method_1025(entityRayEnd);
		// Growing the box by 1 on each side takes in entities whose bounds reach past the
		// segment's own box.
		class_238 searchBox = new class_238(rayStart, entityRayEnd).method_1014(1.0D);

		// The filter rejects entities for which method_7325 is true and keeps only those that pass
		// method_5863.
		class_3966 entityHit = class_1675.method_18075(player, rayStart, entityRayEnd, searchBox,
				entity -> !entity.method_7325() && entity.method_5863(), maxEntityDistSq);
		// Priority is entity hit, then block hit, then the bare ray end.
		if (entityHit != null) {
			return entityHit.method_17784();
		}
		if (blockHit.method_17783() != class_239.class_240.field_1333) {
			return blockHit.method_17784();
		}
		return rayEnd;
	}

	public static AimAngles computeAimAngles(class_310 client, class_1657 player) {
		class_243 target = getCrosshairTarget(client, player, DEFAULT_RAYCAST_RANGE);
		// Uses the same origin as projectileOrigin in getCrosshairTarget, 0.1 below method_23320.
		class_243 origin = new class_243(player.method_23317(), player.method_23320() - 0.1D, player.method_23321());
		class_243 delta = target.method_1020(origin);

		// A target within 0.001 of the origin gives no direction, so the current angles are kept.
		if (delta.method_1027() < 1.0E-6D) {
			return new AimAngles(player.method_36454(), player.method_36455());
		}

		double horizontalDist = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
		// method_15393 wraps the yaw into range, and the pitch is clamped to -90..90 degrees.
		float yaw = class_3532.method_15393((float) (class_3532.method_15349(-delta.field_1352, delta.field_1350) * (180.0D / Math.PI)));
		float pitch = class_3532.method_15363((float) (class_3532.method_15349(-delta.field_1351, horizontalDist) * (180.0D / Math.PI)), -90.0F, 90.0F);
		return new AimAngles(yaw, pitch);
	}
}
