// Minecraft stand-in: the camera, placed by the host.
package net.minecraft;

import org.joml.Vector3f;

public class class_4184 {
	public class_243 pos = class_243.field_1353;
	public Vector3f look = new Vector3f(0.0F, 0.0F, 1.0F);
	public class_243 method_19326() { return pos; }
	public Vector3f method_19335() { return look; }
}
