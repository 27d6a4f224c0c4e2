// Minecraft stand-in: an entity, 0.6 wide and 1.8 tall, placed by the host.
package net.minecraft;

public class class_1297 {
	private static int lastId;
	private final int id = ++lastId;
	public class_1937 world;
	public double x, y, z;
	public float yaw, pitch;
	public class_243 velocity = class_243.field_1353;
	public boolean onGround;
	public int field_6012;
	public class_1937 method_37908() { return world; }
	public int method_5628() { return id; }
	public class_238 method_5829() { return new class_238(new class_243(x - 0.3D, y, z - 0.3D), new class_243(x + 0.3D, y + 1.8D, z + 0.3D)); }
	public double method_23317() { return x; }
	/**
	 * Eye height is fixed at 1.62 for every entity here, while the game's depends on entity type
	 * and pose.
	 */
	public double method_23320() { return y + 1.62D; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	public void method_36457(float pitch) { this.pitch = pitch; }

	/** Nothing ticks here, so the yaw is the same at every tick delta. */
	public float method_5705(float tickDelta) { return yaw; }
	public boolean method_24828() { return onGround; }
	public class_243 method_18798() { return velocity; }
	public boolean method_7325() { return false; }
	public boolean method_5863() { return true; }

	public class_243 method_5720() {
		double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
		return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}
}
