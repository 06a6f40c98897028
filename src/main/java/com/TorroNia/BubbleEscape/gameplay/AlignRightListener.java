/*
 * Sets offsetXPercent to 100, the top of the 0/50/100 scale, applies it with alignSelected(true)
 * and refreshes the field texts. The filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignRightListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignRightListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetXPercent = 100;
		screen.alignSelected(true);
		screen.updateFieldTexts();
		return true;	
	}

}
