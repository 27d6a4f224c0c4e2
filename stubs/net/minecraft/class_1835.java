// Minecraft stand-in: the trident.
package net.minecraft;

public class class_1835 extends class_1792 {
	public class_1835() { super(class_1839.field_8951); }
}
