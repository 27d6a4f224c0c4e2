/*
 * Declares the data-generation entrypoint, which creates one pack from the supplied generator and
 * adds no providers to it, so running it generates nothing.
 */
package vao211.wizardrpgseriescompatshoudersuffering.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class WizardrpgseriescompatshoudersufferingDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
	}
}
