package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;


import org.junit.After;
import org.junit.Test;

/** The splash fades, then Intro on the first run (skip button), or Home once it was seen. */
public class StartWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	@Test
	public void firstRunShowsIntroWhoseSkipOpensHomeAndIsRemembered() throws Exception {
		run = new GameRun();
		IntroScreen intro = run.waitForTop(IntroScreen.class);
		run.tap(intro.skipButton);
		run.waitForTop(HomeScreen.class);
		assertTrue(run.call(() -> run.game.settingsPrefs.getBoolean("param1", false)));
		run.exit();
		run = new GameRun(run.prefs);
		run.waitForTop(HomeScreen.class);
	}
}
