/*
 * Listener on the character screen's repeating timer tween. Each time a repeat starts, it spawns a
 * scene effect at mid-height, half of effectRange to the right of the screen centre, sized by
 * effectRange.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ScreenShakeAction extends TweenListener{
	final CharacterSelectScreen screen;
	
	ScreenShakeAction(CharacterSelectScreen s){
		screen=s;
	}
	
	@Override
	public void onRepeatStart(Tween t, int count){
		super.onRepeatStart(t, count);

		screen.game.scene.spawnEffect(
				screen.game.designWidth/2+screen.effectRange/2, 
				screen.game.designHeight/2, screen.effectRange, screen);
				
	}
	
	@Override
	public void onComplete(Tween t){
	}
}
