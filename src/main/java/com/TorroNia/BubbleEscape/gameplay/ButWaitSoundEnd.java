/*
 * Listener on the "But Wait..." label tween in HelpedTutorial: when that tween starts, it plays
 * the intro screen's chime at the game's sound volume.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ButWaitSoundEnd extends TweenListener {
	final HelpedTutorial owner;
	
	ButWaitSoundEnd(HelpedTutorial owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
	
	}

	@Override
	public void onStart(Tween tween) {
		owner.owner.chimeSound.play(owner.owner.game.soundVolume);				
	}
}
