/*
 * Callbacks a Tween fires at each stage; all are empty except onComplete, which a subclass must
 * supply.
 */
package com.TorroNia.tween;

public abstract class TweenListener {

	/**
	 * count is the tween's remaining repeat count at that moment.
	 */
	public void onRepeatStart(Tween tween, int count) {
	}

	public void onStart(Tween tween) {
	}

	public void onRepeatEnd(Tween tween, int count) {
	}

	public void onInit(Tween tween) {
	}

	public void onPeriodEnd(Tween tween) {
	}

	public void onPause(Tween tween) {
	}

	public void onResume(Tween tween) {
	}

	public void onCancel(Tween tween) {
	}

	public abstract void onComplete(Tween tween);
}
