// Minecraft stand-in: the wind charge.
package net.minecraft;

public class class_9463 extends class_1792 {}
