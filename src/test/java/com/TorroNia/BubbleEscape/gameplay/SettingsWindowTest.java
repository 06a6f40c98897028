package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Input.Keys;

/**
 * Settings, from Home and from Pause. The two volume sliders set and save the volumes;
 * Rate Us asks the host (event 11); Privacy and Terms open their pages; About and Open Source
 * Licenses open their screens; Back and the back key close Settings.
 */
public class SettingsWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	/** The settings preferences as saved on disk. */
	Properties saved() throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(run.prefs, "TorroNia_BE_File1_SAI"))) {
			p.loadFromXML(in);
		}
		return p;
	}

	@Test
	public void settingsFromHomeAndPause() throws Exception {
		run = new GameRun(GameRun.prefsWith("param1", "true", "param10", "0"));
		List<String> uris = run.recordUris();
		HomeScreen home = run.waitForTop(HomeScreen.class);
		run.tap(home.settingsButton);
		SettingsScreen settings = run.waitForTop(SettingsScreen.class);

		// drag the music knob to a quarter of its track; touch the effects track and drag past its end
		float y = settings.musicSlider.getY() + settings.musicSlider.getHeight() / 2;
		run.dragTo(settings.musicKnob, settings.musicSlider.getX() + 202, y);
		run.dragTo(settings.effectsSlider, settings.effectsSlider.getX() + 900, y);
		assertEquals(0.25f, run.game.musicVolume, 0.01f);
		assertEquals(1f, run.game.soundVolume, 0f);
		assertEquals("25%", settings.musicPercent.getText());
		assertEquals("100%", settings.effectsPercent.getText());
		assertEquals(0.25f, Float.parseFloat(saved().getProperty("param8")), 0.01f);
		assertEquals(1f, Float.parseFloat(saved().getProperty("param4")), 0f);

		run.tap(settings.rateButton);
		run.waitFor(() -> run.hostEvents.stream().anyMatch(e -> e.type == 11));
		run.tap(settings.privacyButton);
		run.tap(settings.tosButton);
		assertEquals(Arrays.asList("http://studio.example/privacy", "http://studio.example/tos"), uris);

		run.tap(settings.aboutButton);
		run.waitForTop(AboutScreen.class);
		run.key(Keys.BACK);
		run.waitForTop(HomeScreen.class);
		run.tap(home.settingsButton);
		run.tap(run.waitForTop(SettingsScreen.class).openSourceButton);
		run.waitForTop(LicensesScreen.class);
		run.key(Keys.BACK);
		run.waitForTop(HomeScreen.class);
		run.tap(home.settingsButton);
		run.tap(run.waitForTop(SettingsScreen.class).backButton);
		assertSame(home, run.waitForTop(HomeScreen.class));

		// from Pause: Settings opens over it with the volumes set; it and the Licenses it opens close back to Pause
		run.tap(home.bigBubble);
		run.tap((SceneActor) run.waitForTop(SeasonSelectorScreen.class).seasonButtons.get(0));
		run.tap((SceneActor) run.waitForTop(LevelSelectScreen.class).levelButtonList.get(0));
		run.tap(run.waitForTop(TapToPlayScreen.class).background);
		run.waitForTop(PlayScreen.class);
		run.key(Keys.BACK);
		PauseScreen pause = run.waitForTop(PauseScreen.class);
		run.tap(pause.settingsButton);
		settings = run.waitForTop(SettingsScreen.class);
		assertEquals("25%", settings.musicPercent.getText());
		run.key(Keys.BACK);
		assertSame(pause, run.waitForTop(PauseScreen.class));
		run.tap(pause.settingsButton);
		run.tap(run.waitForTop(SettingsScreen.class).openSourceButton);
		run.waitForTop(LicensesScreen.class);
		run.key(Keys.BACK);
		assertSame(pause, run.waitForTop(PauseScreen.class));
	}
}
