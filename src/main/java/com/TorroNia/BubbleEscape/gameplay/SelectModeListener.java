/*
 * Drives the select-mode button through screen.state, which cycles 0, 1, 2, 0 on each event 3.
 * Event 3 falls through to event 4, which makes the button untouchable in state 0. Otherwise it
 * labels the button Multi Select for state 1 and Drag Select for state 2.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

class SelectModeListener implements TouchListener{

	final LevelEditorScreen screen;
	SelectModeListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			// During event 1 the label is Multi Select when state is 0 and Drag Select for any
			// other state.
			if(screen.state == 0){
				screen.selectOneButton.secondaryLabel.setText("Multi\nSelect");
			}else{
				screen.selectOneButton.secondaryLabel.setText("Drag\nSelect");
			}
			break;
		case 3:
			screen.state++;
			// Wraps after 2, so the next event 3 from state 2 returns to 0.
			if(screen.state > 2){
				screen.state = 0;
			}
		case 4:
			if(screen.state == 0){
				actor.setTouchable(false);
			}else if(screen.state == 1){
				screen.selectOneButton.secondaryLabel.setText("Multi\nSelect");
			}else{
				screen.selectOneButton.secondaryLabel.setText("Drag\nSelect");
			}
			break;
		}
		return true;
	}

}
