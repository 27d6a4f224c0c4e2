// Fabric Loader stand-in: the system class loader that applies the mods' mixins and runs their entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class ModClassLoader extends ClassLoader {
	/** The game's, Spell Engine's, the mod's and its tests' classes; all others are the parent's. */
	private static final List<String> TRANSFORMED = List.of("net.minecraft.", "net.spell_engine.", "vao211.");
	private static IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) { super(parent); }

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (TRANSFORMED.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			byte[] bytes = transformer().transformClassBytes(name, name, MixinHost.bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	private static synchronized IMixinTransformer transformer() {
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			transformer = ((MixinHost) MixinService.getService()).transformer();
		}
		return transformer;
	}

	private static JsonObject modJson() { return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject(); }

	/** Creates each class that fabric.mod.json names under key and calls its initializer; generator serves fabric-datagen. */
	public static List<Object> runEntrypoints(String key, FabricDataGenerator generator) throws ReflectiveOperationException {
		List<Object> created = new ArrayList<>();
		// Reads each entry as a plain class name; Fabric also accepts objects naming a language
		// adapter, and member references.
		for (JsonElement name : modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
			switch (key) {
				case "main" -> ((ModInitializer) entrypoint).onInitialize();
				case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
				default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
			}
			created.add(entrypoint);
		}
		return created;
	}
}
