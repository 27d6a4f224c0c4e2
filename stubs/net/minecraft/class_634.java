// Minecraft stand-in: the network handler; with no server here, it keeps the packets sent, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<class_2596> sent = new ArrayList<>();
	public void method_52787(class_2596 packet) { sent.add(packet); }
}
