/*
 * Completion of the listened tween returns the GirlCharacter to pose 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ModeZeroOnEndF extends TweenListener {

	final GirlCharacter owner;
	
	ModeZeroOnEndF(GirlCharacter parent) {
		owner = parent;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.setPose(0);
	}

}
