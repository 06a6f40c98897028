/*
 * Passes a scroll of (0, -1) to the screen's input handler, mirroring the zoom-in button's (0, 1).
 * It always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ZoomOutListener implements ActorFilter{
	final LevelEditorScreen screen;

	ZoomOutListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.inputHandler.scrolled(0, -1);
		return true;
	}
}
