// Minecraft stand-in: projectile helpers.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
	/** The nearest other entity in box, passing predicate, that the segment meets within the squared distance. */
	public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
		class_3966 nearest = null;
		double nearestSquared = maxDistanceSquared;
		for (class_1297 other : entity.method_37908().entities) {
			if (other == entity || !other.method_5829().method_994(box) || !predicate.test(other)) continue;
			var hit = other.method_5829().method_992(start, end);
			if (hit.isPresent() && start.method_1025(hit.get()) <= nearestSquared) {
				nearestSquared = start.method_1025(hit.get());
				nearest = new class_3966(other, hit.get());
			}
		}
		return nearest;
	}
}
