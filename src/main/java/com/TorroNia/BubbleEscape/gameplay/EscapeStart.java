/*
 * Runs when the SecondBubbleExit tween completes: actorY is tweened toward the player's centre and
 * re-parented under playerSprite, then the camera and player move toward portalBubbleAction after
 * a 0.5-second delay. From 3 seconds on, four half-second tweens take actorY to the bubble's
 * centre, with its rotation shifted by 360 one way or the other. The last of these tweens hands
 * control to FinishLabel.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class EscapeStart extends TweenListener {
	final SecondBubbleExit owner;
	
	EscapeStart(SecondBubbleExit owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.parent.owner.owner.game.scene.charPickUp.play(owner.parent.owner.owner.game.soundVolume);
		
		// Tween 15 aims at actorY's own origin offset by 0.01 and 0.26 of the player's size, so
		// the offset scales with playerSprite.
		Tween.create(owner.parent.owner.owner.actorY, 15, 0.5f).target(
						owner.parent.owner.owner.actorY.getOriginX() - owner.parent.owner.owner.playerSprite.getWidth() * 0.01f, 
						owner.parent.owner.owner.actorY.getOriginY() + owner.parent.owner.owner.playerSprite.getHeight() * 0.26f
					).start(owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.parent.owner.owner.actorY, 0, 0.5f).from(
						owner.parent.owner.owner.playerSprite.getX() + owner.parent.owner.owner.playerSprite.getWidth() / 2
					   ).setEasing(Interpolation.pow2).start(owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.parent.owner.owner.actorY, 1, 0.5f).from(
						owner.parent.owner.owner.playerSprite.getY() + owner.parent.owner.owner.playerSprite.getHeight() / 2
					   ).setEasing(Interpolation.pow2Out).start(owner.parent.owner.owner.tweenManager);
		
		// Removed from the stage before insertChild places it under playerSprite at index 1;
		// FinishLabel later removes it from playerSprite, so the two steps stay paired.
		owner.parent.owner.owner.stage.remove(owner.parent.owner.owner.actorY);
		
		owner.parent.owner.owner.playerSprite.insertChild(owner.parent.owner.owner.actorY, 1);
		
		Tween.create(owner.parent.owner.owner.camera, 1, 3.5f).setDelay(0.5f).from(
						owner.parent.owner.owner.portalBubbleAction.getY() + owner.parent.owner.owner.portalBubbleAction.getHeight() / 2
					   ).setDelay(0.5f).setEasing(Interpolation.pow2).start(owner.parent.owner.owner.tweenManager);
		
		// The x target is 300 past the spot that would centre the player on the bubble; the y
		// target is the bubble's y minus the player's height plus 200.
		Tween.create(owner.parent.owner.owner.playerSprite, 2, 3.0f).target(
						owner.parent.owner.owner.portalBubbleAction.getX() + 300f + 
						(owner.parent.owner.owner.portalBubbleAction.getWidth() - owner.parent.owner.owner.playerSprite.getWidth()) / 2,
						owner.parent.owner.owner.portalBubbleAction.getY() - owner.parent.owner.owner.playerSprite.getHeight() + 200f
					).setDelay(0.5f).setEasing(Interpolation.pow2).start(owner.parent.owner.owner.tweenManager);
		
		
		// This is the 0.5-second delay plus 2.5 seconds, so the half-second tweens below run from
		// 3.0 to 3.5 and end with the 3-second player move that began at 0.5.
		float rotationDelay = 0.5f + 2.5f;
	
		EscapePoint escapeGoal = owner.parent.owner.owner.portalBubbleAction;
		
		float goalX = escapeGoal.getX() + escapeGoal.getWidth() / 2;
		float goalY = escapeGoal.getY() + escapeGoal.getHeight() / 2;
		float distanceX = goalX - owner.parent.owner.owner.actorY.getX();
		float distanceY = goalY - owner.parent.owner.owner.actorY.getY();
		
		// The absolute distances only pick easings: for a goal 100 across and 300 down, 100 < 300,
		// so x gets pow2, y gets pow2Out and tween 12 uses rotation minus 360. Equal distances
		// take that same branch.
		if (distanceX < 0)
		{
			distanceX = -distanceX;
		}
		
		if (distanceY < 0)
		{
			distanceY = -distanceY;
		}

		// The longer axis eases out while the shorter one eases in and out, giving a curved path
		Tween.create(owner.parent.owner.owner.actorY, 0, 0.5f).from(
								goalX
							).setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2)
							 .setDelay(rotationDelay)
							 .start(owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.parent.owner.owner.actorY, 12, 0.5f)
			 .from(
					distanceX > distanceY ? owner.parent.owner.owner.actorY.getRotation() + 360f
										  : owner.parent.owner.owner.actorY.getRotation() - 360f
				).setDelay(rotationDelay)
				 .start(owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.parent.owner.owner.actorY, 3, 0.5f).from(
								0f
							).setEasing(Interpolation.pow2In)
							 .setDelay(rotationDelay)
							 .start(owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.parent.owner.owner.actorY, 1, 0.5f).from(
						goalY
					).setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2)
					 .setDelay(rotationDelay)
					 .start(owner.parent.owner.owner.tweenManager)
					 .setListener(new FinishLabel(this));
	}
}
