package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.Bubble;
import com.badlogic.gdx.math.Vector3;

/**
 * On event 1 the touched actor, which must be a Bubble, gets state 202, and nextScreenAction's tweens
 * are cancelled on the screen's tween manager.
 */
class SlideTouchListener implements TouchListener {
	final HomeScreen2 screen;

	SlideTouchListener(HomeScreen2 screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(SceneActor actor,Vector3 pos,short event) {
		
		switch(event) {	
	
			case 1:
				((Bubble)actor).setState(202);
				screen.tweenManager.cancelTarget(screen.nextScreenAction);
				break;
			default:
				break;
		}
		
		return true;
	}

}
