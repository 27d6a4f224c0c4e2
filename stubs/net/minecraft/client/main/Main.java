// Minecraft stand-in: the game's start, playing its part around the mod and printing what the mod computed.
package net.minecraft.client.main;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;
import net.spell_engine.utils.TargetHelper;

public class Main {
	/** The player at the origin looking along +z, in the third-person back view, the camera 3 blocks behind its right shoulder. */
	public static class_310 scene() {
		class_310 client = new class_310();
		client.field_1724 = new class_746();
		new class_1937(true).method_8649(client.field_1724);
		client.field_1690.perspective = class_5498.field_26665;
		client.field_1773.method_19418().pos = new class_243(-0.8D, 1.7D, -3.0D);
		return client;
	}

	/** A new entity in the player's world. */
	public static class_1297 spawn(class_310 client, double x, double z) {
		class_1297 entity = new class_1297();
		entity.x = x;
		entity.z = z;
		client.field_1724.world.method_8649(entity);
		return entity;
	}

	/** A wall across the player's view, half a block thick, z blocks ahead. */
	public static class_238 wall(double z) {
		return new class_238(new class_243(-5.0D, 0.0D, z), new class_243(5.0D, 5.0D, z + 0.5D));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		if (args.length > 0 && args[0].equals("datagen")) {
			FabricDataGenerator generator = new FabricDataGenerator();
			ModClassLoader.runEntrypoints("fabric-datagen", generator);
			System.out.println("packs made: " + generator.packs.size());
			return;
		}
		ModClassLoader.runEntrypoints("main", null);
		ModClassLoader.runEntrypoints("client", null);
		class_310 client = scene();
		class_746 player = client.field_1724;
		// Under the crosshair, off the player's own line of sight, in front of a wall.
		class_1297 target = spawn(client, -0.8D, 10.0D);
		player.world.blocks.add(wall(20.0D));

		player.mainHand = new class_1799(new class_1776());
		client.field_1761.method_2919(player, class_1268.field_5808);
		player.mainHand = new class_1799(new class_1811());
		player.activeHand = class_1268.field_5808;
		client.field_1761.method_2897(player);
		client.networkHandler.sent.forEach(packet -> System.out.println("sent " + packet));

		class_1665 arrow = new class_1665();
		arrow.owner = player;
		arrow.field_6012 = 1;
		arrow.velocity = new class_243(0.0D, 0.0D, 3.0D);
		System.out.println("arrow render offset at age 1: " + new class_897<class_1665>().method_23169(arrow, 0.0F));
		System.out.println("spell location: " + TargetHelper.locationFromRayCast(player, 32.0F));
		System.out.println("spell target is the entity under the crosshair: " + (TargetHelper.targetFromRaycast(player, 32.0F, entity -> true) == target));
	}
}
