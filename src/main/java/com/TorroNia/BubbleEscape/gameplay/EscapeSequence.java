package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

/**
 * Runs when the tween it listens to ends. It pops the current level actor onto the player, carries
 * both toward the portal, then flings the actor off and hands over to EscapeSequenceListener.
 */
class EscapeSequence extends TweenListener {

	final BubbleRevealAction	scene;

	EscapeSequence(BubbleRevealAction scene) {
		this.scene = scene;
	}

	@Override
	public void onComplete(Tween tween) {
		scene.revealScene.parent.scene.game.audio.bubblePop.play(scene.revealScene.parent.scene.game.volume);
		// With a sprite 100 wide and 100 high, this aims at originX - 1, originY + 26.
		Tween.create(scene.revealScene.parent.scene.currentLevelActor, 15, 0.5f)
				.target(scene.revealScene.parent.scene.currentLevelActor.getOriginX() - scene.revealScene.parent.scene.playerSprite.getWidth()
						* 0.01f, scene.revealScene.parent.scene.currentLevelActor.getOriginY() + scene.revealScene.parent.scene.playerSprite
						.getHeight() * 0.26f).setListener(scene.revealScene.parent.scene.secondBubbleExit);
		Tween.create(scene.revealScene.parent.scene.currentLevelActor, 0, 0.5f)
				.from(scene.revealScene.parent.scene.playerSprite.getX() + scene.revealScene.parent.scene.playerSprite.getWidth() / 2)
				.setEasing(Interpolation.pow2).setListener(scene.revealScene.parent.scene.secondBubbleExit);
		Tween.create(scene.revealScene.parent.scene.currentLevelActor, 1, 0.5f)
				.from(scene.revealScene.parent.scene.playerSprite.getY() + scene.revealScene.parent.scene.playerSprite.getHeight() / 2)
				.setEasing(Interpolation.pow2Out).setListener(scene.revealScene.parent.scene.secondBubbleExit);
		// The actor leaves the stage here and is attached to playerSprite, so it rides along with
		// the sprite.
		scene.revealScene.parent.scene.stage.remove(scene.revealScene.parent.scene.currentLevelActor);
		scene.revealScene.parent.scene.playerSprite.attachTo(scene.revealScene.parent.scene.currentLevelActor, 0);
		// Camera and sprite both wait 0.5 s, the length of the pop tweens above.
		Tween.create(scene.revealScene.parent.scene.camera, 1, 3.5f).setDelay(0.5f)
				.from(scene.revealScene.parent.scene.portal.getY() + scene.revealScene.parent.scene.portal.getHeight() / 2).setDelay(0.5f)
				.setEasing(Interpolation.pow2).setListener(scene.revealScene.parent.scene.secondBubbleExit);
		Tween.create(scene.revealScene.parent.scene.playerSprite, 1, 3f)
				.from(scene.revealScene.parent.scene.portal.getY() - scene.revealScene.parent.scene.playerSprite.getHeight() + 300).setDelay(0.5f)
				.setEasing(Interpolation.pow2In).setListener(scene.revealScene.parent.scene.secondBubbleExit);

		// Start time for the final tweens: the 0.5 s delay plus the 3 s sprite move, so they begin
		// as that move ends.
		float delay = 0.5f + 3f;
		// Portal centre less the sprite origin. A portal at x 500 with width 200 and an origin of
		// 40 gives 560.
		float bubbleX = scene.revealScene.parent.scene.portal.getX() + scene.revealScene.parent.scene.portal.getWidth() / 2
				- scene.revealScene.parent.scene.playerSprite.getOriginX();
		float bubbleY = scene.revealScene.parent.scene.portal.getY() + scene.revealScene.parent.scene.portal.getHeight() / 2
				- scene.revealScene.parent.scene.playerSprite.getOriginY();
		float distanceX = bubbleX - scene.revealScene.parent.scene.playerSprite.getX();
		float distanceY = bubbleY - scene.revealScene.parent.scene.playerSprite.getY();
		// the easing and spin direction follow the axis with the longer travel
		if (distanceX < 0) {
			distanceX = -distanceX;
		}
		if (distanceY < 0) {
			distanceY = -distanceY;
		}
		Tween.create(scene.revealScene.parent.scene.playerSprite, 0, 0.5f)
				.from(bubbleX)
				.setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.setListener(scene.revealScene.parent.scene.secondBubbleExit);
		// One full turn from the current rotation. When the two distances are equal, it spins
		// negative.
		Tween.create(scene.revealScene.parent.scene.playerSprite, 12, 0.5f)
				.from(distanceX > distanceY ? scene.revealScene.parent.scene.playerSprite.getRotation() + 360
						: scene.revealScene.parent.scene.playerSprite.getRotation() - 360).setDelay(delay)
				.setListener(scene.revealScene.parent.scene.secondBubbleExit);
		Tween.create(scene.revealScene.parent.scene.playerSprite, 3, 0.5f).from(0).setEasing(Interpolation.pow2In)
				.setDelay(delay).setListener(scene.revealScene.parent.scene.secondBubbleExit);
		// This last tween chains to EscapeSequenceListener, which moves on to cameraActionA.
		Tween.create(scene.revealScene.parent.scene.playerSprite, 1, 0.5f)
				.from(bubbleY)
				.setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.setListener(scene.revealScene.parent.scene.secondBubbleExit).setListener(new EscapeSequenceListener(this));
	}
}
