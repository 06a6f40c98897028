package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Calls the screen's undoDelete(). The target is ignored and the filter always returns true.
 */
class ShowOptionsListener implements ActorFilter{
	final LevelEditorScreen screen;

	ShowOptionsListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.undoDelete();
		return true;
	}
}
