/*
 * Button filter that, on a match, has the settings screen's current holder enter a new AboutScreen
 * using the game's pop transition (argument true), and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AboutListener implements ActorFilter {
	final SettingsScreen screen;
	
	AboutListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		screen.current.enterScreenWith(
			new AboutScreen(screen.game),
			screen.game.createPopTransition(true));
			
		return true;
	}

}
