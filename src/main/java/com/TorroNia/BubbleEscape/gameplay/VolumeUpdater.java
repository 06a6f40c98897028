/*
 * Per-update callback of VolumeFadeStep's tween: it writes the tween's first value, data[0], into
 * the music volume at each step, which produces the fade.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class VolumeUpdater implements TweenUpdateListener {
	final VolumeFadeStep owner;
	
	VolumeUpdater(VolumeFadeStep owner)
	{
		this.owner = owner;
	}	
	
	@Override
	public void onUpdate(Object target, Tween tween, float[] data,
			float progress, float delta) {
		
		owner.owner.owner.game.scene.music.setVolume(data[0]);
	}
}
