// Minecraft stand-in: math helpers.
package net.minecraft;

public final class class_3532 {
	/**
	 * Exact Math.cos and Math.sin, unlike the game's table lookup.
	 */
	public static float method_15362(float radians) { return (float) Math.cos(radians); }
	public static float method_15374(float radians) { return (float) Math.sin(radians); }
	public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

	public static float method_15393(float degrees) {
		float wrapped = degrees % 360.0F;
		return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
	}

	public static double method_15349(double y, double x) { return Math.atan2(y, x); }
}
