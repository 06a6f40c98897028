package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * Calls moveLayer(true) on the screen, the counterpart of the moveLayer(false) call in
 * HidePanelListener. It always returns true.
 */
class ShowPanelListener implements ActorFilter{
	final LevelEditorScreen screen;

	ShowPanelListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.moveLayer(true);
		return true;
	}
}
