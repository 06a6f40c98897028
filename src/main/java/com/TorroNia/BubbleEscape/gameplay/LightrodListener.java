/*
 * Listener attached to each lightrod's reveal tween; both callbacks are empty, so it only keeps a
 * reference to its LightrodSpawner.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class LightrodListener extends TweenListener {
	final LightrodSpawner owner;
	
	LightrodListener(LightrodSpawner owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {

	}

	@Override
	public void onStart(Tween tween) {

	}
}
