package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

import com.TorroNia.BubbleEscape.objects.Bubble;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;
import com.badlogic.gdx.Input.Keys;

/**
 * Pause, over season 0's first level. Resume; Restart at once, or after 3 s of play through
 * a confirm dialog; Select Level and Back through a confirm dialog; Settings.
 */
public class PauseWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		if (run != null)
			run.exit();
	}

	static LayeredActor pauseButton(PlayScreen play) {
		for (SceneActor actor : play.overlays)
			if (actor instanceof LayeredActor)
				return (LayeredActor) actor;
		throw new AssertionError("no pause button");
	}

	/** The last event the game sent its host, of the given type. */
	Object lastHostEvent(int type) {
		Object value = null;
		for (Event e : run.hostEvents)
			if (e.type == type)
				value = e.obj;
		return value;
	}

	@Test
	public void resumeRestartSettingsAndConfirmedQuit() throws Exception {
		run = PlayWindowTest.start();
		TapToPlayScreen tap = PlayWindowTest.openLevel(run, 0);
		PlayScreen play = (PlayScreen) tap.current;
		run.tap(tap.background);
		run.waitForTop(PlayScreen.class);
		Bubble bubble = play.bubble;

		// the pause button opens Pause (the host shows its big ad); Resume closes it (and hides the ad)
		run.tap(pauseButton(play));
		PauseScreen pause = run.waitForTop(PauseScreen.class);
		assertEquals(true, lastHostEvent(8));
		run.tap(pause.resumeButton);
		run.waitForTop(PlayScreen.class);
		assertEquals(false, lastHostEvent(8));
		assertSame(bubble, play.bubble);

		// Restart within the first 3 s of play: no question, the level starts again
		run.tap(pauseButton(play));
		run.tap(run.waitForTop(PauseScreen.class).restartButton);
		run.waitFor(() -> play.bubble != bubble);
		run.waitForTop(PlayScreen.class);

		// play on for more than 3 s, then the app pauses: Pause opens
		Bubble second = play.bubble;
		float x = run.call(() -> second.getX());
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_RIGHT, () -> second.getX() > x + 200);
		run.waitFor(() -> play.elapsedTime > 3.2f);
		run.call(() -> {
			run.game.pause();
			return null;
		});
		pause = run.waitForTop(PauseScreen.class);
		// the level stands still under Pause
		float paused = run.call(() -> play.elapsedTime);
		Thread.sleep(300);
		assertEquals(paused, run.call(() -> play.elapsedTime), 0f);

		// Settings opens over Pause; its back key returns to Pause
		run.tap(pause.settingsButton);
		run.waitForTop(SettingsScreen.class);
		run.key(Keys.BACK);
		assertSame(pause, run.waitForTop(PauseScreen.class));

		// Restart now asks first: No keeps the paused level, Yes starts it again
		run.tap(pause.restartButton);
		ConfirmDialogScreen confirm = run.waitForTop(ConfirmDialogScreen.class);
		assertTrue(confirm.message.startsWith("Restart Level?"));
		run.tap(confirm.noButton);
		assertSame(pause, run.waitForTop(PauseScreen.class));
		assertSame(second, play.bubble);
		run.tap(pause.restartButton);
		run.tap(run.waitForTop(ConfirmDialogScreen.class).yesButton);
		run.waitForTop(PlayScreen.class);
		assertNotSame(second, play.bubble);
		assertTrue(run.call(() -> play.elapsedTime) < 3);

		// after 3 s more, the back key pauses; Select Level asks first (No stays), and so does Back (Yes leaves to Level select)
		run.waitFor(() -> play.elapsedTime > 3.2f);
		run.key(Keys.BACK);
		pause = run.waitForTop(PauseScreen.class);
		run.tap(pause.levelSelectButton);
		confirm = run.waitForTop(ConfirmDialogScreen.class);
		assertTrue(confirm.message.startsWith("Quit Level?"));
		run.tap(confirm.noButton);
		assertSame(pause, run.waitForTop(PauseScreen.class));
		run.tap(pause.backButton);
		run.tap(run.waitForTop(ConfirmDialogScreen.class).yesButton);
		run.waitForTop(LevelSelectScreen.class);
	}
}
