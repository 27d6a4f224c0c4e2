// Minecraft stand-in: the result of an action.
package net.minecraft;

public enum class_1269 {
	field_5812
}
