/*
 * Handles a press on a character's select button. An unlocked character is saved as the selection,
 * and its bubble and frame are tweened away before the screen closes. A locked character opens the
 * store instead.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.GameObject;
import com.TorroNia.tween.Tween;
import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteItem;
import com.badlogic.gdx.math.Interpolation;

class BubbleClickListener implements ActorFilter{
	final CharacterSelectScreen screen;
	
	BubbleClickListener(CharacterSelectScreen s){
		screen = s;
	}
	
	@Override
	public boolean matches(SceneActor a){
		
		// The user data is the slot index set in buildUi, so the same number indexes bubbles,
		// bubbleFrames, lockedFlags and selectButtons.
		int userData  = (int)a.getUserData();
		
		if(!screen.lockedFlags.get(userData)){
			screen.game.selectedLevel = userData;
			screen.game.settingsPrefs.putInteger("param10", screen.game.selectedLevel);
			screen.game.settingsPrefs.flush();
			screen.highlightSelection(screen.game.selectedLevel);
			
			// With every actor removed from the dispatcher, no other touch can start a second
			// selection while the exit tweens run.
			screen.inputMultiplexer.clearActors();
			
			// The shift is 50 plus the distance from the frame's y to the top of the design area;
			// with design height 1080 and y 300 it is 830.
			float yShift = 50 +(screen.game.designHeight-a.getY());

			
			GameObject bubble = screen.bubbles.get(userData);
			Tween.create(bubble, 
					1, 1f).
					from(bubble.getY()+yShift).
					setEasing(Interpolation.pow2In).
					start(screen.tweenManager);
			
			SpriteItem frame = screen.bubbleFrames.get(userData);
			// Only the frame tween gets the completion listener. Both tweens last one second, so
			// the screen closes when the pair finishes.
			Tween.create(frame, 
					1, 1).
					from(frame.getY()+yShift).
					setEasing(Interpolation.pow2In).
					start(screen.tweenManager).
					setListener(new BubbleMoveDoneAction(this));
		}else{
			// A locked slot opens the store on top of this screen, with a pop transition.
			screen.enterScreenWith(new StoreScreen(screen.game), screen.game.createPopTransition(true));
		}
	
		return true;
	}
}
