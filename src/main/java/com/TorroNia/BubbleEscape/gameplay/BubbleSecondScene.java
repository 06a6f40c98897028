package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * In onInit, before its tween runs, this puts the portal bubble and two previews on the stage and
 * sends the sprite toward actorX.
 */
class BubbleSecondScene extends TweenListener {

	final IntroScreen	scene;

	BubbleSecondScene(IntroScreen scene) {
		this.scene = scene;
	}

	@Override
	public void onComplete(Tween tween) {
		scene.clearLabels();
	}

	@Override
	public void onInit(Tween tween) {
		scene.stage.add(0, scene.portalBubbleAction);
		scene.stage.add(1, scene.actorX);
		// actorY also goes in at index 1, after actorX was already put there.
		scene.stage.add(1, scene.actorY);
		Tween.create(scene.playerSprite, 2, 5f)
				.target(scene.actorX.getX() - 300 - scene.playerSprite.getWidth() / 2, 200).setEasing(Interpolation.pow2)
				.start(scene.secondBubbleExit).setListener(new SecondBubbleAnim(this));
	}
}
