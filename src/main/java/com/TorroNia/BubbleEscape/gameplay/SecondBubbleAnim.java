package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.entity.GameObject;

/**
 * Pops actorX onto the player, carries both toward the portal bubble and flings actorX into it,
 * then hands over to SecondBubbleExit.
 */
class SecondBubbleAnim extends TweenListener {

	final BubbleSecondScene parent;

	SecondBubbleAnim(BubbleSecondScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.scene.game.audio.bubblePop.play(parent.scene.game.volume);
		Tween.create(parent.scene.actorX, 15, 0.5f)
				.target(parent.scene.actorX.getOriginX() - parent.scene.playerSprite.getWidth()
						* 0.01f, parent.scene.actorX.getOriginY() + parent.scene.playerSprite
						.getHeight() * 0.26f).setListener(parent.scene.secondBubbleExit);
		Tween.create(parent.scene.actorX, 0, 0.5f)
				.from(parent.scene.playerSprite.getX() + parent.scene.playerSprite.getWidth() / 2)
				.setEasing(Interpolation.pow2).setListener(parent.scene.secondBubbleExit);
		Tween.create(parent.scene.actorX, 1, 0.5f)
				.from(parent.scene.playerSprite.getY() + parent.scene.playerSprite.getHeight() / 2)
				.setEasing(Interpolation.pow2Out).setListener(parent.scene.secondBubbleExit);
		parent.scene.stage.remove(parent.scene.actorX);
		// actorX rides the sprite until SecondBubbleExit detaches it.
		parent.scene.playerSprite.attachTo(parent.scene.actorX, 1);
		Tween.create(parent.scene.camera, 1, 3.5f).setDelay(0.5f)
				.from(parent.scene.portalBubbleAction.getY() + parent.scene.playerBubbleAction
						.getHeight() / 2).setDelay(0.5f).setEasing(Interpolation.pow2)
				.setListener(parent.scene.secondBubbleExit);
		// With sprite width 100 and the portal bubble at x 2000 with width 200, the target x is
		// 2000 - 300 + 50 = 1750.
		Tween.create(parent.scene.playerSprite, 2, 3f)
				.target(parent.scene.portalBubbleAction.getX() - 300 + (parent.scene.portalBubbleAction.getWidth() - parent.scene.playerSprite.getWidth()) / 2,
						parent.scene.portalBubbleAction.getY() - parent.scene.playerSprite.getHeight() + 200)
				.setDelay(0.5f).setEasing(Interpolation.pow2).setListener(parent.scene.secondBubbleExit);

		// The final tweens start at 3 s, which overlaps the last half second of the 3 s sprite
		// move that began at 0.5 s.
		float delay = 0.5f + 2.5f;
		EscapePoint bubble = parent.scene.portalBubbleAction;
		GameObject sprite = parent.scene.actorX;
		float bubbleX = bubble.getX() + bubble.getWidth() / 2;
		float bubbleY = bubble.getY() + bubble.getHeight() / 2;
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
		// Distance is taken from actorX's own position to the portal bubble's centre.
		Tween.create(parent.scene.actorX, 0, 0.5f).from(bubbleX)
				.setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.setListener(parent.scene.secondBubbleExit);
		// One full turn from actorX's rotation, with the sign picked by the longer axis.
		Tween.create(parent.scene.actorX, 12, 0.5f)
				.from(distanceX > distanceY ? sprite.getRotation() + 360 : sprite.getRotation() - 360).setDelay(delay)
				.setListener(parent.scene.secondBubbleExit);
		Tween.create(parent.scene.actorX, 3, 0.5f).from(0).setEasing(Interpolation.pow2In)
				.setDelay(delay).setListener(parent.scene.secondBubbleExit);
		Tween.create(parent.scene.actorX, 1, 0.5f).from(bubbleY)
				.setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.setListener(parent.scene.secondBubbleExit).setListener(new SecondBubbleExit(this));
	}
}
