/*
 * Button filter that, on a match, has the settings screen's current holder enter a new
 * LicensesScreen with the game's pop transition (true), and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class OpenSourceListener implements ActorFilter {
	final SettingsScreen screen;
	
	OpenSourceListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		screen.current.enterScreenWith(
			new LicensesScreen(screen.game),
			screen.game.createPopTransition(true));
		
		return true;
	}

}
