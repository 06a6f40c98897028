/*
 * At tween start, sets from2 to 0 and the Ragdoll's upperArmL rotation to 0, so both begin from
 * zero. Completion does nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ResetRagdollArmRotation extends TweenListener {

	final Ragdoll owner;
	
	ResetRagdollArmRotation(Ragdoll parent) {
		owner = parent;
	}

	@Override
	public void onComplete(Tween tween) {}

	@Override
	public void onStart(Tween tween) {
		tween.from2(0);
		owner.upperArmL.setRotation(0);
	}

}
