/*
 * JUnit tests that build the scene from Main.scene, with the player at the origin facing +z and
 * the camera 3 blocks behind it in the third-person back view. They check the packets sent when an
 * item is used or released, the crosshair point and aim angles, projectile render offsets and
 * spell raycasts against fixed numbers. act and offset drive the stubbed interaction manager and
 * renderer, while crosshair and assertSpell call the mod's CrosshairAimHelper and Spell Engine's
 * TargetHelper. JUnit makes a new instance for each test, so the scene fields, and any blocks,
 * entities or perspective a test changes, start fresh each time.
 */
package vao211.wizardrpgseriescompatshoudersuffering;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.spell_engine.utils.TargetHelper;
import org.junit.jupiter.api.Test;
import vao211.wizardrpgseriescompatshoudersuffering.client.*;
import vao211.wizardrpgseriescompatshoudersuffering.client.util.CrosshairAimHelper;

class ModTest {
	/**
	 * An aimed use puts the crosshair angles in the use packet, then sends a look packet back to
	 * the player's own 0, 0. Worked: from (0, 1.52, 0), 0.1 below the eyes, to the crosshair point
	 * (-0.8, 1.7, 9.7), yaw is atan(0.8 / 9.7) ≈ 4.71 degrees and pitch is -atan(0.18 / 9.73) ≈
	 * -1.06, that is, slightly upward.
	 */
	private static final List<String> AIMED_USE = List.of("use 4.71 -1.06", "look 0.00 0.00"), OWN_USE = List.of("use 0.00 0.00"),
			AIMED_RELEASE = List.of("look 4.71 -1.06", "release", "look 0.00 0.00"), RELEASE = List.of("release");
	private static final class_243 FORWARD = new class_243(0.0D, 0.0D, 1.0D);
	/**
	 * The stub renderer's own body returns this, so an expected ZERO means nothing was added to
	 * the offset.
	 */
	private static final String ZERO = "(0.000, 0.000, 0.000)";
	private final class_310 client = Main.scene();
	private final class_746 player = client.field_1724;
	// On the camera's ray, off the player's own line of sight; the crosshair meets it at (-0.8, 1.7, 9.7).
	private final class_1297 target = Main.spawn(client, -0.8D, 10.0D);

	private List<String> act(class_1792 item, boolean release) {
		return act(new class_1799(item), release);
	}

	/** Uses or releases the stack in the main hand and gives the packets sent, with their angles. */
	private List<String> act(class_1799 stack, boolean release) {
		// activeHand is set again on every call because a release clears it, and sent is emptied
		// so the list holds only this action's packets.
		player.mainHand = stack;
		player.activeHand = class_1268.field_5808;
		client.networkHandler.sent.clear();
		if (release) client.field_1761.method_2897(player);
		else client.field_1761.method_2919(player, class_1268.field_5808);
		// Any packet that is neither a use nor a look, which here is only the release packet,
		// shows as "release".
		return client.networkHandler.sent.stream().map(packet -> packet instanceof class_2886 use ? String.format("use %.2f %.2f", use.yaw(), use.pitch())
				: packet instanceof class_2828.class_2831 look ? String.format("look %.2f %.2f", look.yaw(), look.pitch()) : "release").toList();
	}

	private String offset(class_1676 projectile, class_1297 owner, class_243 velocity, int age) {
		projectile.owner = owner;
		projectile.velocity = velocity;
		// field_6012 is the projectile's age in ticks; the tests expect an offset at age 0 and
		// none at age 4.
		projectile.field_6012 = age;
		return new class_897<class_1676>().method_23169(projectile, 0.0F).toString();
	}

	private String crosshair() {
		return CrosshairAimHelper.getCrosshairTarget(client, player, 128.0D).toString();
	}

	private void assertSpell(String location, class_1297 target) {
		// 32 is the spell range; a null expected target asserts that no entity was hit.
		assertEquals(location, TargetHelper.locationFromRayCast(player, 32.0F).toString());
		assertSame(target, TargetHelper.targetFromRaycast(player, 32.0F, entity -> true));
	}

	@Test
	void loaderRunsTheEntrypointsOfFabricModJson() throws ReflectiveOperationException {
		assertInstanceOf(Wizardrpgseriescompatshoudersuffering.class, ModClassLoader.runEntrypoints("main", null).get(0));
		assertInstanceOf(WizardrpgseriescompatshoudersufferingClient.class, ModClassLoader.runEntrypoints("client", null).get(0));
		FabricDataGenerator generator = new FabricDataGenerator();
		assertInstanceOf(WizardrpgseriescompatshoudersufferingDataGenerator.class, ModClassLoader.runEntrypoints("fabric-datagen", generator).get(0));
		// The data generator entrypoint must create exactly one pack.
		assertEquals(1, generator.packs.size());
	}

	@Test
	void useTurnsThePlayerToTheCrosshairAndBack() {
		assertEquals(AIMED_USE, act(new class_1776(), false));
		// The turn is temporary: after the use, the player's own yaw and pitch are 0 again.
		assertEquals(List.of(0.0F, 0.0F), List.of(player.yaw, player.pitch));
	}

	@Test
	void useAimsOnlyThrowablesAndChargedCrossbowsInTheBackView() {
		class_1799 charged = new class_1799(new class_1764()), cooling = new class_1799(new class_1787());
		// Only a charged crossbow is aimed on use; the uncharged one below sends the player's own
		// angles.
		charged.charged = true;
		assertEquals(AIMED_USE, act(charged, false));
		// Putting the item on cooldown keeps its use unaimed.
		player.method_7357().cooling.add(cooling.method_7909());
		assertEquals(OWN_USE, act(cooling, false));
		assertEquals(OWN_USE, act(new class_1764(), false));
		assertEquals(OWN_USE, act(new class_1835(), false));
		assertEquals(OWN_USE, act(class_1799.field_8037, false));
		// field_9219 is spectator and field_9215 survival. Survival is restored so that the last
		// case differs only by the first-person perspective.
		client.field_1761.method_2907(class_1934.field_9219);
		assertEquals(OWN_USE, act(new class_9463(), false));
		client.field_1761.method_2907(class_1934.field_9215);
		client.field_1690.perspective = class_5498.field_26664;
		assertEquals(OWN_USE, act(new class_9463(), false));
	}

	@Test
	void releaseOfABowSendsTheCrosshairAnglesAroundIt() {
		assertEquals(AIMED_RELEASE, act(new class_1811(), true));
		assertEquals(List.of(0.0F, 0.0F), List.of(player.yaw, player.pitch));
	}

	@Test
	void releaseAimsBowAndSpearUsesButNotRiptideOrCrossbows() {
		class_1799 riptide = new class_1799(new class_1835());
		// A riptide value above zero keeps the trident's release unaimed, while the plain trident
		// below is aimed.
		riptide.riptide = 3.0F;
		assertEquals(RELEASE, act(riptide, true));
		assertEquals(RELEASE, act(new class_1764(), true));
		assertEquals(AIMED_RELEASE, act(new class_1835(), true));
		// Plain items with the bow or spear use action are aimed too, so the choice follows the
		// use action rather than the item class.
		assertEquals(AIMED_RELEASE, act(new class_1792(class_1839.field_8953), true));
		assertEquals(AIMED_RELEASE, act(new class_1792(class_1839.field_8951), true));
	}

	@Test
	void crosshairTargetIsTheFirstHitOnTheRayFromThePlayersLevel() {
		class_238 wall = Main.wall(20.0D);
		player.world.blocks.add(wall);
		// Between the camera and the player, so only a ray from the camera itself would meet it.
		player.world.blocks.add(Main.wall(-2.0D));
		// The target's front face at z = 9.7 comes before the wall at 20.
		assertEquals("(-0.800, 1.700, 9.700)", crosshair());
		player.world.entities.remove(target);
		assertEquals("(-0.800, 1.700, 20.000)", crosshair());
		player.world.blocks.remove(wall);
		// With nothing to hit, the point lies 128 blocks ahead of z = 0, the player's level, not
		// 128 ahead of the camera at z = -3.
		assertEquals("(-0.800, 1.700, 128.000)", crosshair());
		// A ray through the player's eyes less 0.1 that starts inside a block: the target is that origin.
		client.field_1773.method_19418().pos = new class_243(0.0D, 1.52D, -3.0D);
		player.world.blocks.add(new class_238(new class_243(-1.0D, 1.0D, -1.0D), new class_243(1.0D, 2.0D, 1.0D)));
		// The target coincides with the aim origin, so the expected angles are just the player's
		// own yaw of 30 and pitch of 0.
		player.yaw = 30.0F;
		assertEquals(new CrosshairAimHelper.AimAngles(30.0F, 0.0F), CrosshairAimHelper.computeAimAngles(client, player));
	}

	@Test
	void ownYoungProjectileIsDrawnBesideTheMainHand() {
		// With the default right main arm, the young arrow is drawn 0.38 to the right (-x when
		// facing +z), 0.18 down and 0.55 forward.
		assertEquals("(-0.380, -0.180, 0.550)", offset(new class_1665(), player, FORWARD, 0));
		assertEquals(ZERO, offset(new class_1665(), player, FORWARD, 4));
	}

	@Test
	void projectileOffsetRules() {
		class_1665 stuck = new class_1665();
		// Each of the next four cases gets no offset: an arrow stuck in the ground, a fishing
		// bobber, an arrow owned by another entity, and one with zero velocity.
		stuck.field_7574 = 1;
		assertEquals(ZERO, offset(stuck, player, FORWARD, 0));
		assertEquals(ZERO, offset(new class_1536(), player, FORWARD, 0));
		assertEquals(ZERO, offset(new class_1665(), target, FORWARD, 0));
		assertEquals(ZERO, offset(new class_1665(), player, class_243.field_1353, 0));
		player.yaw = 90.0F;
		assertEquals("(0.000, 0.370, -0.380)", offset(new class_1665(), player, new class_243(0.0D, 1.0D, 0.0D), 0));
		// A left main arm mirrors the side offset to +x.
		player.mainArm = class_1306.field_6182;
		assertEquals("(0.380, -0.180, 0.550)", offset(new class_1665(), player, FORWARD, 0));
		client.field_1690.perspective = class_5498.field_26664;
		assertEquals(ZERO, offset(new class_1665(), player, FORWARD, 0));
	}

	@Test
	void spellsInTheBackViewFollowTheCameraRay() {
		player.world.blocks.add(Main.wall(20.0D));
		// The location is the wall at 20, while the target is the entity in front of it at z = 10.
		assertSpell("(-0.800, 1.700, 20.000)", target);
		player.world.blocks.add(Main.wall(5.0D));
		// A wall at 5 stands before the entity, so no entity is hit.
		assertSpell("(-0.800, 1.700, 5.000)", null);
		player.world.blocks.clear();
		player.world.entities.remove(target);
		// Without hits, the location is the end of a 32-block ray from the camera: -3 + 32 = 29,
		// whereas the crosshair ray starts at z = 0.
		assertSpell("(-0.800, 1.700, 29.000)", null);
	}

	@Test
	void spellsInFirstPersonOrOnTheServerKeepTheEyeRay() {
		class_1297 onEyeLine = Main.spawn(client, 0.0D, 10.0D);
		client.field_1690.perspective = class_5498.field_26664;
		// The eye ray runs from (0, 1.62, 0), so 32 blocks ends at z = 32.
		assertSpell("(0.000, 1.620, 32.000)", onEyeLine);
		client.field_1690.perspective = class_5498.field_26665;
		// A world built with false answers method_8608 with false, and it keeps the eye ray even
		// in the back view.
		class_1937 server = new class_1937(false);
		server.method_8649(player);
		server.method_8649(onEyeLine);
		assertSpell("(0.000, 1.620, 32.000)", onEyeLine);
	}
}
