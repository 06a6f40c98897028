/*
 * Runs when EscapeStart's last tween ends: it detaches actorY from the player, puts the portal on
 * the stage with a "Finish" label to its left, and moves the camera and player toward the portal.
 * After 3 seconds, four half-second tweens take the player to the portal centre on the same
 * curved, rotation-shifted path EscapeStart uses. The last one hands control to FinishDone. Its
 * onStart plays charDrop when EscapeStart's final tween begins.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class FinishLabel extends TweenListener {
	final EscapeStart owner;
	
	FinishLabel(EscapeStart owner)
	{
		this.owner = owner;
	}

	@Override
	public void onComplete(Tween tween) {
		owner.owner.parent.owner.owner.playerSprite.removeChild(owner.owner.parent.owner.owner.actorY);
		// Index 0 puts the portal at the start of the stage's list instead of the end, unlike the
		// label added below.
		owner.owner.parent.owner.owner.stage.add(0, owner.owner.parent.owner.owner.portal);
		LabelActor label = new LabelActor(owner.owner.parent.owner.owner.font, "Finish");
		owner.owner.parent.owner.owner.stage.add(label);
		// The label's right edge sits 100 left of the portal, centred on the portal's height; for
		// example, portal y 300, height 200 and label height 40 give y 300 + 80 = 380.
		label.setPosition2(owner.owner.parent.owner.owner.portal.getX() - label.getWidth() - 100, 
						  owner.owner.parent.owner.owner.portal.getY() + 
						  (owner.owner.parent.owner.owner.portal.getHeight() - label.getHeight()) / 2);
		
		// The label joins the same labels list that FinishDone and HelpedTutorial also fill.
		owner.owner.parent.owner.owner.labels.add(label);
		
		Tween.create(owner.owner.parent.owner.owner.camera, 2, 3.5f).target((owner.owner.parent.owner.owner.portal.getX() + 
													   	  owner.owner.parent.owner.owner.portal.getWidth() / 2),
													   	 (owner.owner.parent.owner.owner.portal.getY() + 
														  owner.owner.parent.owner.owner.portal.getHeight() / 2)
													  )
							 .setEasing(Interpolation.pow2)
							 .start(owner.owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.owner.parent.owner.owner.playerSprite, 2, 3.0f).target(
						owner.owner.parent.owner.owner.portal.getX() - 20 + owner.owner.parent.owner.owner.portal.getWidth(),
						owner.owner.parent.owner.owner.portal.getY() + 
						(owner.owner.parent.owner.owner.portal.getHeight() - owner.owner.parent.owner.owner.playerSprite.getHeight()) / 2
					).setEasing(Interpolation.pow2In)
					.start(owner.owner.parent.owner.owner.tweenManager);

		// The player move has no delay and lasts 3 seconds, so tweens delayed by 3.0 start as it
		// ends and finish at 3.5.
		float rotationDelay = 3.0f;

		float targetX = owner.owner.parent.owner.owner.portal.getX() + owner.owner.parent.owner.owner.portal.getWidth() / 2
						- owner.owner.parent.owner.owner.playerSprite.getOriginX();
		float targetY = owner.owner.parent.owner.owner.portal.getY() + owner.owner.parent.owner.owner.portal.getHeight() / 2
						- owner.owner.parent.owner.owner.playerSprite.getOriginY();
		// These distances pick the easing per axis as in EscapeStart: the larger axis gets
		// pow2Out, and ties give y pow2Out and x pow2.
		float distanceX = targetX - owner.owner.parent.owner.owner.playerSprite.getX();
		float distanceY = targetY - owner.owner.parent.owner.owner.playerSprite.getY();
		
		if (distanceX < 0)
		{
			distanceX = -distanceX;
		}
		
		if (distanceY < 0)
		{
			distanceY = -distanceY;
		}

		// The longer axis eases out while the shorter one eases in and out, giving a curved path
		Tween.create(owner.owner.parent.owner.owner.playerSprite, 0, 0.5f)
			 .from(targetX)
			 .setEasing(distanceX > distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(rotationDelay)
			 .start(owner.owner.parent.owner.owner.tweenManager);

		Tween.create(owner.owner.parent.owner.owner.playerSprite, 12, 0.5f)
			 .from(distanceX > distanceY ? owner.owner.parent.owner.owner.playerSprite.getRotation() + 360f
					 					 : owner.owner.parent.owner.owner.playerSprite.getRotation() - 360f)
			 .setDelay(rotationDelay)
			 .start(owner.owner.parent.owner.owner.tweenManager);
		
		Tween.create(owner.owner.parent.owner.owner.playerSprite, 3, 0.5f)
	 	 .from(0f)
	 	 .setEasing(Interpolation.pow2In)
	 	 .setDelay(rotationDelay)
	 	 .start(owner.owner.parent.owner.owner.tweenManager);

		Tween.create(owner.owner.parent.owner.owner.playerSprite, 1, 0.5f)
	 	 	 .from(targetY)
	 	 	 .setEasing(distanceX <= distanceY ? Interpolation.pow2Out : Interpolation.pow2).setDelay(rotationDelay)
	 	 	 .start(owner.owner.parent.owner.owner.tweenManager)
	 	 	 .setListener(new FinishDone(this));
	}

	@Override
	public void onStart(Tween tween) {
		owner.owner.parent.owner.owner.game.scene.charDrop.play(
								owner.owner.parent.owner.owner.game.soundVolume);				
	}
}
