/*
 * When its tween completes, spawns a scene effect at the centre of the store screen's buy button
 * and passes the store screen along.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SpawnEffectAction extends TweenListener{
	final StoreScreen screen;
	
	SpawnEffectAction(StoreScreen o){
		screen = o;
	}
	
	@Override
	public void onComplete(Tween tween){
		screen.game.scene.spawnEffect(screen.buyButton.getX()+screen.buyButton.getWidth()/2, screen.buyButton.getY()+screen.buyButton.getHeight()/2, screen);
	}
}
