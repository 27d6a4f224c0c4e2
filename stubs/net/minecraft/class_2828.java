// Minecraft stand-in: the player's move packets.
package net.minecraft;

public class class_2828 {
	public record class_2831(float yaw, float pitch, boolean onGround) implements class_2596 {}
}
