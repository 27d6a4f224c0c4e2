// Minecraft stand-in: the packet that releases the item in use.
package net.minecraft;

public record class_2846() implements class_2596 {}
