/*
 * Adds a fading offset to the position returned by class_897.method_23169 during a projectile's
 * first four ticks. It applies only to class_1676 entities owned by the local player while the
 * perspective option equals class_5498.field_26665. class_1536 entities, class_1665 entities with
 * positive field_7574 and near-still projectiles are excluded. The offset mixes a forward push
 * along the velocity, a sideways push toward the player's hand side and a downward shift, all
 * scaled by the squared remaining progress so it reaches zero at the end of the window.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1536;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5498;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Offsets owner-view projectile rendering from the player eye camera so the projectile
 * draw does not start directly behind the player model.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_897.class)
public class EntityRendererMixin<T extends class_1297> {

	/**
	 * Length of the offset window; ages from 0 up to, but not including, 4 ticks get an offset.
	 */
	private static final float OFFSET_BLEND_TICKS = 4.0F;
	/**
	 * Offsets at age zero in world units; blend shrinks all three together.
	 */
	private static final double FORWARD_OFFSET = 0.55D;
	private static final double SIDE_OFFSET = 0.38D;
	private static final double VERTICAL_OFFSET = -0.18D;

	@Inject(method = "method_23169", at = @At("RETURN"), cancellable = true)
	private void offsetOwnProjectileFromHead(T entity, float tickDelta, CallbackInfoReturnable<class_243> cir) {
		if (!(entity instanceof class_1676 projectile) || entity instanceof class_1536) {
			return;
		}

		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1690.method_31044() != class_5498.field_26665) {
			return;
		}

		class_1297 owner = projectile.method_24921();
		// Ownership is checked by comparing method_5628 ids rather than object references.
		if (owner == null || owner.method_5628() != client.field_1724.method_5628()) {
			return;
		}

		// field_6012 plus the partial tick gives a fractional age, e.g. 1 + 0.5 = 1.5.
		float ticksAlive = projectile.field_6012 + tickDelta;
		if (ticksAlive < 0.0F || ticksAlive >= OFFSET_BLEND_TICKS) {
			return;
		}

		// Keep stuck projectiles locked to their world anchor.
		if (projectile instanceof class_1665 persistentProjectile && persistentProjectile.field_7574 > 0) {
			return;
		}

		class_243 velocity = projectile.method_18798();
		// A squared speed below 1e-4 (speed under 0.01) gives no usable direction to normalize.
		if (velocity.method_1027() < 1.0E-4D) {
			return;
		}

		class_243 forward = velocity.method_1029();
		// The cross product with straight up is near zero when the projectile moves vertically,
		// which is what triggers the yaw-based fallback.
		class_243 side = forward.method_1036(new class_243(0.0D, 1.0D, 0.0D));
		if (side.method_1027() < 1.0E-4D) {
			// The fallback builds a horizontal side vector from the player's method_5705 yaw
			// converted to radians.
			float yawRad = client.field_1724.method_5705(tickDelta) * ((float) Math.PI / 180.0F);
			side = new class_243(-class_3532.method_15362(yawRad), 0.0D, -class_3532.method_15374(yawRad));
		} else {
			side = side.method_1029();
		}

		// +1 when method_6068 is class_1306.field_6183, otherwise -1, which mirrors the sideways
		// push.
		double handSign = client.field_1724.method_6068() == class_1306.field_6183 ? 1.0D : -1.0D;
		// At age 2, progress = 1 - 0.5 = 0.5 and blend = 0.25, giving forward 0.1375, side 0.095
		// and vertical -0.045.
		float progress = 1.0F - class_3532.method_15363(ticksAlive / OFFSET_BLEND_TICKS, 0.0F, 1.0F);
		double blend = progress * progress;

		class_243 offset = forward.method_1021(FORWARD_OFFSET * blend)
				.method_1019(side.method_1021(SIDE_OFFSET * handSign * blend))
				.method_1031(0.0D, VERTICAL_OFFSET * blend, 0.0D);
		// The offset is added to the value the original method already computed.
		cir.setReturnValue(cir.getReturnValue().method_1019(offset));
	}

}
