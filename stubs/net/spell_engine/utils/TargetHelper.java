// Spell Engine stand-in: spell raycasts from the caster's eyes along its look.
package net.spell_engine.utils;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

public class TargetHelper {
	private static class_243 eyes(class_1297 caster) {
		return new class_243(caster.method_23317(), caster.method_23320(), caster.method_23321());
	}

	public static class_243 locationFromRayCast(class_1297 caster, float range) {
		return caster.method_37908().method_17742(new class_3959(eyes(caster), eyes(caster).method_1019(caster.method_5720().method_1021(range)),
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, caster)).method_17784();
	}

	public static class_1297 targetFromRaycast(class_1297 caster, float range, Predicate<class_1297> predicate) {
		class_3966 hit = class_1675.method_18075(caster, eyes(caster), eyes(caster).method_1019(caster.method_5720().method_1021(range)),
				caster.method_5829().method_1014(range), predicate, range * range);
		return hit == null ? null : hit.method_17782();
	}
}
