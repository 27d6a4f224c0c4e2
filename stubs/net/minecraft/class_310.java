// Minecraft stand-in: the client.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public class_746 field_1724;
	public final class_315 field_1690 = new class_315();
	public final class_757 field_1773 = new class_757();
	public final class_634 networkHandler = new class_634();
	/**
	 * Built with the client here; the game's stays null outside a world.
	 */
	public final class_636 field_1761 = new class_636(this, networkHandler);
	public class_310() { instance = this; }
	public static class_310 method_1551() { return instance; }
}
