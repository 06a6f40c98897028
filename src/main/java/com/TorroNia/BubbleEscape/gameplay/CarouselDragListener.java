/*
 * Drags the character carousel sideways and keeps its x between the screen's minX and maxX.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class CarouselDragListener implements TouchListener{
	final CharacterSelectScreen screen;
	
	CarouselDragListener(CharacterSelectScreen s){
		screen = s;
	}
	
	@Override
	public boolean onTouch(SceneActor a, Vector3 p, short pointer) {
		float offs;
		// The pointer argument is the touch phase. Phase 1 records the start x and stops the pulse
		// timer, phase 2 moves by the change in x, and any other phase does nothing here.
		switch(pointer){
		case 1:
			screen.dragStartX = p.x; 
			// Cancelling the pulse target stops the periodic effect once the user starts touching.
			screen.tweenManager.cancelTarget(screen.pulseActor);
			break;
		case 2:
			offs = p.x - screen.dragStartX;
			screen.carousel.setX(offs + screen.carousel.getX());

			// Clamping after the move stops the row from being dragged past its first or last
			// slot.
			if(screen.carousel.getX() > screen.maxX)
				screen.carousel.setX(screen.maxX);
			else if(screen.carousel.getX() < screen.minX)
				screen.carousel.setX(screen.minX);
			
			// Re-anchoring means each move adds only the change since the previous event: from
			// 480, moves to 500 then 520 add 20 each.
			screen.dragStartX = p.x;
			 break;
		}
		
		return true;
	}
}
