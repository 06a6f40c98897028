/*
 * Button filter that dispatches an Event with code 11 and a null payload through the game, then
 * always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Event;
import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class RateUsListener implements ActorFilter {
	final SettingsScreen screen;
	
	RateUsListener(SettingsScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		screen.game.dispatchEvent(new Event(11, null));
		
		return true;
	}

}
