// Minecraft stand-in: an item stack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	public boolean charged;
	public float riptide;
	public class_1799(class_1792 item) { this.item = item; }
	/**
	 * Only a null item is empty here; the game also counts a zero count as empty.
	 */
	public boolean method_7960() { return item == null; }
	public class_1792 method_7909() { return item; }
	public class_1839 method_7976() { return method_7960() ? class_1839.field_8952 : item.action; }
}
