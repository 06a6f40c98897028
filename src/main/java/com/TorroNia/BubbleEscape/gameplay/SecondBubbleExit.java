package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Frees actorX, pans the camera back to cameraY over 3.5 s and moves the sprite toward actorY
 * before EscapeStart.
 */
class SecondBubbleExit extends TweenListener {

	final SecondBubbleAnim	parent;

	SecondBubbleExit(SecondBubbleAnim parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.parent.scene.playerSprite.detachFrom(parent.parent.scene.actorX);
		Tween.create(parent.parent.scene.camera, 1, 3.5f).from(parent.parent.scene.cameraY)
				.setEasing(Interpolation.pow2).setListener(parent.parent.scene.secondBubbleExit);

		// Stops 300 left of actorY, less half the sprite width. Sprite width 100 and actorY at x
		// 2200 give 1850.
		Tween.create(parent.parent.scene.playerSprite, 2, 3f)
				.target(parent.parent.scene.actorY.getX() - 300 - parent.parent.scene.playerSprite.getWidth() / 2, 200)
				.setEasing(Interpolation.pow2).setListener(parent.parent.scene.secondBubbleExit)
				.setListener(new EscapeStart(this));
	}

	@Override
	public void onStart(Tween tween) {
		parent.parent.scene.game.audio.impact.play(parent.parent.scene.game.volume);
	}
}
