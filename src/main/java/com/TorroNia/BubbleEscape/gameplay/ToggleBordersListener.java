/*
 * Toggle button for showBorders. Event 3 flips the flag and resyncs the borders when it turns on,
 * then falls through so event 4 sets the button's touchable state to the flag. Event 1 makes the
 * button touchable.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

class ToggleBordersListener implements TouchListener{

	final LevelEditorScreen screen;
	ToggleBordersListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			screen.showBorders = !screen.showBorders;
			if(screen.showBorders){
				screen.syncBorders();
			}
		case 4:
			
			actor.setTouchable(screen.showBorders);
			break;
		}
		return true;
	}

}
