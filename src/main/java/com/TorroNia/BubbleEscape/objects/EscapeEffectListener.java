/*
 * Runs when escapePointUp's seven-repeat spin completes. It resumes both idle spins and tweens
 * effectSprite to 0,0 over half a second. After a 0.5 s delay it starts a tween whose
 * EffectEndListener removes the effect.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class EscapeEffectListener extends TweenListener {
	final EscapePoint owner;

	EscapeEffectListener(EscapePoint self) {
		owner = self;
	}

	@Override
	public void onComplete(Tween self) {
		owner.spinTween.resume();
		owner.spinUpTween.resume();
		Tween.create(owner.effectSprite, 9, 0.5f).target(0, 0).start(owner.tweens);
		Tween.create(owner.escapePoint, -1, 0.2f).setDelay(0.5f).setListener(new EffectEndListener(this)).start(owner.tweens);
	}
}
