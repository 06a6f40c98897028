/*
 * Ends the escape effect. When its tween starts, it cancels every tween on the owner's
 * effectSprite and clears the field, so EscapePoint.draw stops drawing it.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class EffectEndListener extends TweenListener {
	final EscapeEffectListener owner;

	EffectEndListener(EscapeEffectListener self) {
		owner = self;
	}

	@Override
	public void onComplete(Tween self) {
	}

	@Override
	public void onStart(Tween self) {
		owner.owner.tweens.cancelTarget(owner.owner.effectSprite);
		owner.owner.effectSprite = null;
	}
}
