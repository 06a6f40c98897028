/*
 * When the obstacles label's tween starts, this plays the chime and starts a 1-second tween over a
 * one-value FloatArrayAccessor, given the music's current volume and 0. VolumeUpdater applies each
 * step to the music, and VolumeRestore ends the fade.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class VolumeFadeStep extends TweenListener {
	final HelpedTutorial owner;
	
	VolumeFadeStep(HelpedTutorial owner)
	{
		this.owner = owner;
	}

	@Override
	public void onComplete(Tween tween) {
		
	}

	@Override
	public void onStart(Tween tween) {
		owner.owner.chimeSound.play(owner.owner.game.soundVolume);	
		
		Tween.create(new FloatArrayAccessor(1), 0, 1.0f)
			.from2(owner.owner.game.scene.music.getVolume())
			 .from(0)
			 .setCallback(new VolumeUpdater(this))
			 .setListener(new VolumeRestore(this)).start(owner.owner.tweenManager);
	}
}
