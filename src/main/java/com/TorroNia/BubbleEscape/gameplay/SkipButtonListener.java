/*
 * Filter on the skip button: any match zeroes the screen's startTime, calls finish and returns
 * true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class SkipButtonListener implements ActorFilter {
	final HomeScreen2 screen;

	SkipButtonListener(HomeScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public boolean matches(SceneActor actor) {
		
		screen.startTime = 0;
		screen.finish();
		return true;						        
	}
}
