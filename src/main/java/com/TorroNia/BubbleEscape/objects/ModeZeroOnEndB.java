/*
 * When its tween finishes, this listener sets the BoyCharacter's pose to 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ModeZeroOnEndB extends TweenListener {

	final BoyCharacter owner;
	
	ModeZeroOnEndB(BoyCharacter parent) {
		owner = parent;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.setPose(0);
	}

}
