/*
 * Button filter that hands every match to SettingsScreen.onBack and always reports the match as
 * handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class BackListener implements ActorFilter {
	final SettingsScreen screen;
	
	BackListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		screen.onBack();
		
		return true;
	}

}
