/*
 * Keeps a list of running tweens, resets each one as it is added, advances all of them on update
 * and drops any whose update returns false.
 */
package com.TorroNia.tween;

import java.util.ArrayList;

public class TweenManager {
	private ArrayList tweens = new ArrayList();
	private boolean paused = false;

	public void cancelAll() {
		while (tweens.size() > 0) {
			Tween t = (Tween) tweens.get(0);
			t.cancel();
			tweens.remove(0);
		}
	}

	public void update(float delta) {
		for (int i = 0; i < tweens.size(); i++) {
			if (!((Tween) tweens.get(i)).update(delta)) {
				tweens.remove(i);
				--i;
			}
		}
	}

	/**
	 * Matches targets with equals and cancels each match, so its listener gets onCancel, before
	 * removing it.
	 */
	public void cancelTarget(Object target) {
		for (int i = 0; i < tweens.size(); i++) {
			Tween tween = (Tween) tweens.get(i);
			if (tween.getTarget().equals(target)) {
				tween.cancel();
				tweens.remove(i);
				--i;
			}
		}
	}

	public void add(Tween tween) {
		tweens.add(tween);
		tween.reset();

	}

}
