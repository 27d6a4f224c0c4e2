// Minecraft stand-in: a ranged weapon, such as the bow.
package net.minecraft;

public class class_1811 extends class_1792 {
	public class_1811() { super(class_1839.field_8953); }
}
