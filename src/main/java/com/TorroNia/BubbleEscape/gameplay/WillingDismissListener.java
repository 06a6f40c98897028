/*
 * Plays the chime when the platform label's tween toward (1, 1) starts. When that tween completes,
 * it takes logoPart1, logoPart2 and logoWth off the stage, so the logo pieces leave as the
 * question label finishes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class WillingDismissListener extends TweenListener {

	final WillingToHelpScene	parent;

	WillingDismissListener(WillingToHelpScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.stage.remove(parent.scene.logoPart1);
		parent.scene.stage.remove(parent.scene.logoPart2);
		parent.scene.stage.remove(parent.scene.logoWth);
	}

	@Override
	public void onStart(Tween tween) {
		parent.scene.chimeSound.play(parent.scene.game.soundVolume);
	}
}
