/*
 * Listener that, when its tween finishes, plays a pickup sound and moves currentLevelActor off the
 * stage into playerSprite at child index 0. It then starts camera and sprite tweens toward the
 * portal. After 3.5 s, four 0.5 s tweens on playerSprite itself head for the portal centre. Their
 * easing and start rotation are chosen by whichever axis has the longer travel. The last of these
 * carries an EscapeSequenceListener, which starts the next camera action. Every object is reached
 * through scene.parent.parent.screen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class EscapeSequence extends TweenListener {

	final BubbleRevealAction	scene;

	EscapeSequence(BubbleRevealAction scene) {
		this.scene = scene;
	}

	@Override
	public void onComplete(Tween tween) {
		scene.parent.parent.screen.game.scene.charPickUp.play(scene.parent.parent.screen.game.soundVolume);
		// The target is currentLevelActor's origin, offset by 1% of the sprite width left and 26%
		// of its height up. For example, a 100 by 200 sprite shifts it by -1 and +52.
		Tween.create(scene.parent.parent.screen.currentLevelActor, 15, 0.5f)
				.target(scene.parent.parent.screen.currentLevelActor.getOriginX() - scene.parent.parent.screen.playerSprite.getWidth()
						* 0.01f, scene.parent.parent.screen.currentLevelActor.getOriginY() + scene.parent.parent.screen.playerSprite
						.getHeight() * 0.26f).start(scene.parent.parent.screen.tweenManager);
		Tween.create(scene.parent.parent.screen.currentLevelActor, 0, 0.5f)
				.from(scene.parent.parent.screen.playerSprite.getX() + scene.parent.parent.screen.playerSprite.getWidth() / 2)
				.setEasing(Interpolation.pow2).start(scene.parent.parent.screen.tweenManager);
		Tween.create(scene.parent.parent.screen.currentLevelActor, 1, 0.5f)
				.from(scene.parent.parent.screen.playerSprite.getY() + scene.parent.parent.screen.playerSprite.getHeight() / 2)
				.setEasing(Interpolation.pow2Out).start(scene.parent.parent.screen.tweenManager);
		// Removing currentLevelActor from the stage before inserting it at index 0 of playerSprite
		// leaves it held only by the sprite.
		scene.parent.parent.screen.stage.remove(scene.parent.parent.screen.currentLevelActor);
		scene.parent.parent.screen.playerSprite.insertChild(scene.parent.parent.screen.currentLevelActor, 0);
		// Camera tween delayed 0.5 s and 3.5 s long, so it ends at 4.0 s, 0.5 s after the sprite
		// tween.
		Tween.create(scene.parent.parent.screen.camera, 1, 3.5f).setDelay(0.5f)
				.from(scene.parent.parent.screen.portal.getY() + scene.parent.parent.screen.portal.getHeight() / 2).setDelay(0.5f)
				.setEasing(Interpolation.pow2).start(scene.parent.parent.screen.tweenManager);
		// Example: a portal at y 1000 and a 150-tall sprite give a from value of 1000 - 150 + 300
		// = 1150.
		Tween.create(scene.parent.parent.screen.playerSprite, 1, 3f)
				.from(scene.parent.parent.screen.portal.getY() - scene.parent.parent.screen.playerSprite.getHeight() + 300).setDelay(0.5f)
				.setEasing(Interpolation.pow2In).start(scene.parent.parent.screen.tweenManager);

		// 3.5 s is the 0.5 s delay plus the full 3 s sprite tween, so the exit tweens begin
		// exactly as that tween ends.
		float delay = 0.5f + 3f;
		// The portal centre is offset by the sprite's origin. Example: a portal at (500, 1000)
		// sized 200 by 200, with a sprite origin of (50, 60), gives bubbleX 550 and bubbleY 1040.
		float bubbleX = scene.parent.parent.screen.portal.getX() + scene.parent.parent.screen.portal.getWidth() / 2
				- scene.parent.parent.screen.playerSprite.getOriginX();
		float bubbleY = scene.parent.parent.screen.portal.getY() + scene.parent.parent.screen.portal.getHeight() / 2
				- scene.parent.parent.screen.playerSprite.getOriginY();
		// The distance is measured from the sprite's position at the moment this fires, not from
		// where the delayed 3 s tween will leave it.
		float distanceX = bubbleX - scene.parent.parent.screen.playerSprite.getX();
		float distanceY = bubbleY - scene.parent.parent.screen.playerSprite.getY();
		// the easing and spin direction follow the axis with the longer travel
		if (distanceX < 0) {
			distanceX = -distanceX;
		}
		if (distanceY < 0) {
			distanceY = -distanceY;
		}
		// When the two distances are equal, type 0 eases with pow2, type 12 starts at rotation -
		// 360 and type 1 eases with pow2Out.
		Tween.create(scene.parent.parent.screen.playerSprite, 0, 0.5f)
				.from(bubbleX)
				.setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.start(scene.parent.parent.screen.tweenManager);
		Tween.create(scene.parent.parent.screen.playerSprite, 12, 0.5f)
				.from(distanceX > distanceY ? scene.parent.parent.screen.playerSprite.getRotation() + 360
						: scene.parent.parent.screen.playerSprite.getRotation() - 360).setDelay(delay)
				.start(scene.parent.parent.screen.tweenManager);
		Tween.create(scene.parent.parent.screen.playerSprite, 3, 0.5f).from(0).setEasing(Interpolation.pow2In)
				.setDelay(delay).start(scene.parent.parent.screen.tweenManager);
		// Only this final tween gets the listener, so cameraActionA starts once the 3.5 to 4.0 s
		// exit window ends.
		Tween.create(scene.parent.parent.screen.playerSprite, 1, 0.5f)
				.from(bubbleY)
				.setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.start(scene.parent.parent.screen.tweenManager).setListener(new EscapeSequenceListener(this));
	}
}
