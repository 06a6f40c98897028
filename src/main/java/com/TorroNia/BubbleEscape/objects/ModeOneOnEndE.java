/*
 * When its tween finishes, this listener sets the GirlCharacter's pose to 1.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ModeOneOnEndE extends TweenListener {

	final GirlCharacter owner;
	
	ModeOneOnEndE(GirlCharacter parent) {
		owner = parent;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.setPose(1);
	}

}
