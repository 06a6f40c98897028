/*
 * Sets offsetYPercent to 100, the top of the 0/50/100 scale, applies it with alignSelected(false)
 * and refreshes the field texts. The filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignTopListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignTopListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetYPercent = 100;
		screen.alignSelected(false);
		screen.updateFieldTexts();
		return true;	
	}

}
