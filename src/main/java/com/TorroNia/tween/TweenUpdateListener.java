/*
 * Called after each step a Tween writes to its target, with the values just applied and the
 * current progress.
 */
package com.TorroNia.tween;

public interface TweenUpdateListener {
	public void onUpdate (Object target, Tween tween, float[] currentValues, float progress, float delta);
}
