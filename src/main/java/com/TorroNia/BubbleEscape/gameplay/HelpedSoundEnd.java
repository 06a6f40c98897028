/*
 * Listener on the bottom label's tween in HelpedTutorial; when that tween starts, it plays the
 * chime at the game's sound volume.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HelpedSoundEnd extends TweenListener {
	final HelpedTutorial owner;
	
	HelpedSoundEnd(HelpedTutorial owner)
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
