package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Input;

/** Character select, reached from Home's big bubble while no character is chosen. */
public class CharacterSelectWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	/** Fresh start, intro skipped, Home's big bubble: Character select (mode 0). */
	static CharacterSelectScreen open(GameRun run) throws Exception {
		run.tap(run.waitForTop(IntroScreen.class).skipButton);
		run.tap(run.waitForTop(HomeScreen.class).bigBubble);
		CharacterSelectScreen select = run.waitForTop(CharacterSelectScreen.class);
		// the carousel has slid in to centre slot 3 (nothing chosen yet)
		run.waitFor(() -> Math.abs(select.carousel.getX() - (select.maxX - 3 * (select.slotWidth + select.slotGap))) < 1);
		return select;
	}

	@Test
	public void dragLockedOpensStoreUnlockedIsSavedAndFliesOutToSeasons() throws Exception {
		run = new GameRun();
		CharacterSelectScreen select = open(run);
		float x = run.call(() -> select.carousel.getX());
		// drag from slot 3's frame one slot to the left: a drag, not a pick
		run.drag(select.bubbleFrames.get(3), -300);
		assertTrue(run.call(() -> select.carousel.getX()) < x - 500);
		assertSame(select, run.top());

		// slot 4 is locked: the store opens over the carousel, the back key closes it
		assertTrue(select.lockedFlags.get(4));
		run.tap(select.bubbleFrames.get(4));
		run.waitForTop(StoreScreen.class);
		run.key(Input.Keys.BACK);
		assertSame(select, run.waitForTop(CharacterSelectScreen.class));
		assertEquals(-1, (int) run.call(() -> run.game.selectedLevel));

		// slot 3 is open: chosen, saved, its bubble flies up and Season select follows
		float y = run.call(() -> select.bubbleFrames.get(3).getY());
		run.tap(select.bubbleFrames.get(3));
		run.waitFor(() -> select.bubbleFrames.get(3).getY() > y + 100);
		run.waitForTop(SeasonSelectorScreen.class);
		assertEquals(3, (int) run.call(() -> run.game.selectedLevel));
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(new File(run.prefs, "TorroNia_BE_File1_SAI"))) {
			saved.loadFromXML(in);
		}
		assertEquals("3", saved.getProperty("param10"));
	}

	/** The back key with no character chosen has no season to return to: it goes Home and saves nothing. */
	@Test
	public void backKeyWithNoCharacterGoesHome() throws Exception {
		run = new GameRun();
		open(run);
		run.key(Input.Keys.BACK);
		run.waitForTop(HomeScreen.class);
		assertEquals(-1, (int) run.call(() -> run.game.selectedLevel));
		assertFalse(run.call(() -> run.game.settingsPrefs.contains("param10")));
	}
}
