/*
 * Sets offsetXPercent to 0 before applying it with alignSelected(true), then refreshes the field
 * texts. The target is ignored and the filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignLeftListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignLeftListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetXPercent = 0;
		screen.alignSelected(true);
		screen.updateFieldTexts();
		return true;	
	}

}
