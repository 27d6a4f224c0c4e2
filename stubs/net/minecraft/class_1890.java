// Minecraft stand-in: enchantment effects.
package net.minecraft;

public final class class_1890 {
	public static float method_60123(class_1799 stack, class_1297 user) { return stack.riptide; }
}
