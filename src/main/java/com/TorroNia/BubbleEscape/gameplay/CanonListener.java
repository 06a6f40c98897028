/*
 * Listener given to each canon sprite's reveal tween; both callbacks are empty, so it only keeps a
 * reference to its CanonSpawner.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class CanonListener extends TweenListener {
	final CanonSpawner owner;
	
	CanonListener(CanonSpawner owner)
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
