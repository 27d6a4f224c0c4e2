// Minecraft stand-in: an arrow-like projectile; field_7574 counts its ticks stuck in the ground.
package net.minecraft;

public class class_1665 extends class_1676 {
	public int field_7574;
}
