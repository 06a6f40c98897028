/*
 * Sets offsetXPercent to 50, the middle of the 0/50/100 scale that the other X alignment handlers
 * use. It then applies it with alignSelected(true) and refreshes the field texts, always returning
 * true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class AlignHCenterListener implements ActorFilter{

	final LevelEditorScreen screen;
	AlignHCenterListener(LevelEditorScreen screen){
		this.screen = screen;
	}


	@Override
	public boolean matches(SceneActor target) {
		screen.offsetXPercent = 50;
		screen.alignSelected(true);
		screen.updateFieldTexts();
		return true;	
	}

}
