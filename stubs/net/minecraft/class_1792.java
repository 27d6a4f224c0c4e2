// Minecraft stand-in: an item.
package net.minecraft;

public class class_1792 {
	final class_1839 action;
	public class_1792() { this(class_1839.field_8952); }
	/**
	 * Minecraft's Item takes settings, and its use action comes from an overridable method, not a
	 * constructor argument.
	 */
	public class_1792(class_1839 action) { this.action = action; }
}
