/*
 * Removes the stage object stored as its tween's user data. WillingToHelpScene attaches it to
 * actionA's tween, with actionA as that data.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class HelpTextRemover extends TweenListener {

	final WillingToHelpScene	parent;

	HelpTextRemover(WillingToHelpScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.stage.remove(tween.getUserData());
	}
}
