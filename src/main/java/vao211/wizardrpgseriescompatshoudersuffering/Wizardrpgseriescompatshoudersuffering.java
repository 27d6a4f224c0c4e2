/*
 * Declares the common mod entrypoint, whose initializer does nothing.
 */
package vao211.wizardrpgseriescompatshoudersuffering;

import net.fabricmc.api.ModInitializer;

public class Wizardrpgseriescompatshoudersuffering implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
