/*
 * Ends the music fade by stopping the music and only then restoring game.musicVolume, so the
 * restored level is not applied to the still-playing track.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class VolumeRestore extends TweenListener {
	final VolumeFadeStep owner;
	
	VolumeRestore(VolumeFadeStep owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.owner.owner.game.scene.music.stop();
		
		owner.owner.owner.game.scene.music.setVolume(owner.owner.owner.game.musicVolume);	
	}
}
