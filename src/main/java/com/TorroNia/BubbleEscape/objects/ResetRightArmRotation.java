/*
 * When its tween starts, sets the tween's from2 value to 0 and the GirlCharacter's right upper arm
 * rotation to 0. Completion does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ResetRightArmRotation extends TweenListener {

	final GirlCharacter owner;
	
	ResetRightArmRotation(GirlCharacter parent) {
		owner = parent;
	}

	@Override
	public void onComplete(Tween tween) {}

	@Override
	public void onStart(Tween tween) {
		tween.from2(0);
		owner.rightUpperArm.setRotation(0);
	}

}
