// Minecraft stand-in: an axis-aligned box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
	private final double[] min = new double[3], max = new double[3];

	public class_238(class_243 a, class_243 b) {
		double[] p = axes(a), q = axes(b);
		for (int i = 0; i < 3; i++) {
			min[i] = Math.min(p[i], q[i]);
			max[i] = Math.max(p[i], q[i]);
		}
	}

	private static double[] axes(class_243 v) {
		return new double[] {v.field_1352, v.field_1351, v.field_1350};
	}

	public class_238 method_1009(double x, double y, double z) { return new class_238(new class_243(min[0] - x, min[1] - y, min[2] - z), new class_243(max[0] + x, max[1] + y, max[2] + z)); }
	public class_238 method_1014(double d) { return method_1009(d, d, d); }

	public boolean method_994(class_238 o) {
		for (int i = 0; i < 3; i++) {
			if (min[i] >= o.max[i] || max[i] <= o.min[i]) return false;
		}
		return true;
	}

	/** Where the segment from start to end first meets this box, or empty. */
	public Optional<class_243> method_992(class_243 start, class_243 end) {
		// A segment that starts inside the box yields its start point here, whereas Minecraft's
		// Box.raycast tests only faces entered from outside and returns empty.
		double[] from = axes(start), to = axes(end);
		double enter = 0.0D, exit = 1.0D;
		for (int i = 0; i < 3; i++) {
			double d = to[i] - from[i], t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
			enter = Math.max(enter, Math.min(t1, t2));
			exit = Math.min(exit, Math.max(t1, t2));
		}
		return enter <= exit ? Optional.of(start.method_1019(end.method_1020(start).method_1021(enter))) : Optional.empty();
	}
}
