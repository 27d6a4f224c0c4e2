// Minecraft stand-in: a packet.
package net.minecraft;

public interface class_2596 {}
