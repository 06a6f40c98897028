package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.actor.LayeredActor;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.Input.Keys;

/**
 * Home's controls. The big bubble opens Character select while no character is chosen and
 * Season select once one is; the logo replays Intro; Settings; Buy Pro, and Pro once the host
 * unlocked it, open the Store; a character bubble pops; the back key opens Exit confirm, whose No,
 * Back and back key close it and Yes quits.
 */
public class HomeWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	/** What the last event 7 told the host: whether the exit dialog is open. */
	Object lastEvent7() {
		Object open = null;
		for (Event e : run.hostEvents)
			if (e.type == 7)
				open = e.obj;
		return open;
	}

	@Test
	public void homeControlsOpenTheirScreensAndExitConfirmQuits() throws Exception {
		run = new GameRun(GameRun.prefsWith("param1", "true"));
		HomeScreen home = run.waitForTop(HomeScreen.class);

		GameObject bubble = home.bubbleButtonA;
		float ground = run.call(bubble::getY);
		run.tap(bubble);

		run.key(Keys.BACK);
		ExitConfirmScreen exit = run.waitForTop(ExitConfirmScreen.class);
		assertEquals("the host hears the dialog is open", true, lastEvent7());
		run.tap(exit.noButton);
		assertSame(home, run.waitForTop(HomeScreen.class));
		assertEquals(false, lastEvent7());
		run.key(Keys.BACK);
		run.tap(run.waitForTop(ExitConfirmScreen.class).backButton);
		assertSame(home, run.waitForTop(HomeScreen.class));
		run.key(Keys.BACK);
		run.waitForTop(ExitConfirmScreen.class);
		run.key(Keys.BACK);
		assertSame(home, run.waitForTop(HomeScreen.class));

		// the touched character jumps out of its place (its pop animation plays after the idle pose)
		run.waitFor(() -> bubble.getY() > ground + 200);

		run.tap(home.settingsButton);
		run.waitForTop(SettingsScreen.class);
		run.key(Keys.BACK);
		assertSame(home, run.waitForTop(HomeScreen.class));

		run.tap(home.proButton);
		run.waitForTop(StoreScreen.class);
		run.key(Keys.BACK);
		assertSame(home, run.waitForTop(HomeScreen.class));
		// once the host unlocks the pro version (event 13), a Pro button takes Buy Pro's place and opens the Store
		LayeredActor buyPro = home.proButton;
		run.call(() -> {
			run.game.proVersion = true;
			return run.game.handleEvent(new Event(13, true));
		});
		HomeScreen shown = home;
		run.waitFor(() -> shown.proButton != buyPro);
		assertEquals("", home.proButton.getName());
		run.tap(home.proButton);
		run.waitForTop(StoreScreen.class);
		run.key(Keys.BACK);
		assertSame(home, run.waitForTop(HomeScreen.class));

		run.tap(home.whiteBox);
		run.tap(run.waitForTop(IntroScreen.class).skipButton);
		home = run.waitForTop(HomeScreen.class);

		run.tap(home.bigBubble);
		run.waitForTop(CharacterSelectScreen.class);
		run.key(Keys.BACK);
		home = run.waitForTop(HomeScreen.class);

		run.key(Keys.BACK);
		run.tap(run.waitForTop(ExitConfirmScreen.class).yesButton);
		assertTrue("Yes quits the game", run.ended());

		run = new GameRun(GameRun.prefsWith("param1", "true", "param10", "0"));
		run.tap(run.waitForTop(HomeScreen.class).bigBubble);
		run.waitForTop(SeasonSelectorScreen.class);
	}
}
