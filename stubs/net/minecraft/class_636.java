// Minecraft stand-in: the client's interaction manager.
package net.minecraft;

public class class_636 {
	private final class_310 field_3712;
	private final class_634 field_3720;
	private class_1934 field_3719 = class_1934.field_9215;
	private int sequence;

	public class_636(class_310 client, class_634 networkHandler) {
		field_3712 = client;
		field_3720 = networkHandler;
	}

	public void method_2907(class_1934 gameMode) { field_3719 = gameMode; }

	/**
	 * Sends the packet whatever the game mode, unlike the game, which returns early for
	 * spectators.
	 */
	public class_1269 method_2919(class_1657 player, class_1268 hand) {
		field_3720.method_52787(new class_2886(hand, ++sequence, player.method_36454(), player.method_36455()));
		return class_1269.field_5812;
	}

	public void method_2897(class_1657 player) {
		field_3720.method_52787(new class_2846());
		player.activeHand = null;
	}
}
