/*
 * Deletes the current selection through the screen's deleteSelected(). The target is ignored and
 * the filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ScreenResetListener implements ActorFilter{
	final LevelEditorScreen screen;

	ScreenResetListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.deleteSelected();
		return true;
	}
}
