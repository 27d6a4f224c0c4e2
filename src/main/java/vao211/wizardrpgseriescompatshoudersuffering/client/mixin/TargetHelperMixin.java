/*
 * Injects at the head of two static ray-cast methods of net.spell_engine.utils.TargetHelper and,
 * for the local player's own caster, supplies their result from a ray that starts at the camera.
 * One handler returns the block hit point or the ray end, and the other returns the entity found
 * along that ray, or null. Setting a return value cancels the original body; returning early lets
 * it run unchanged.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client.mixin;

import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.spell_engine.utils.TargetHelper", remap = false)
@Environment(EnvType.CLIENT)
public class TargetHelperMixin {
    // Outside first person, the raycast starts at the camera instead of the caster's eyes.
    @Inject(method = "locationFromRayCast", at = @At("HEAD"), cancellable = true)
    private static void fixLocationRaycast(class_1297 caster, float range, CallbackInfoReturnable<class_243> cir) {
        // When the caster's world fails method_8608, the handler returns before setting anything,
        // so the original method runs.
        if (!caster.method_37908().method_8608()) return;

        var client = class_310.method_1551();
        // Only a caster whose method_5628 matches the client player's, and only while method_31034
        // is false, gets the camera ray; any other caster falls through to the original.
        if (client.field_1724 != null && caster.method_5628() == client.field_1724.method_5628() && !client.field_1690.method_31044().method_31034()) {
            var camera = client.field_1773.method_19418();

            var start = camera.method_19326();
            var direction = new class_243(camera.method_19335()).method_1029().method_1021(range);
            var end = start.method_1019(direction);

            var hit = caster.method_37908().method_17742(
                    new class_3959(
                            start,
                            end,
                            class_3959.class_3960.field_17558,
                            class_3959.class_242.field_1348,
                            caster
                    )
            );

            // A hit of type field_1332 returns its point; any other hit type returns the
            // full-length end, so this path never yields null.
            if (hit.method_17783() == class_239.class_240.field_1332) {
                cir.setReturnValue(hit.method_17784());
            } else {
                cir.setReturnValue(end);
            }
        }
    }

    @Inject(method = "targetFromRaycast", at = @At("HEAD"), cancellable = true)
    private static void fixTargetRaycast(class_1297 caster, float range, Predicate<class_1297> predicate, CallbackInfoReturnable<class_1297> cir) {
        if (!caster.method_37908().method_8608()) return;

        var client = class_310.method_1551();
        if (client.field_1724 != null && caster.method_5628() == client.field_1724.method_5628() && !client.field_1690.method_31044().method_31034()) {
            var camera = client.field_1773.method_19418();

            var start = camera.method_19326();
            var direction = new class_243(camera.method_19335()).method_1029().method_1021(range);
            // The ray stops at the first block.
            var end = caster.method_37908().method_17742(new class_3959(start, start.method_1019(direction),
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, caster)).method_17784();

            // The search box grows the caster's box by range on each axis, and the last argument
            // is range squared, e.g. range 8 passes 64.
            var box = caster.method_5829().method_1009(range, range, range);

            var entityHit = class_1675.method_18075(
                    caster, start, end, box,
                    entity -> !entity.method_7325() && entity.method_5863() && predicate.test(entity),
                    range * range
            );

            // A missing hit, or a hit without an entity, returns null, and this still cancels the
            // original rather than falling back to it.
            if (entityHit != null && entityHit.method_17782() != null) {
                cir.setReturnValue(entityHit.method_17782());
            } else {
                cir.setReturnValue(null);
            }
        }
    }
}
