/*
 * Sets offsetYPercent to 50, between the bottom (0) and top (100) handlers, applies it with
 * alignSelected(false) and refreshes the field texts. The filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignVCenterListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignVCenterListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetYPercent = 50;
		screen.alignSelected(false);
		screen.updateFieldTexts();
		return true;	
	}

}
