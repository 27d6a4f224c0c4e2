/*
 * Points the local player's facing at the crosshair target while two hooked methods of class_636
 * run, then puts it back. For method_2919, the HEAD hook saves the player's yaw and pitch,
 * overwrites them with CrosshairAimHelper.computeAimAngles and raises a flag. The RETURN hook then
 * restores the saved angles and sends a class_2831 packet carrying them. For method_2897 only
 * packets change: HEAD sends the aim angles and TAIL sends the player's untouched angles. Each
 * flag pairs one HEAD hook with its exit hook, so the saved state covers one call at a time.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2828;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vao211.wizardrpgseriescompatshoudersuffering.client.util.CrosshairAimHelper;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {

	@Shadow
	@Final
	private class_310 field_3712;

	@Shadow
	@Final
	private class_634 field_3720;

	@Shadow
	private class_1934 field_3719;

	/**
	 * Set only after the HEAD hook has really changed the angles, so an early guard return leaves
	 * the RETURN hook with nothing to undo.
	 */
	@Unique
	private boolean wizardCompat$restoreInteractAim;
	/**
	 * Holds the angle from before the overwrite; it is meaningful only while
	 * wizardCompat$restoreInteractAim is true.
	 */
	@Unique
	private float wizardCompat$savedYaw;
	@Unique
	private float wizardCompat$savedPitch;

	// Track aim state for releaseUsingItem path.
	@Unique
	private boolean wizardCompat$restoreReleaseAim;

	@Inject(method = "method_2919", at = @At("HEAD"))
	private void aimProjectileOnInteractStart(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		if (field_3719 == class_1934.field_9219) return;
		class_1799 stack = player.method_5998(hand);

		// The guards run before any field is written, so each bail-out leaves the player and the
		// flags unchanged.
		if (!CrosshairAimHelper.shouldAimFromCrosshair(field_3712, player)) return;
		if (!CrosshairAimHelper.isInteractProjectileItem(stack)) return;
		if (player.method_7357().method_7904(stack.method_7909())) return;

		var aim = CrosshairAimHelper.computeAimAngles(field_3712, player);

		// The angles are saved first because the next two calls replace them and the RETURN hook
		// needs the originals.
		wizardCompat$savedYaw = player.method_36454();
		wizardCompat$savedPitch = player.method_36455();

		// The hooked method body runs with these redirected angles in place.
		player.method_36456(aim.yaw());
		player.method_36457(aim.pitch());

		wizardCompat$restoreInteractAim = true;
	}

	/**
	 * RETURN injects before every return in the method, so the restore runs on each normal exit
	 * path.
	 */
	@Inject(method = "method_2919", at = @At("RETURN"))
	private void restoreAimAfterInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		if (!wizardCompat$restoreInteractAim) return;
		wizardCompat$restoreInteractAim = false;

		player.method_36456(wizardCompat$savedYaw);
		player.method_36457(wizardCompat$savedPitch);

		// Packet update so server and client are immediately in sync with visible look direction.
		field_3720.method_52787(new class_2828.class_2831(wizardCompat$savedYaw, wizardCompat$savedPitch, player.method_24828()));
	}

	/**
	 * Unlike the interact path, the player's own angles are never changed here; only a look packet
	 * with the aim angles goes out before the method body.
	 */
	@Inject(method = "method_2897", at = @At("HEAD"))
	private void aimProjectileOnReleaseStart(class_1657 player, CallbackInfo ci) {
		if (!CrosshairAimHelper.shouldAimFromCrosshair(field_3712, player)) return;
		if (!CrosshairAimHelper.isReleaseProjectileItem(player.method_6030(), player)) return;

		var aim = CrosshairAimHelper.computeAimAngles(field_3712, player);
		field_3720.method_52787(new class_2828.class_2831(aim.yaw(), aim.pitch(), player.method_24828()));
		wizardCompat$restoreReleaseAim = true;
	}

	/**
	 * Sends the player's unchanged angles, which undoes the aim packet sent at HEAD.
	 */
	@Inject(method = "method_2897", at = @At("TAIL"))
	private void restoreAimAfterRelease(class_1657 player, CallbackInfo ci) {
		if (!wizardCompat$restoreReleaseAim) return;
		wizardCompat$restoreReleaseAim = false;

		field_3720.method_52787(new class_2828.class_2831(player.method_36454(), player.method_36455(), player.method_24828()));
	}

}
