/*
 * Event 3 flips the screen's scrollEnabled flag and falls straight into event 4, so one tap both
 * changes the flag and updates the button. Event 1 makes the button touchable whatever the flag
 * is.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

/**
 * Toggle button. Its touchable state mirrors scrollEnabled after event 3 or 4.
 */
class ToggleScrollListener implements TouchListener{

	final LevelEditorScreen screen;
	ToggleScrollListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			screen.scrollEnabled = !screen.scrollEnabled;
		case 4:
			actor.setTouchable(screen.scrollEnabled);
			break;
		}
		
		return true;
	}

}
