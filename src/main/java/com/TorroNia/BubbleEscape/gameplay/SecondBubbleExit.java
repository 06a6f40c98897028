/*
 * When the actorX exit finishes, detaches actorX from playerSprite and tweens the camera for 3.5 s
 * from the stored cameraY. It also moves playerSprite for 3 s toward 300 left of actorY, less half
 * its width, at y 200, handing off to EscapeStart. It plays the drop sound when the exit begins.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SecondBubbleExit extends TweenListener {

	final SecondBubbleAnim	parent;

	SecondBubbleExit(SecondBubbleAnim parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.owner.owner.playerSprite.removeChild(parent.owner.owner.actorX);
		Tween.create(parent.owner.owner.camera, 1, 3.5f).from(parent.owner.owner.cameraY)
				.setEasing(Interpolation.pow2).start(parent.owner.owner.tweenManager);

		Tween.create(parent.owner.owner.playerSprite, 2, 3f)
				.target(parent.owner.owner.actorY.getX() - 300 - parent.owner.owner.playerSprite.getWidth() / 2, 200)
				.setEasing(Interpolation.pow2).setListener(new EscapeStart(this))
				.start(parent.owner.owner.tweenManager);
	}

	@Override
	public void onStart(Tween tween) {
		parent.owner.owner.game.scene.charDrop.play(parent.owner.owner.game.soundVolume);
	}
}
