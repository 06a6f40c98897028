package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Plays the whoosh as the final escape tween starts, and starts cameraActionA once it ends.
 */
class EscapeSequenceListener extends TweenListener {

	final EscapeSequence	parent;

	EscapeSequenceListener(EscapeSequence parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.revealScene.parent.scene.cameraActionA.start(parent.scene.revealScene.parent.scene.secondBubbleExit);
	}

	@Override
	public void onStart(Tween tween) {
		parent.scene.revealScene.parent.scene.game.audio.whoosh.play(parent.scene.revealScene.parent.scene.game.volume);
	}
}
