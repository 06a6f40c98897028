package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.BubbleEscape.objects.*;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * The season level files open through Home, Season select and Level select, and their
 * objects behave as their classes say while the bubble is steered with the arrow keys.
 */
public class LevelsWindowTest {
	static final int RIGHT = 262, LEFT = 263, DOWN = 264, UP = 265; // GLFW key codes, fed to the backend's key callback
	GameRun run;

	@After
	public void tearDown() throws Exception {
		if (run != null)
			run.exit();
	}

	/** A player who has seen the intro, chose the character, and unlocked both seasons and their levels. */
	static File prefs(int character) throws Exception {
		File dir = Files.createTempDirectory("prefs").toFile();
		GameRun.write(dir, "TorroNia_BE_File1_SAI", "param1", "true", "param10", "" + character);
		GameRun.write(dir, "TorroNia_BE_File3_SAI", "param11", "{\"0\":{\"param7\":false},\"1\":{\"param7\":false}}");
		String open = "{\"param7\":false}";
		GameRun.write(dir, "TorroNia_BE_File20_SAI", "content", "{\"2\":" + open + ",\"3\":" + open + ",\"4\":" + open + "}");
		return dir;
	}

	/** Home -> Season select -> Level select -> the level (by its file name) -> Tap to play. */
	PlayScreen open(int season, String name) throws Exception {
		HomeScreen home = run.waitForTop(HomeScreen.class);
		run.tap(home.bigBubble);
		SeasonSelectorScreen seasons = run.waitForTop(SeasonSelectorScreen.class);
		run.tap((SceneActor) seasons.seasonButtons.get(season));
		LevelSelectScreen levels = run.waitForTop(LevelSelectScreen.class);
		run.tap((SceneActor) levels.levelButtonList.get(get(() -> run.game.seasonNames.indexOf(name))));
		TapToPlayScreen tap = run.waitForTop(TapToPlayScreen.class);
		run.tap(tap.background);
		return run.waitForTop(PlayScreen.class);
	}

	<T> T get(Callable<T> c) throws Exception {
		return run.call(c);
	}

	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}

	@SuppressWarnings("unchecked")
	<T extends GameObject> T find(PlayScreen play, Class<T> type) throws Exception {
		return get(() -> {
			for (GameObject o : play.entities)
				if (type.isInstance(o))
					return (T) o;
			throw new AssertionError("no " + type.getSimpleName() + " in the level");
		});
	}

	/** A snapshot of where the parts of a character are and how they are turned, scaled and faded. */
	static String pose(Object character) throws Exception {
		StringBuilder pose = new StringBuilder();
		for (Class<?> c = character.getClass(); c != GameObject.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (SceneActor.class.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					SceneActor a = (SceneActor) f.get(character);
					if (a != null)
						pose.append(a.getX()).append(',').append(a.getY()).append(',').append(a.getRotation()).append(',').append(a.getScaleX())
								.append(',').append(a.getScaleY()).append(',').append(a.getAlpha()).append(';');
				}
		return pose.toString();
	}

	/** The bubble carries the chosen character (LevelFactory's order), which is drawn and moves its parts while the bubble rests. */
	void assertPlayerAnimates(PlayScreen play, Class<?> expected) throws Exception {
		Object player = field(get(() -> play.bubble), "player");
		assertSame(expected, player.getClass());
		waitForChange(() -> pose(player));
	}

	/** Waits until the snapshot, taken on the render thread, differs from the first one. */
	void waitForChange(Callable<String> snapshot) throws Exception {
		String before = get(snapshot);
		run.waitFor(() -> {
			try {
				return !snapshot.call().equals(before);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Every tutorial guide of the level (gI 1 to 8) keeps its hint moving (a swinging phone, bobbing arrows). */
	void assertGuidesAnimate(PlayScreen play, int count) throws Exception {
		List<com.TorroNia.actor.ActorGroup> groups = get(() -> {
			List<com.TorroNia.actor.ActorGroup> g = new ArrayList<>();
			for (GameObject o : play.entities)
				if (o instanceof TutorialGuide)
					g.add((com.TorroNia.actor.ActorGroup) field(o, "guideGroup"));
			return g;
		});
		assertEquals(count, groups.size());
		for (com.TorroNia.actor.ActorGroup group : groups)
			waitForChange(() -> {
				StringBuilder b = new StringBuilder();
				for (int i = 0; i < group.getChildCount(); i++)
					b.append(group.getChild(i).getX()).append(',').append(group.getChild(i).getY()).append(',').append(group.getChild(i).getRotation()).append(';');
				return b.toString();
			});
	}

	/** The bubble is back, whole, at the checkpoint's centre. */
	void assertRestoredAt(PlayScreen play, EscapePoint point) throws Exception {
		run.waitFor(() -> !play.bubble.popped);
		assertEquals(get(() -> point.getX() + point.getOriginX()), get(() -> play.bubble.getX() + play.bubble.getOriginX()), 2f);
		assertEquals(get(() -> point.getY() + point.getOriginY()), get(() -> play.bubble.getY() + play.bubble.getOriginY()), 2f);
	}

	/**
	 * firstescape/3: the guide shows while the bubble is in its area; the bubble collects the
	 * trapped character, leaves it at the escape point (the checkpoint), is stopped by the
	 * vertical wall, rises to the ceiling wall, and reaching the level end ends the level.
	 */
	@Test
	public void tutorialLevelPlaysThrough() throws Exception {
		run = new GameRun(prefs(4));
		PlayScreen play = open(0, "3");
		assertPlayerAnimates(play, LilGuy.class);
		assertGuidesAnimate(play, 4);
		List<TutorialGuide> guides = get(() -> {
			List<TutorialGuide> g = new ArrayList<>();
			for (GameObject o : play.entities)
				if (o instanceof TutorialGuide)
					g.add((TutorialGuide) o);
			g.sort((a, b) -> Float.compare(a.getValue(0), b.getValue(0)));
			return g;
		});
		TutorialGuide guide = guides.get(0), pointGuide = guides.get(1), wallGuide = guides.get(2);
		assertEquals(1f, get(guides.get(3)::getAlpha), 0f); // shown without an area
		PhysicsSprite trapped = find(play, PhysicsSprite.class);
		EscapePoint point = find(play, EscapePoint.class);
		LineWall2 wall = find(play, LineWall2.class);
		assertEquals(0f, get(guide::getAlpha), 0f);
		run.hold(RIGHT, true);
		run.waitFor(() -> guide.getAlpha() == 1f);
		run.waitFor(() -> play.bubble.partner != null);
		assertFalse(get(() -> play.entities.contains(trapped)));
		run.waitFor(() -> play.selectedPoint == point && trapped.active);
		assertEquals(0f, get(guide::getAlpha), 0f);
		assertEquals(1f, get(pointGuide::getAlpha), 0.2f);
		run.waitFor(() -> play.bubble.getX() + play.bubble.getWidth() > wall.getX() - 40);
		Thread.sleep(1000);
		assertTrue(get(() -> play.bubble.getX() + play.bubble.getWidth() <= wall.getX() + 1));
		assertEquals(0f, get(pointGuide::getAlpha), 0f);
		assertEquals(1f, get(wallGuide::getAlpha), 0f);
		run.hold(UP, true);
		run.waitFor(() -> play.bubble.getY() + play.bubble.getHeight() > 1300);
		Thread.sleep(500);
		assertTrue(get(() -> play.bubble.getY() + play.bubble.getHeight() <= 1380 + 1));
		run.waitForTop(GameScreen.class);
	}

	/**
	 * firstescape/4: every decor type loads; the light rod turns and the wheel cutter spins; the
	 * cannon fires shots that fly while the bubble is in its trigger area, and turns its barrel
	 * between them; the escape point becomes the checkpoint; the bubble touching the light rod
	 * pops and returns there.
	 */
	@Test
	public void machinesLevelCannonRodAndCheckpoint() throws Exception {
		run = new GameRun(prefs(5));
		PlayScreen play = open(0, "4");
		assertPlayerAnimates(play, Ragdoll.class);
		assertGuidesAnimate(play, 2);
		Set<Integer> types = get(() -> {
			Set<Integer> t = new HashSet<>();
			for (GameObject o : play.entities)
				t.add(o.type);
			return t;
		});
		assertEquals(new HashSet<>(java.util.Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 16, 18, 19, 20, 25)), types);
		// the box, the grid of type 7 and the tiled wall are solid where they are drawn; the other decor has no body
		for (GameObject o : get(() -> new ArrayList<>(play.entities)))
			if (o instanceof SpriteBody || o instanceof SpriteGrid || o instanceof TiledWall)
				assertTrue(o.getClass().getSimpleName(), get(() -> {
					Fixture f = o.getBody().getFixtureList().first();
					return f.testPoint((o.getX() + 4) * 0.01f, (o.getY() + 4) * 0.01f) && f.testPoint((o.getX() + o.getWidth() - 4) * 0.01f, (o.getY() + o.getHeight() - 4) * 0.01f);
				}));
			else if (o.type == 2 || o.type == 5 || o.type == 6 || o.type == 8 || o.type == 18 || o.type == 19)
				assertNull(o.getClass().getSimpleName(), get(o::getBody));
		LightRod rod = find(play, LightRod.class);
		WheelCutter wheel = find(play, WheelCutter.class);
		Cannon cannon = find(play, Cannon.class);
		EscapePoint point = find(play, EscapePoint.class);
		float rod0 = get(() -> rod.getBody().getAngle()), wheel0 = get(wheel::getRotation);
		Thread.sleep(500);
		assertNotEquals(rod0, get(() -> rod.getBody().getAngle()), 0.1f);
		assertNotEquals(wheel0, get(wheel::getRotation), 10f);

		List<?> shots = (List<?>) field(cannon, "shots");
		run.hold(RIGHT, true);
		run.waitFor(() -> play.bubble.getX() + play.bubble.getWidth() > cannon.getX());
		run.hold(RIGHT, false);
		run.waitFor(() -> !shots.isEmpty());
		Body shot = get(() -> (Body) ((SceneActor) shots.get(0)).getUserData());
		float shotX = get(() -> shot.getPosition().x);
		SceneActor barrel = (SceneActor) field(cannon, "barrel");
		float aim = get(barrel::getRotation);
		Thread.sleep(100);
		assertTrue(get(() -> shot.getPosition().x) > shotX);
		// between shots the barrel turns to the next of its two angles (0 and 45)
		run.waitFor(() -> Math.abs(barrel.getRotation() - aim) > 20);
		assertFalse(get(() -> play.bubble.popped));

		run.hold(RIGHT, true);
		run.waitFor(() -> play.selectedPoint == point);
		run.waitFor(() -> play.bubble.popped);
		run.hold(RIGHT, false);
		assertRestoredAt(play, point);
	}

	/**
	 * purpleescape/1 (season 1): the moving laser travels and its beam switches on and off;
	 * the spikes go out and back in; the acid dropper lets drops fall while the bubble is under
	 * it, and a drop popping the bubble returns it to the escape point, while the character
	 * picked up after the checkpoint goes back to its place.
	 */
	@Test
	public void hazardsLevelLaserSpikesAndAcid() throws Exception {
		run = new GameRun(prefs(1));
		PlayScreen play = open(1, "1");
		assertPlayerAnimates(play, OldMan.class);
		assertGuidesAnimate(play, 2);
		MovingLaser laser = find(play, MovingLaser.class);
		SpikeTrap spikes = find(play, SpikeTrap.class);
		AcidDropper acid = find(play, AcidDropper.class);
		EscapePoint point = find(play, EscapePoint.class);
		Set<Boolean> beamSensor = new HashSet<>();
		Set<Float> laserX = new HashSet<>(), spikesX = new HashSet<>();
		SceneActor base = (SceneActor) field(laser, "laserBase"), spikeRow = (SceneActor) field(spikes, "spikes");
		for (int i = 0; i < 40; i++) {
			run.call(() -> {
				beamSensor.add(((Fixture) field(laser, "beamFixture")).isSensor());
				laserX.add(base.getX());
				spikesX.add(spikeRow.getX());
				return null;
			});
			Thread.sleep(100);
		}
		assertEquals(2, beamSensor.size());
		assertTrue(laserX.size() > 5);
		assertTrue(spikesX.size() > 2);

		List<?> drops = (List<?>) field(acid, "drops");
		PhysicsSprite trapped = get(() -> {
			for (PhysicsSprite p : play.collectibles)
				if (p.getX() < acid.getX())
					return p;
			return null;
		});
		run.hold(RIGHT, true);
		run.waitFor(() -> play.selectedPoint == point);
		run.waitFor(() -> play.bubble.partner != null);
		run.waitFor(() -> !drops.isEmpty());
		Body drop = get(() -> (Body) ((SceneActor) drops.get(0)).getUserData());
		float dropY = get(() -> drop.getPosition().y);
		Thread.sleep(100);
		assertTrue(get(() -> drop.getPosition().y) < dropY);
		run.waitFor(() -> play.bubble.popped);
		run.hold(RIGHT, false);
		assertRestoredAt(play, point);
		// the character carried since the checkpoint was lost with the bubble: it is trapped again where it was
		assertNull(get(() -> play.bubble.partner));
		assertTrue(get(() -> play.entities.contains(trapped) && !trapped.active));
	}

	/** firstescape/1: its light rod stands still (aspeed 0), and what the level saves of it keeps it still. */
	@Test
	public void aStillLightRodIsSavedStill() throws Exception {
		run = new GameRun(prefs(4));
		LightRod rod = find(open(0, "1"), LightRod.class);
		assertEquals(0f, get(() -> rod.getBody().getAngularVelocity()), 0f);
		assertEquals(0f, get(() -> rod.save().getFloat("aspeed", -45)), 0f);
	}

	/** The bubble pops within reach of the hazard's point; the held keys are let go; it comes back whole at the checkpoint. */
	void assertPopsNear(PlayScreen play, EscapePoint point, Callable<float[]> hazard, float reach, int... held) throws Exception {
		run.waitFor(() -> play.bubble.popped);
		for (int k : held)
			run.hold(k, false);
		float[] at = get(hazard);
		assertEquals(0, get(() -> Vector2.dst(play.bubble.getX() + play.bubble.getOriginX(), play.bubble.getY() + play.bubble.getOriginY(), at[0], at[1])), reach);
		assertRestoredAt(play, point);
	}

	/**
	 * The other hazards pop the bubble too, each time returning it to the checkpoint: in
	 * firstescape/4 a cannon shot (awaited on the floor, in the barrel's level line of fire) and
	 * the wheel cutter (reached along the floor, under the light rod's sweep); in purpleescape/1
	 * the moving laser's beam (coasting between its two bases into the beam's sweep) and the
	 * spikes (met from their pointed side).
	 */
	@Test
	public void cannonWheelLaserAndSpikesPop() throws Exception {
		run = new GameRun(prefs(5));
		PlayScreen play = open(0, "4");
		Cannon cannon = find(play, Cannon.class);
		WheelCutter wheel = find(play, WheelCutter.class);
		EscapePoint point = find(play, EscapePoint.class);
		// up and right at full speed, above the shots' reach, then coasting to a stop short of the rod's sweep; down onto the checkpoint
		run.hold(UP, true);
		run.hold(RIGHT, true);
		run.waitFor(() -> play.bubble.getY() > 710);
		run.hold(UP, false);
		PlayWindowTest.steer(run, RIGHT, () -> play.bubble.getX() > 1430 && play.bubble.getBody().getLinearVelocity().x > 4.6f);
		run.waitFor(() -> play.bubble.getX() > 1880);
		PlayWindowTest.steer(run, DOWN, () -> play.selectedPoint == point);
		// down to the floor and left into the barrel's level line of fire, where a shot comes
		PlayWindowTest.steer(run, DOWN, () -> play.bubble.getY() < 100);
		run.hold(DOWN, true);
		PlayWindowTest.steer(run, LEFT, () -> play.bubble.getX() < 2030);
		List<?> shots = (List<?>) field(cannon, "shots");
		assertPopsNear(play, point, () -> {
			Body shot = (Body) ((SceneActor) shots.get(0)).getUserData();
			return new float[] { shot.getPosition().x * 100, shot.getPosition().y * 100 };
		}, 200, DOWN);
		// down, right along the floor under the rod's sweep, then up into the wheel while coasting on
		PlayWindowTest.steer(run, DOWN, () -> play.bubble.getY() < 230);
		run.hold(DOWN, true);
		PlayWindowTest.steer(run, RIGHT, () -> play.bubble.getX() > 3150);
		run.hold(DOWN, false);
		run.hold(UP, true);
		assertPopsNear(play, point, () -> new float[] { wheel.getX() + wheel.getOriginX(), wheel.getY() + wheel.getOriginY() }, 240, UP);
		run.exit();
		run = null;

		run = new GameRun(prefs(5));
		PlayScreen purple = open(1, "1");
		MovingLaser laser = find(purple, MovingLaser.class);
		SpikeTrap spikes = find(purple, SpikeTrap.class);
		EscapePoint point2 = find(purple, EscapePoint.class);
		SceneActor base = (SceneActor) field(laser, "laserBase"), spikeRow = (SceneActor) field(spikes, "spikes");
		PlayWindowTest.steer(run, RIGHT, () -> purple.selectedPoint == point2);
		// up to the height of the gap between the laser's bases; once turned back left, let go halfway to coast into the beam's sweep
		run.hold(UP, true);
		run.hold(LEFT, true);
		run.waitFor(() -> purple.bubble.getY() > 780);
		run.hold(UP, false);
		run.waitFor(() -> purple.bubble.getBody().getLinearVelocity().x < 0);
		float turn = get(purple.bubble::getX);
		PlayWindowTest.steer(run, LEFT, () -> purple.bubble.getX() < (turn + laser.getX() + 80) / 2);
		assertPopsNear(purple, point2, () -> new float[] { base.getX() + base.getWidth() / 2, laser.getY() + laser.getHeight() / 2 }, 200);
		// right past the spikes, down to the floor while coasting on, and back left into their points
		PlayWindowTest.steer(run, RIGHT, () -> purple.bubble.getX() > 2080);
		run.hold(DOWN, true);
		run.hold(LEFT, true);
		assertPopsNear(purple, point2, () -> new float[] { spikeRow.getX() + spikeRow.getWidth(), spikeRow.getY() + spikeRow.getHeight() / 2 }, 200, LEFT, DOWN);
	}

	/** The other three characters (LevelFactory 0, 2, 3) as the player: carried, drawn and animated. */
	@Test
	public void everyCharacterCanBeThePlayer() throws Exception {
		Class<?>[] characters = { RagdollPlayer.class, null, GirlCharacter.class, BoyCharacter.class };
		for (int i : new int[] { 0, 2, 3 }) {
			run = new GameRun(prefs(i));
			assertPlayerAnimates(open(0, "3"), characters[i]);
			run.exit();
			run = null;
		}
	}
}
