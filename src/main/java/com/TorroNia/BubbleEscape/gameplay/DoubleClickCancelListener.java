/*
 * Leaves the editor when pressed twice within 1000 ms, going to MainMenuScreen if game.initialized
 * is set and to LevelSelectScreen otherwise. Every press stores its time and shows the
 * double-click hint.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class DoubleClickCancelListener implements ActorFilter{
	final LevelEditorScreen screen;

	DoubleClickCancelListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor target) {
		long clickTime = System.currentTimeMillis();
		long difference = clickTime - screen.lastClickTime;
		// For example, presses at 5000 and 5800 ms differ by 800, so the second press leaves. A
		// first press is compared against whatever lastClickTime held before.
		if(difference  < 1000){
			//Leave the editor
			if(screen.game.initialized){
				screen.game.setScreen(new MainMenuScreen(screen.game), screen.game.createTransition(false));
			}else{
				screen.game.setScreen(new LevelSelectScreen(screen.game), screen.game.createTransition(false));
			}
		}
		screen.lastClickTime = clickTime;
		
		screen.showMessage("Double Click to Cancel");
		screen.restartUndoTimer();
		return true;
	}
}
