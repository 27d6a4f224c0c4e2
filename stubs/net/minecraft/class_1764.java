// Minecraft stand-in: the crossbow.
package net.minecraft;

public class class_1764 extends class_1811 {
	public static boolean method_7781(class_1799 stack) { return stack.charged; }
}
