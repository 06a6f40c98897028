package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Ignores the target and copies the selection. Always matches.
 */
class ScreenRefreshListener implements ActorFilter{
	final LevelEditorScreen screen;

	ScreenRefreshListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.followBubble();
		return true;
	}
}
