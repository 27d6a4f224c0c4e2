// Minecraft stand-in: a thrown item.
package net.minecraft;

public class class_4537 extends class_1792 {}
