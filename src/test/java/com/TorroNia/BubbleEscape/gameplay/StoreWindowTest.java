package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** Home's Buy Pro opens the Store; Buy Pro Version asks the host for the purchase (event 12); Back closes it. */
public class StoreWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	@Test
	public void buyProSendsThePurchaseToTheHostAndBackReturnsHome() throws Exception {
		run = new GameRun();
		run.tap(run.waitForTop(IntroScreen.class).skipButton);
		HomeScreen home = run.waitForTop(HomeScreen.class);
		run.tap(home.proButton);
		StoreScreen store = run.waitForTop(StoreScreen.class);
		assertNotNull("the unpaid store offers the purchase", store.buyButton);
		run.tap(store.buyButton);
		run.waitFor(() -> run.hostEvents.stream().anyMatch(e -> e.type == 12));
		// the host's answer decides: nothing unlocks on the game's side
		assertFalse(run.call(() -> run.game.proVersion));
		assertFalse(run.call(() -> run.game.settingsPrefs.contains("param9")));
		run.tap(store.shopBackButton);
		assertSame(home, run.waitForTop(HomeScreen.class));
	}
}
