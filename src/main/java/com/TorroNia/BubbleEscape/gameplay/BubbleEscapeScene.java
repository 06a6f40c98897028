/*
 * Listener that, when its tween finishes, plays a pickup sound and starts tweens on actorW, the
 * camera and the player sprite, all reached through parent.parent.scene. It takes actorW off the
 * stage and inserts it as a child of playerSprite. A second group of tweens is delayed so that
 * actorW moves toward the centre of playerBubbleAction. The last tween of that group carries a
 * BubbleExitListener, which continues the chain. BubbleRevealScene attaches this listener to its
 * sprite tween.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Interpolation;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.entity.GameObject;

class BubbleEscapeScene extends TweenListener {

	/**
	 * Back-reference through which onComplete reaches the shared scene as parent.parent.scene;
	 * every field used below lives there.
	 */
	final BubbleRevealScene parent;

	BubbleEscapeScene(BubbleRevealScene parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(Tween tween) {
		parent.parent.scene.game.scene.charPickUp.play(parent.parent.scene.game.soundVolume);
		// The target scales with the player sprite. For a 100 by 200 sprite, the type 15 target is
		// actorW's origin shifted by -1 in x and +52 in y. These first three 0.5 s tweens have no
		// delay.
		Tween.create(parent.parent.scene.actorW, 15, 0.5f)
				.target(parent.parent.scene.actorW.getOriginX() - parent.parent.scene.playerSprite.getWidth()
						* 0.01f, parent.parent.scene.actorW.getOriginY() + parent.parent.scene.playerSprite
						.getHeight() * 0.26f).start(parent.parent.scene.tweenManager);
		Tween.create(parent.parent.scene.actorW, 0, 0.5f)
				.from(parent.parent.scene.playerSprite.getX() + parent.parent.scene.playerSprite.getWidth() / 2)
				.setEasing(Interpolation.pow2).start(parent.parent.scene.tweenManager);
		Tween.create(parent.parent.scene.actorW, 1, 0.5f)
				.from(parent.parent.scene.playerSprite.getY() + parent.parent.scene.playerSprite.getHeight() / 2)
				.setEasing(Interpolation.pow2Out).start(parent.parent.scene.tweenManager);
		// actorW is removed from the stage before it is inserted at child index 1 of playerSprite,
		// so afterwards it is held by the sprite rather than the stage.
		parent.parent.scene.stage.remove(parent.parent.scene.actorW);
		parent.parent.scene.playerSprite.insertChild(parent.parent.scene.actorW, 1);
		parent.parent.scene.labels.add(parent.parent.scene.playerBubbleAction);
		// The 0.5 s delay lets the camera tween begin as the three undelayed 0.5 s tweens end. It
		// then runs 3.5 s and finishes at 4.0 s.
		Tween.create(parent.parent.scene.camera, 1, 3.5f).setDelay(0.5f)
				.from(parent.parent.scene.playerBubbleAction.getY() + parent.parent.scene.playerBubbleAction
						.getHeight() / 2).setDelay(0.5f).setEasing(Interpolation.pow2)
				.start(parent.parent.scene.tweenManager);
		Tween.create(parent.parent.scene.playerSprite, 1, 3f)
				.from(parent.parent.scene.playerBubbleAction.getY() - parent.parent.scene.playerSprite.getHeight() + 200)
				.setDelay(0.5f).setEasing(Interpolation.pow2).start(parent.parent.scene.tweenManager);

		// 3.0 s is the 0.5 s start delay plus 2.5 s. The 0.5 s exit tweens therefore end at 3.5 s,
		// together with the 3 s playerSprite tween above.
		float delay = 0.5f + 2.5f;
		EscapePoint bubble = parent.parent.scene.playerBubbleAction;
		GameObject sprite = parent.parent.scene.actorW;
		float bubbleX = bubble.getX() + bubble.getWidth() / 2;
		float bubbleY = bubble.getY() + bubble.getHeight() / 2;
		// The position is read now, before any delayed tween has run, so the distances describe
		// where actorW stands when this listener fires.
		float spriteX = sprite.getX();
		float spriteY = sprite.getY();
		// Example: a bubble centre of (640, 900) and actorW at (600, 400) give distances 40 and
		// 500. Y dominates, so type 0 eases with pow2, type 12 starts from rotation - 360 and type
		// 1 eases with pow2Out.
		float distanceX = bubbleX - spriteX;
		float distanceY = bubbleY - spriteY;
		// the easing and spin direction follow the axis with the longer travel
		if (distanceX < 0) {
			distanceX = -distanceX;
		}
		if (distanceY < 0) {
			distanceY = -distanceY;
		}
		// Equal distances take the else branch of each test, which gives pow2 on type 0, a -360
		// start on type 12 and pow2Out on type 1.
		Tween.create(parent.parent.scene.actorW, 0, 0.5f).from(bubbleX)
				.setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.start(parent.parent.scene.tweenManager);
		Tween.create(parent.parent.scene.actorW, 12, 0.5f)
				.from(distanceX > distanceY ? sprite.getRotation() + 360 : sprite.getRotation() - 360).setDelay(delay)
				.start(parent.parent.scene.tweenManager);
		Tween.create(parent.parent.scene.actorW, 3, 0.5f).from(0).setEasing(Interpolation.pow2In)
				.setDelay(delay).start(parent.parent.scene.tweenManager);
		// Only this last exit tween gets the BubbleExitListener, so the next step starts once the
		// exit window closes at 3.5 s.
		Tween.create(parent.parent.scene.actorW, 1, 0.5f).from(bubbleY)
				.setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(delay)
				.start(parent.parent.scene.tweenManager).setListener(new BubbleExitListener(this));
	}
}
