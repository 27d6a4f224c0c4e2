// Minecraft stand-in: a player, with the stacks in its hands and the hand in use.
package net.minecraft;

public class class_1657 extends class_1297 {
	public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
	public class_1268 activeHand;
	public class_1306 mainArm = class_1306.field_6183;
	private final class_1796 cooldowns = new class_1796();
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
	public class_1799 method_6030() { return activeHand == null ? class_1799.field_8037 : method_5998(activeHand); }
	public class_1306 method_6068() { return mainArm; }
	public class_1796 method_7357() { return cooldowns; }
}
