/*
 * Last link of the escape chain. When FinishLabel's final tween starts, it plays charDropFinal.
 * When that tween completes, it adds portal and portalBubbleAction to the screen's labels list and
 * starts the prepared cameraActionC tween.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class FinishDone extends TweenListener {
	final FinishLabel owner;
	
	FinishDone(FinishLabel owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.owner.owner.parent.owner.owner.labels.add(owner.owner.owner.parent.owner.owner.portal);
		owner.owner.owner.parent.owner.owner.labels.add(owner.owner.owner.parent.owner.owner.portalBubbleAction);
		
		owner.owner.owner.parent.owner.owner.cameraActionC.start(owner.owner.owner.parent.owner.owner.tweenManager);
	}

	@Override
	public void onStart(Tween tween) {
		owner.owner.owner.parent.owner.owner.game.scene.charDropFinal.play(
								owner.owner.owner.parent.owner.owner.game.soundVolume);					
	}
}
