package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Input;

/** Level select of the first season, on a fresh start with a character picked. */
public class LevelSelectWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	static LevelSelectScreen openFrom(GameRun run, SeasonSelectorScreen seasons) throws Exception {
		run.tap((SceneActor) seasons.seasonButtons.get(0));
		return run.waitForTop(LevelSelectScreen.class);
	}

	@Test
	public void dragLockedDialogBackPlayerBubbleAndOpenLevel() throws Exception {
		run = new GameRun();
		LevelSelectScreen levels = openFrom(run, SeasonSelectWindowTest.open(run));
		SceneActor first = (SceneActor) levels.levelButtonList.get(0), second = (SceneActor) levels.levelButtonList.get(1);

		// a drag that starts on a level scrolls the row (within its bounds) and opens nothing
		run.drag(first, -150);
		assertTrue(levels.dragging);
		float x = run.call(() -> levels.levelRow.getX());
		assertTrue(x <= levels.scrollMin && x >= levels.scrollMax);
		assertSame(levels, run.top());

		// the second level is locked on a fresh start: the "Locked" dialog, whose Back closes it
		assertTrue((Boolean) levels.lockedFlags.get(1));
		run.tap(second);
		ConfirmDialogScreen locked = run.waitForTop(ConfirmDialogScreen.class);
		assertTrue(locked.message.startsWith("Locked!"));
		run.tap(locked.backButton);
		assertSame(levels, run.waitForTop(LevelSelectScreen.class));

		// Back returns to Season select
		run.tap(levels.backIcon);
		LevelSelectScreen again = openFrom(run, run.waitForTop(SeasonSelectorScreen.class));

		// the player bubble opens Character select (mode 1); its back key returns to Level select
		run.tap(again.playerGroup.getChild(1));
		assertEquals(1, run.waitForTop(CharacterSelectScreen.class).mode);
		run.key(Input.Keys.BACK);
		LevelSelectScreen back = run.waitForTop(LevelSelectScreen.class);

		// the first level is open: it is played (Tap to play comes first)
		run.tap((SceneActor) back.levelButtonList.get(0));
		run.waitForTop(TapToPlayScreen.class);
		assertTrue(run.call(() -> run.game.getScreen()) instanceof PlayScreen);
		assertEquals(0, (int) run.call(() -> run.game.currentPage));
	}
}
