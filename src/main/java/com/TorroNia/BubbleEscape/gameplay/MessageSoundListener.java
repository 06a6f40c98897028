/*
 * Plays the portal sound when its tween starts and does nothing on completion. WillingToHelpScene
 * hooks it to the 1 s camera tween that begins at 3.25 s.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class MessageSoundListener extends TweenListener {

	final WillingToHelpScene	parent;

	MessageSoundListener(WillingToHelpScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
	}

	@Override
	public void onStart(Tween tween) {
		parent.scene.portalSound.play(parent.scene.game.soundVolume);
	}
}
