/*
 * At tween start, sets from2 to 0 and the BoyCharacter's upperArmL rotation to 0, so both begin
 * from zero. Completion does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RotationResetA extends TweenListener {

	final BoyCharacter owner;
	
	RotationResetA(BoyCharacter parent) {
		owner = parent;
	}

	@Override	
	public void onStart(Tween tween) {
		tween.from2(0);
		owner.upperArmL.setRotation(0);
	}

	@Override
	public void onComplete(Tween tween) {}

}
