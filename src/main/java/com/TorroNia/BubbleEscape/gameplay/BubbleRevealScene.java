/*
 * Listener that, once its tween finishes, resets playerSprite to alpha 1 and rotation 0, puts it
 * at the designWidth/designHeight position and adds it to the stage with a bubble sound. It then
 * starts a 3.5 s sineOut tween that hands off to BubbleEscapeScene.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BubbleRevealScene extends TweenListener {

	final WillingToHelpScene	parent;

	BubbleRevealScene(WillingToHelpScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.playerSprite.setAlpha(1);
		parent.scene.playerSprite.setRotation(0);
		parent.scene.playerSprite.setPosition2(parent.scene.game.designWidth, parent.scene.game.designHeight);
		parent.scene.stage.add(parent.scene.playerSprite);
		parent.scene.bubbleSound.play(parent.scene.game.soundVolume);
		// Example: with designWidth 1280 and a 100-wide sprite, the x target is 1280 - 300 + 590 =
		// 1570, and y is 200.
		Tween.create(parent.scene.playerSprite, 2, 3.5f)
				.target(parent.scene.game.designWidth - 300 + (parent.scene.game.designWidth - parent.scene.playerSprite.getWidth()) / 2, 200)
				.setEasing(Interpolation.sineOut).start(parent.scene.tweenManager).setListener(new BubbleEscapeScene(this));
	}
}
