package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

/**
 * Toggle button. Its touchable state mirrors selectAllFlag after event 3 or 4.
 */
class ToggleFlagListener implements TouchListener{

	final LevelEditorScreen screen;
	ToggleFlagListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			// No break here, so event 3 reaches case 4 and the button shows the new value.
			screen.selectAllFlag = !screen.selectAllFlag;
		case 4:
			actor.setTouchable(screen.selectAllFlag);
			break;
		}
		
		return true;
	}

}
