package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;

/**
 * Level cleared. Season 0's first level (3 characters) is cleared, its score counts up and
 * the progress is saved; Restart plays it again, Next opens the second level (2 characters), whose
 * clear brings the total to 5 rescued characters and unlocks a new character; the dialog's Yes
 * opens Character select.
 */
public class LevelClearedWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		if (run != null)
			run.exit();
	}

	/** A value the game saved in one of its preferences files. */
	String saved(String file, String key) throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(run.prefs, file))) {
			p.loadFromXML(in);
		}
		return p.getProperty(key);
	}

	/** The level's time last seen before and first seen after the level-cleared screen opened (the level runs on behind it). */
	float before, after;

	GameScreen clear(PlayScreen play) throws Exception {
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_RIGHT, () -> {
			if (run.game.getTopScreen() == play) {
				before = play.elapsedTime;
				return false;
			}
			after = play.elapsedTime;
			return true;
		});
		return run.call(() -> (GameScreen) play.parentScreen);
	}

	@Test
	public void scoreCountsUpProgressIsSavedRestartNextAndNewCharacter() throws Exception {
		run = PlayWindowTest.start();
		TapToPlayScreen tap = PlayWindowTest.openLevel(run, 0);
		PlayScreen play = (PlayScreen) tap.current;
		run.tap(tap.background);
		run.waitForTop(PlayScreen.class);
		int events = run.hostEvents.size();

		GameScreen cleared = clear(play);
		assertSame(cleared, run.waitForTop(GameScreen.class));
		assertEquals(3, cleared.selectedCount);
		// the score counts up from 0 to the time bonus (3 rescued: full) + 10000 for the clear + 10000 per character
		Set<String> shown = new LinkedHashSet<>();
		run.waitFor(() -> {
			shown.add(cleared.scoreLabel.getText());
			return cleared.scoreLabel.getText().equals("" + play.score);
		});
		assertEquals("0", shown.iterator().next());
		assertTrue(shown.toString(), shown.size() > 3);
		assertTrue(play.score + " " + before + " " + after, play.score >= (int) (1000 * (play.highscoreTime + 60 - after)) + 40000
				&& play.score <= (int) (1000 * (play.highscoreTime + 60 - before)) + 40000);

		// saved: the level's rescued characters and (above 100000) its highscore, the next level unlocked, the total
		JsonValue season = new JsonCodec().parseJson(saved("TorroNia_BE_File20_SAI", "content"));
		assertEquals(3, season.getJson("1", null).getInt("param13", 0));
		assertEquals(play.score, season.getJson("1", null).getInt("score", 0));
		assertFalse(season.getJson("2", null).getBoolean("param7", true));
		assertEquals("3", saved("TorroNia_BE_File3_SAI", "param3"));
		// the host shows its banner again and loads an interstitial
		assertTrue(run.hostEvents.subList(events, run.hostEvents.size()).stream().anyMatch(e -> e.type == 7 && Boolean.TRUE.equals(e.obj)));
		assertTrue(run.hostEvents.subList(events, run.hostEvents.size()).stream().anyMatch(e -> e.type == 6));

		// Restart: the same level from its start
		run.tap(cleared.restartButton);
		assertSame(play, run.waitForTop(PlayScreen.class));
		assertEquals(0, run.game.currentPage);
		assertFalse(run.call(() -> play.collectibles.get(0).active));
		GameScreen again = clear(play);
		run.waitForTop(GameScreen.class);

		// Next: the second level, cleared with 2 more characters (5 in all): a new character is unlocked
		run.tap(again.nextButton);
		assertSame(play, run.waitForTop(PlayScreen.class));
		assertEquals(1, run.game.currentPage);
		assertEquals(2, (int) run.call(() -> play.collectibles.size()));
		clear(play);
		ConfirmDialogScreen dialog = run.waitForTop(ConfirmDialogScreen.class);
		assertTrue(dialog.message.contains("unlocked a new Character"));
		assertFalse(new JsonCodec().parseJson(saved("TorroNia_BE_File3_SAI", "param11")).getBoolean("charL4", true));
		assertEquals("5", saved("TorroNia_BE_File3_SAI", "param3"));

		// Yes: Character select, where character 4 is now open
		run.tap(dialog.yesButton);
		CharacterSelectScreen select = run.waitForTop(CharacterSelectScreen.class);
		assertEquals(1, select.mode);
		assertFalse(select.lockedFlags.get(4));
	}

	/**
	 * 59 characters rescued so far (54 counted for another season); season 0's third level brings
	 * one more: 60 unlock season 1, and its dialog wins over the new-character one. Its Yes only
	 * closes it. Next then opens the last level, where Next is dimmed and does nothing.
	 */
	@Test
	public void newSeasonDialogAndNextOnTheLastLevel() throws Exception {
		File dir = GameRun.prefsWith("param1", "true", "param10", "0");
		GameRun.write(dir, "TorroNia_BE_File3_SAI", "param11", "{\"0\":{\"param7\":false,\"param13\":5},\"1\":{\"param13\":54}}");
		GameRun.write(dir, "TorroNia_BE_File20_SAI", "content",
				"{\"1\":{\"param13\":3},\"2\":{\"param7\":false,\"param13\":2},\"3\":{\"param7\":false},\"4\":{\"param7\":false}}");
		run = new GameRun(dir);
		TapToPlayScreen tap = PlayWindowTest.openLevel(run, 2);
		PlayScreen play = (PlayScreen) tap.current;
		run.tap(tap.background);
		run.waitForTop(PlayScreen.class);
		// right to the character and the escape point, then up over the wall to the portal
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_RIGHT, () -> play.selectedPoint != null);
		run.hold(GLFW.GLFW_KEY_UP, true);
		GameScreen cleared = clear(play);
		run.hold(GLFW.GLFW_KEY_UP, false);
		ConfirmDialogScreen dialog = run.waitForTop(ConfirmDialogScreen.class);
		assertEquals("Congratulations! You unlocked a new Season\nDon't Panic 0", dialog.message);
		JsonValue progress = new JsonCodec().parseJson(saved("TorroNia_BE_File3_SAI", "param11"));
		assertFalse(progress.getJson("1", null).getBoolean("param7", true));
		assertFalse(progress.getBoolean("charL5", true));
		assertEquals("60", saved("TorroNia_BE_File3_SAI", "param3"));

		// Yes closes the dialog (it has no listener of its own); Next opens the last level
		run.tap(dialog.yesButton);
		assertSame(cleared, run.waitForTop(GameScreen.class));
		run.tap(cleared.nextButton);
		assertSame(play, run.waitForTop(PlayScreen.class));
		assertEquals(3, run.game.currentPage);
		// past the cannon, down to the floor before the light rod, under it and the wheel cutter, then up to the portal
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_RIGHT, () -> play.bubble.getX() > 1500);
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_DOWN, () -> play.bubble.getY() < 100);
		run.hold(GLFW.GLFW_KEY_DOWN, true);
		PlayWindowTest.steer(run, GLFW.GLFW_KEY_RIGHT, () -> play.bubble.getX() > 4300);
		run.hold(GLFW.GLFW_KEY_DOWN, false);
		run.hold(GLFW.GLFW_KEY_UP, true);
		GameScreen last = clear(play);
		run.hold(GLFW.GLFW_KEY_UP, false);
		assertSame(last, run.waitForTop(GameScreen.class));
		assertEquals(0.5f, run.call(last.nextButton::getAlpha), 0f);
		run.tap(last.nextButton);
		Thread.sleep(500);
		assertSame(last, run.top());
		assertEquals(3, run.game.currentPage);
	}
}
