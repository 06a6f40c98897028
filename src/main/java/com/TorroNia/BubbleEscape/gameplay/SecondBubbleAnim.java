/*
 * Listener on the 5 s playerSprite tween that BubbleSecondScene starts. When that tween completes,
 * it plays the pickup sound, reparents actorX into playerSprite at child index 1, and starts
 * camera and sprite tweens toward portalBubbleAction. After 3 s, four 0.5 s tweens carry actorX
 * toward the escape point's centre. Their easing and start rotation follow the longer axis, and
 * the last tween hands off to SecondBubbleExit. The shared scene is reached through owner.owner.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.entity.GameObject;

class SecondBubbleAnim extends TweenListener {

	final BubbleSecondScene owner;

	SecondBubbleAnim(BubbleSecondScene parent) {
		this.owner = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		owner.owner.game.scene.charPickUp.play(owner.owner.game.soundVolume);
		Tween.create(owner.owner.actorX, 15, 0.5f)
				.target(owner.owner.actorX.getOriginX() - owner.owner.playerSprite.getWidth()
						* 0.01f, owner.owner.actorX.getOriginY() + owner.owner.playerSprite
						.getHeight() * 0.26f).start(owner.owner.tweenManager);
		Tween.create(owner.owner.actorX, 0, 0.5f)
				.from(owner.owner.playerSprite.getX() + owner.owner.playerSprite.getWidth() / 2)
				.setEasing(Interpolation.pow2).start(owner.owner.tweenManager);
		Tween.create(owner.owner.actorX, 1, 0.5f)
				.from(owner.owner.playerSprite.getY() + owner.owner.playerSprite.getHeight() / 2)
				.setEasing(Interpolation.pow2Out).start(owner.owner.tweenManager);
		// actorX leaves the stage before it is inserted into playerSprite, so only the sprite
		// holds it.
		owner.owner.stage.remove(owner.owner.actorX);
		owner.owner.playerSprite.insertChild(owner.owner.actorX, 1);
		Tween.create(owner.owner.camera, 1, 3.5f).setDelay(0.5f)
				.from(owner.owner.portalBubbleAction.getY() + owner.owner.portalBubbleAction
						.getHeight() / 2).setDelay(0.5f).setEasing(Interpolation.pow2)
				.start(owner.owner.tweenManager);
		// Example: an escape point at (2880, 1000), 160 wide, with a 100 by 150 sprite gives an x
		// target of 2880 - 300 + 30 = 2610 and a y target of 1000 - 150 + 200 = 1050.
		Tween.create(owner.owner.playerSprite, 2, 3f)
				.target(owner.owner.portalBubbleAction.getX() - 300 + (owner.owner.portalBubbleAction.getWidth() - owner.owner.playerSprite.getWidth()) / 2,
						owner.owner.portalBubbleAction.getY() - owner.owner.playerSprite.getHeight() + 200)
				.setDelay(0.5f).setEasing(Interpolation.pow2).start(owner.owner.tweenManager);

		// 3 s, so the 0.5 s exit tweens end at 3.5 s together with the 3 s sprite tween delayed by
		// 0.5 s.
		float delay = 0.5f + 2.5f;
		EscapePoint bubble = owner.owner.portalBubbleAction;
		GameObject sprite = owner.owner.actorX;
		float bubbleX = bubble.getX() + bubble.getWidth() / 2;
		float bubbleY = bubble.getY() + bubble.getHeight() / 2;
		// The position is read right after reparenting and before any delayed tween runs.
		float spriteX = sprite.getX();
		float spriteY = sprite.getY();
		float distanceX = bubbleX - spriteX;
		float distanceY = bubbleY - spriteY;
		// the easing and spin direction follow the axis with the longer travel
		if (distanceX < 0) {
			distanceX = -distanceX;
		}
		if (distanceY < 0) {
			distanceY = -distanceY;
		}
		// Equal distances fall to the else side of each test, giving pow2 here, a -360 start on
		// type 12 and pow2Out on type 1.
		Tween.create(owner.owner.actorX, 0, 0.5f).from(bubbleX)
				.setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.start(owner.owner.tweenManager);
		Tween.create(owner.owner.actorX, 12, 0.5f)
				.from(distanceX > distanceY ? sprite.getRotation() + 360 : sprite.getRotation() - 360).setDelay(delay)
				.start(owner.owner.tweenManager);
		Tween.create(owner.owner.actorX, 3, 0.5f).from(0).setEasing(Interpolation.pow2In)
				.setDelay(delay).start(owner.owner.tweenManager);
		// The listener is set before start, and only on this last tween, so SecondBubbleExit fires
		// once for the whole exit window.
		Tween.create(owner.owner.actorX, 1, 0.5f).from(bubbleY)
				.setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.setListener(new SecondBubbleExit(this)).start(owner.owner.tweenManager);
	}
}
