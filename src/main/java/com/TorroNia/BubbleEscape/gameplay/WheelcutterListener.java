/*
 * Listener attached to each wheelcutter's reveal tween; both callbacks are empty, so it only keeps
 * a reference to its WheelcutterSpawner.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class WheelcutterListener extends TweenListener {
	final WheelcutterSpawner owner;
	
	WheelcutterListener(WheelcutterSpawner owner)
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
