/*
 * Ends the actorW chain. When its tween starts it plays the drop sound. When that tween completes
 * it detaches actorW from playerSprite and starts the prebuilt cameraActionB tween on the scene's
 * tweenManager.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleExitListener extends TweenListener {

	final BubbleEscapeScene parent;

	BubbleExitListener(BubbleEscapeScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.parent.parent.scene.playerSprite.removeChild(parent.parent.parent.scene.actorW);
		parent.parent.parent.scene.cameraActionB.start(parent.parent.parent.scene.tweenManager);
	}

	@Override
	public void onStart(Tween tween) {
		parent.parent.parent.scene.game.scene.charDrop.play(parent.parent.parent.scene.game.soundVolume);
	}
}
