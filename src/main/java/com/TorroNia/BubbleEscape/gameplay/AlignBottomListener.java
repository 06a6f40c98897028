/*
 * Sets the screen's offsetYPercent to 0, applies it with alignSelected(false), then refreshes the
 * field texts. The target is ignored and the filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignBottomListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignBottomListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetYPercent = 0;
		screen.alignSelected(false);
		screen.updateFieldTexts();
		return true;	
	}

}
