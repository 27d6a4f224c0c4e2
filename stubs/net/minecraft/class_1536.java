// Minecraft stand-in: the fishing bobber.
package net.minecraft;

public class class_1536 extends class_1676 {}
