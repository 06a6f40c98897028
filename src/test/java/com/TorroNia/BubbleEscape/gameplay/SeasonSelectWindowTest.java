package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

/** Season select, reached by picking a character on a fresh start. */
public class SeasonSelectWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	/** Fresh start, intro skipped, character 3 picked: Season select. */
	static SeasonSelectorScreen open(GameRun run) throws Exception {
		CharacterSelectScreen select = CharacterSelectWindowTest.open(run);
		run.tap(select.bubbleFrames.get(3));
		return run.waitForTop(SeasonSelectorScreen.class);
	}

	/** Tweens the character has queued on its own tween manager (the animations it is playing). */
	static int queued(Object character) throws Exception {
		for (Class<?> c = character.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getType() == TweenManager.class) {
					f.setAccessible(true);
					Field list = TweenManager.class.getDeclaredField("tweens");
					list.setAccessible(true);
					return ((List<?>) list.get(f.get(character))).size();
				}
		throw new AssertionError("no tween manager");
	}

	@Test
	public void dragComingSoonLockedStorePlayerBubbleBackAndOpenSeason() throws Exception {
		run = new GameRun();
		SeasonSelectorScreen seasons = open(run);
		SceneActor second = (SceneActor) seasons.seasonButtons.get(1);

		// drag the carousel left from the second season: it scrolls (to the "coming soon" end), nothing opens
		float x = run.call(() -> seasons.scrollGroup.getX());
		run.drag(second, -700);
		assertEquals(run.call(() -> seasons.minScrollX), run.call(() -> seasons.scrollGroup.getX()), 1);
		assertTrue(seasons.minScrollX < x - 500);
		assertSame(seasons, run.top());

		// a "coming soon" character pops when touched: it starts an animation of its own
		List<SceneActor> soon = run.call(() -> ((List<?>) seasons.stage.actors).stream().filter(a -> a instanceof Bubble).map(a -> (SceneActor) a).collect(java.util.stream.Collectors.toList()));
		SceneActor last = soon.get(soon.size() - 1);
		int[] tweens = run.call(() -> {
			int before = 0, after = 0;
			for (SceneActor a : soon)
				before += queued(a);
			Vector3 p = run.game.camera.project(new Vector3(last.getX(), last.getY() + 50, 0));
			Gdx.input.getInputProcessor().touchDown((int) p.x, Gdx.graphics.getHeight() - (int) p.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) p.x, Gdx.graphics.getHeight() - (int) p.y, 0, 0);
			for (SceneActor a : soon)
				after += queued(a);
			return new int[] { before, after };
		});
		assertTrue("pop queued: " + tweens[0] + " -> " + tweens[1], tweens[1] > tweens[0]);

		// the second season is locked on a fresh start: the store opens, its Back returns
		assertTrue((Boolean) seasons.lockedFlags.get(1));
		run.tap(second);
		StoreScreen store = run.waitForTop(StoreScreen.class);
		run.tap(store.shopBackButton);
		assertSame(seasons, run.waitForTop(SeasonSelectorScreen.class));

		// Back goes Home; with a character chosen, Home's big bubble comes back here
		run.tap(seasons.backButton);
		run.tap(run.waitForTop(HomeScreen.class).bigBubble);
		SeasonSelectorScreen again = run.waitForTop(SeasonSelectorScreen.class);

		// the player bubble opens Character select; its back key returns here (a character is chosen)
		run.tap(again.bubbleGroup.getChild(1));
		CharacterSelectScreen select = run.waitForTop(CharacterSelectScreen.class);
		assertEquals(0, select.mode);
		run.key(Input.Keys.BACK);
		SeasonSelectorScreen back = run.waitForTop(SeasonSelectorScreen.class);

		// the first season is open: its levels are loaded and Level select shows them
		assertFalse((Boolean) back.lockedFlags.get(0));
		run.tap((SceneActor) back.seasonButtons.get(0));
		LevelSelectScreen levels = run.waitForTop(LevelSelectScreen.class);
		assertEquals(0, (int) run.call(() -> run.game.getSeasonId()));
		assertEquals(run.call(() -> run.game.seasonNames.size()), (Integer) levels.levelButtonList.size());
		assertTrue(levels.levelButtonList.size() > 0);
	}
}
