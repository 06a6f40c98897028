/*
 * Flips selectionModified on event 3, showing a hint and restarting the undo timer only when it
 * turns on. It then falls through so event 4 sets the button's touchable state to the flag, and
 * event 1 makes the button touchable. CanvasTouchListener reads this flag to send touches through
 * selectEntity.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

class ToggleSelectModeListener implements TouchListener{

	final LevelEditorScreen screen;
	ToggleSelectModeListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			screen.selectionModified = !screen.selectionModified;
			if(screen.selectionModified){
				screen.showMessage("Click on the Object you want to Select");
				screen.restartUndoTimer();
			}
		case 4:
			actor.setTouchable(screen.selectionModified);
			break;
		}
		return true;
	}

}
