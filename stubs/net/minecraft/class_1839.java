// Minecraft stand-in: the use action: none, bow, spear.
package net.minecraft;

public enum class_1839 {
	field_8952, field_8953, field_8951
}
