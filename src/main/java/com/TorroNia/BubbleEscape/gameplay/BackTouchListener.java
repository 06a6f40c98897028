/*
 * Filter for the store screen's back button: any matched actor runs the store screen's back
 * handling and the touch is reported as consumed.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class BackTouchListener implements ActorFilter {
	final StoreScreen screen;
	
	BackTouchListener(StoreScreen owner){
		screen = owner;
	}
	
	@Override
	public boolean matches(SceneActor actor) {
		screen.onBack();
		return true;
	}

}
