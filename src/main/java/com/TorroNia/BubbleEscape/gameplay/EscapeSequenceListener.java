/*
 * Last link of the EscapeSequence chain. When the final exit tween starts it plays the
 * charDropFinal sound. When that tween completes it starts the prebuilt cameraActionA tween on the
 * screen's tweenManager.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class EscapeSequenceListener extends TweenListener {

	final EscapeSequence	parent;

	EscapeSequenceListener(EscapeSequence parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.parent.parent.screen.cameraActionA.start(parent.scene.parent.parent.screen.tweenManager);
	}

	@Override
	public void onStart(Tween tween) {
		parent.scene.parent.parent.screen.game.scene.charDropFinal.play(parent.scene.parent.parent.screen.game.soundVolume);
	}
}
