/*
 * Plays the chime twice around one tween, once at its start and once at its completion.
 * WillingToHelpScene attaches it to the logoPart2 tween, which runs from 0.25 to 0.75 s.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HelpSoundListener extends TweenListener {

	final WillingToHelpScene	parent;

	HelpSoundListener(WillingToHelpScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.chimeSound.play(parent.scene.game.soundVolume);
	}

	@Override
	public void onStart(Tween tween) {
		parent.scene.chimeSound.play(parent.scene.game.soundVolume);
	}
}
