/*
 * Calls moveLayer(false) on the screen, the counterpart of the moveLayer(true) call in
 * ShowPanelListener. It always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class HidePanelListener implements ActorFilter{
	final LevelEditorScreen screen;

	HidePanelListener (LevelEditorScreen screen){
		this.screen = screen;	
	}

	@Override
	public boolean matches(SceneActor target) {
		screen.moveLayer(false);
		return true;
	}
}
