/*
 * In onInit, adds portalBubbleAction at stage index 0 and actorX and actorY at index 1. It then
 * starts a 5 s pow2 tween on playerSprite toward 300 left of actorX's x, less half the sprite
 * width, at y 200, and chains to SecondBubbleAnim. On completion it clears the intro labels.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleSecondScene extends TweenListener {

	final IntroScreen	owner;

	BubbleSecondScene(IntroScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Tween tween) {
		owner.clearLabels();
	}

	@Override
	public void onInit(Tween tween) {
		owner.stage.add(0, owner.portalBubbleAction);
		owner.stage.add(1, owner.actorX);
		owner.stage.add(1, owner.actorY);
		Tween.create(owner.playerSprite, 2, 5f)
				.target(owner.actorX.getX() - 300 - owner.playerSprite.getWidth() / 2, 200).setEasing(Interpolation.pow2)
				.start(owner.tweenManager).setListener(new SecondBubbleAnim(this));
	}
}
