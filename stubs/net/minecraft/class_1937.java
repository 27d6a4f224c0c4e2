// Minecraft stand-in: a world of entities and block boxes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final List<class_1297> entities = new ArrayList<>();
	public final List<class_238> blocks = new ArrayList<>();
	private final boolean client;
	public class_1937(boolean client) { this.client = client; }
	public boolean method_8608() { return client; }

	public void method_8649(class_1297 entity) {
		entity.world = this;
		entities.add(entity);
	}

	/** The nearest block that the context's segment meets, else a miss at its end. */
	public class_239 method_17742(class_3959 context) {
		class_239 result = new class_239(context.end(), class_239.class_240.field_1333);
		for (class_238 block : blocks) {
			var hit = block.method_992(context.start(), context.end());
			if (hit.isPresent() && context.start().method_1025(hit.get()) < context.start().method_1025(result.method_17784())) {
				result = new class_239(hit.get(), class_239.class_240.field_1332);
			}
		}
		return result;
	}
}
