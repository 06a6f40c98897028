package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Passes the opposite of the left panel's current visibility to setEnabled.
 */
class ToggleVisibilityListener implements ActorFilter{
	final LevelEditorScreen screen;

	ToggleVisibilityListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		
		screen.leftPanel.setEnabled(!screen.leftPanel.isVisible()); 
		return true;
	}
}
