package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Calls the screen's undo(). The target is ignored and the filter always returns true.
 */
class ShowNewMenuListener implements ActorFilter{
	final LevelEditorScreen screen;

	ShowNewMenuListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.undo();
		return true;
	}
}
