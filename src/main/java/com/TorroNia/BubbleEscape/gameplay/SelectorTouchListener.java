/*
 * Touch handler on each character frame that tells taps from drags. A press tints the frame and
 * forwards to its select button. A move beyond 20 units hands later moves to the carousel. A
 * release with no drag selects an unlocked character or opens the store for a locked one. The
 * pointer code acts as the phase: 1 press, 2 move, 3 release, 4 cancel.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.entity.GameObject;
import com.TorroNia.tween.Tween;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class SelectorTouchListener implements TouchListener{
	final CharacterSelectScreen screen;
	
	SelectorTouchListener(CharacterSelectScreen s){
		screen=s;
	}
	
	@Override
	public boolean onTouch(SceneActor a, Vector3 p, short pointer) {
		int userData  = (int)a.getUserData();
		// The frame and its button share the slot index as user data.
		LayeredActor button = screen.selectButtons.get(userData);
		
		switch(pointer){
		case 1:
			a.setColor(LevelTheme.getLevelColor(0, screen.game.getSeasonId()));
			// The anchor and the flag are shared with CarouselDragListener, so a drag that starts
			// here continues from this press point.
			screen.dragStartX = p.x;
			screen.dragging=false;
			button.getListener().onTouch(button, p, pointer);
			screen.tweenManager.cancelTarget(screen.pulseActor);
			return true;
		case 2:
			// A change in x within 20 units either way still counts as a tap: from 400, a move to
			// 415 stays a tap and 425 starts a drag.
			if(screen.dragging)
				screen.carousel.getListener().onTouch(screen.carousel, p, pointer);
			else
			if(p.x - screen.dragStartX > 20 || p.x - screen.dragStartX < -20){
				// the touch became a drag: cancel the press on this bubble
				screen.dragging=true;
				// Sends phase 4 to this same listener, which reaches case 4 below: the frame
				// colour resets and the button receives the cancel.
				a.getListener().onTouch(a, p, (short)4);
			}
			// Moves return here and never reach the shared reset at the end.
			return true;
		case 3:
			// A release after a drag selects nothing and only runs the reset below.
			if(!screen.dragging){
				if(!screen.lockedFlags.get(userData)){
					screen.game.selectedLevel = (int)a.getUserData();
					screen.game.settingsPrefs.putInteger("param10", screen.game.selectedLevel);
					screen.game.settingsPrefs.flush();
					screen.highlightSelection(screen.game.selectedLevel);
					
					// Every touch target is cleared, so nothing else reacts during the exit
					// animation.
					screen.inputMultiplexer.clearActors();
					// This release reaches the button here and once more after the switch.
					button.getListener().onTouch(button, p, pointer);
					// Same shift as BubbleClickListener: 50 plus the distance to the top, so y 300
					// with height 1080 gives 830.
					float yShift = 50 +(screen.game.designHeight-a.getY());
					screen.selectSound.play(screen.game.soundVolume);
					
					GameObject bubble = screen.bubbles.get(userData);
					Tween.create(bubble,
							1, 1f).
							from(bubble.getY()+yShift).
							setEasing(Interpolation.pow2In).
							start(screen.tweenManager);
					// Only the frame tween carries the listener that ends the screen.
					Tween.create(a, 
							1, 1).
							from(a.getY()+yShift).
							setEasing(Interpolation.pow2In)
							.start(screen.tweenManager)
							.setListener(new SelectDoneAction(this));
				
				}else
					screen.enterScreenWith(new StoreScreen(screen.game), screen.game.createPopTransition(true));
			}
			break;
		case 4:
			break;
		// Unknown codes return early, without the colour reset.
		default:
			return true;
		}
		
		// Release and cancel both end here: the frame turns white again and the phase is forwarded
		// to the button.
		a.setColor(1, 1, 1, 1);
		button.getListener().onTouch(button, p, pointer);
		return true;
	
	}
}
