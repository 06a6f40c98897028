/*
 * Toggle button for centerRelative. Event 3 flips the flag and falls through so event 4 sets the
 * button's touchable state to it. Event 1 makes the button touchable.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

class ToggleCenterRelativeListener implements TouchListener{

	final LevelEditorScreen screen;
	ToggleCenterRelativeListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			screen.centerRelative = !screen.centerRelative;
		case 4:
			actor.setTouchable(screen.centerRelative);
			break;
		}
		
		return true;
	}

}
