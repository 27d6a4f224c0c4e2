// Fabric Loader stand-in: marks what belongs to one side only.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
