package com.TorroNia.BubbleEscape.gameplay;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.TorroNia.actor.SceneActor;
/**
 * About's credits scroll by themselves and by dragging, and its link icons hand their pages
 * to the host (events 9 and 10, the two Facebook pages) or to Gdx.net; Licenses scrolls by dragging
 * and its licence link opens the licence. Back and the back key close both.
 */
public class AboutWindowTest {
	GameRun run;

	@After
	public void tearDown() throws Exception {
		run.exit();
	}

	@Test
	public void aboutAndLicenses() throws Exception {
		run = new GameRun(GameRun.prefsWith("param1", "true"));
		List<String> uris = run.recordUris();
		HomeScreen home = run.waitForTop(HomeScreen.class);
		run.tap(home.settingsButton);
		run.tap(run.waitForTop(SettingsScreen.class).aboutButton);
		AboutScreen about = run.waitForTop(AboutScreen.class);

		float start = run.call(about.scrollGroup::getY);
		run.waitFor(() -> about.scrollGroup.getY() > start + 20);

		// drag the credits up until the link icons (the bottom of the column) stand at 300
		float before = run.call(about.scrollGroup::getY);
		run.dragTo(about.scrollGroup, 1281, about.scrollGroup.getY() + about.scrollGroup.getHeight() / 2 + 300 - before);
		assertFalse(about.scrolling);
		assertEquals(300, about.scrollGroup.getY(), 10);

		for (SceneActor icon : new SceneActor[] { about.facebookIcon, about.twitterIcon, about.youtubeIcon, about.webIcon,
				about.youtubeIconLower, about.facebookIconLower, about.twitterIconLower, about.aboutMeIcon, about.webIconLower })
			run.tap(icon);
		assertEquals(Arrays.asList("https://twitter.com/example_studio", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID",
				"http://studio.example", "http://www.youtube.com/user/example_developer", "https://twitter.com/example_developer",
				"http://about.me/example_developer", "http://developer.example"), uris);
		run.waitFor(() -> run.hostEvents.stream().anyMatch(e -> e.type == 9) && run.hostEvents.stream().anyMatch(e -> e.type == 10));
		// the column stands still while it is handled; dragged up near the top, it scrolls on by itself
		// 3 s after the release and, once past the top, comes back in from below
		assertEquals(300, about.scrollGroup.getY(), 10);
		run.dragTo(about.musicLabel, 1281, about.musicLabel.getY() + about.musicLabel.getHeight() / 2 + 1050);
		assertEquals(1350, about.scrollGroup.getY(), 10);
		run.waitFor(() -> about.scrollGroup.getY() < 0);
		run.tap(about.backButton);
		assertSame(home, run.waitForTop(HomeScreen.class));

		run.tap(home.settingsButton);
		run.tap(run.waitForTop(SettingsScreen.class).openSourceButton);
		LicensesScreen licenses = run.waitForTop(LicensesScreen.class);
		// the licences are shorter than the panel: a drag moves them and they settle back at its top
		float top = run.call(() -> licenses.scrollPane.content.getY());
		run.dragTo(licenses.scrollPane, 1281, licenses.scrollPane.getY() + licenses.scrollPane.getHeight() / 2 + 100);
		run.waitFor(() -> licenses.scrollPane.content.getY() == top);
		run.tap(licenses.content.getChild(0));
		assertEquals("http://www.apache.org/licenses/LICENSE-2.0", uris.get(uris.size() - 1));
		run.tap(licenses.backButton);
		assertSame(home, run.waitForTop(HomeScreen.class));
	}
}
