/*
 * When its tween starts, sets the tween's from2 value to 0 and the GirlCharacter's left upper arm
 * rotation to 0. Completion does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ResetLeftArmRotation extends TweenListener {

	final GirlCharacter owner;
	
	ResetLeftArmRotation(GirlCharacter parent) {
		owner = parent;
	}

	@Override
	public void onComplete(Tween tween) {}

	@Override
	public void onStart(Tween tween) {
		tween.from2(0);
		owner.leftUpperArm.setRotation(0);
	}

}
