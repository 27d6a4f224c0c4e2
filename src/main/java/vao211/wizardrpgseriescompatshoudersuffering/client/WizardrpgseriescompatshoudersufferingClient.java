/*
 * Declares the client-only mod entrypoint; its client initializer is empty, so it sets up nothing
 * on the client.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WizardrpgseriescompatshoudersufferingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
