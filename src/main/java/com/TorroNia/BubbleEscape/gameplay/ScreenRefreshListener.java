package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Ignores the target and refreshes the camera bounds. Always matches.
 */
class ScreenRefreshListener implements ActorFilter{
	final LevelEditorScreen screen;

	ScreenRefreshListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.updateCameraBounds();
		return true;
	}
}
