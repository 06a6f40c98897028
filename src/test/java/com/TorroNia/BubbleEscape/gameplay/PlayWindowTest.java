package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

import com.TorroNia.BubbleEscape.objects.Bubble;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.PhysicsSprite;
import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Input.Keys;

/**
 * Play. Tap to play, then the bubble is steered with the arrow keys (no accelerometer here)
 * through season 0's first level (Seasons/firstescape/1.beljs: character, escape point with a light
 * rod above it, character, escape point, character, portal).
 */
public class PlayWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		if (run != null)
			run.exit();
	}

	/** The game with the intro seen and the first character picked, as those screens save them. */
	static GameRun start() throws Exception {
		return new GameRun(GameRun.prefsWith("param1", "true", "param10", "0"));
	}

	/** Home's big bubble, season 0, the level button with the given index: the level opens under Tap to play. */
	static TapToPlayScreen openLevel(GameRun run, int level) throws Exception {
		run.tap(run.waitForTop(HomeScreen.class).bigBubble);
		run.tap((SceneActor) run.waitForTop(SeasonSelectorScreen.class).seasonButtons.get(0));
		run.tap((SceneActor) run.waitForTop(LevelSelectScreen.class).levelButtonList.get(level));
		return run.waitForTop(TapToPlayScreen.class);
	}

	/** Holds the arrow key until the condition holds. */
	static void steer(GameRun run, int glfwKey, BooleanSupplier until) throws Exception {
		run.hold(glfwKey, true);
		try {
			run.waitFor(until);
		} finally {
			run.hold(glfwKey, false);
		}
	}

	@Test
	public void tapToPlaySteerCollectCheckpointHazardAndPortal() throws Exception {
		run = start();
		TapToPlayScreen tap = openLevel(run, 0);
		PlayScreen play = (PlayScreen) tap.current;
		// the level stands still under Tap to play; the tap starts it
		float frozen = run.call(() -> play.elapsedTime);
		Thread.sleep(300);
		assertEquals(frozen, run.call(() -> play.elapsedTime), 0f);
		run.tap(tap.background);
		assertSame(play, run.waitForTop(PlayScreen.class));
		run.waitFor(() -> play.elapsedTime > frozen);

		// the sensor bar opens Tap to play again; the back key opens Pause, and closes it again
		run.tap(play.sensorBar);
		run.tap(run.waitForTop(TapToPlayScreen.class).background);
		run.waitForTop(PlayScreen.class);
		run.key(Keys.BACK);
		run.waitForTop(PauseScreen.class);
		run.key(Keys.BACK);
		run.waitForTop(PlayScreen.class);

		// right: the first character is picked up, then dropped at the escape point, which becomes the checkpoint
		PhysicsSprite first = run.call(() -> play.collectibles.get(0));
		steer(run, GLFW.GLFW_KEY_RIGHT, () -> play.selectedPoint != null);
		EscapePoint checkpoint = run.call(() -> play.selectedPoint);
		assertTrue(run.call(() -> first.active && !play.entities.contains(first)));
		assertFalse(run.call(() -> play.collectibles.get(1).active));

		// up into the light rod: the bubble pops, and 2 s later it is whole again at the checkpoint
		steer(run, GLFW.GLFW_KEY_UP, () -> play.bubble.popped);
		run.waitFor(() -> !play.bubble.popped);
		Bubble bubble = play.bubble;
		assertEquals(run.call(() -> checkpoint.getX() + checkpoint.getOriginX()), run.call(() -> bubble.getX() + bubble.getOriginX()), 1f);
		assertEquals(run.call(() -> checkpoint.getY() + checkpoint.getOriginY()), run.call(() -> bubble.getY() + bubble.getOriginY()), 1f);
		assertEquals(1, (int) run.call(() -> play.continues));

		// right again: the other two characters, the second escape point and the portal, which ends the level
		steer(run, GLFW.GLFW_KEY_RIGHT, () -> run.game.getTopScreen() instanceof GameScreen);
		GameScreen cleared = run.waitForTop(GameScreen.class);
		assertSame(play, cleared.current);
		assertEquals(3, cleared.selectedCount);
		// the continue costs 500 in the score
		assertEquals((float) cleared.bonusScores.get(1) - 500, (float) cleared.bonusScores.get(2), 0f);
		// its Level select button leads back to Level select, where the next level is open now
		run.tap(cleared.levelSelectButton);
		LevelSelectScreen levels = run.waitForTop(LevelSelectScreen.class);
		assertFalse((Boolean) levels.lockedFlags.get(1));
	}
}
