/*
 * First step of the obstacle showcase, run when HelpedTutorial's last label tween completes: it
 * clears the labels, plays the reveal sound and places 30 lightrods near the vertical middle, each
 * shown after a random delay under 2 seconds. A 2-second timer tween on the first sprite carries
 * the list as user data, so CanonSpawner can remove these sprites.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

class LightrodSpawner extends TweenListener {
	final HelpedTutorial owner;
	
	LightrodSpawner(HelpedTutorial owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		owner.owner.clearLabels();
		
		owner.owner.revealSound.play(owner.owner.game.soundVolume);
		
		ArrayList<SpriteItem> array = new ArrayList<SpriteItem>();
		
		for(int i = 0; i < 30; i++)
		{
			SpriteItem sprite = new SpriteItem(owner.owner.introAtlas.createSprite("lightrod"));
			sprite.setOrigin(sprite.getHeight()/2, sprite.getHeight()/2);
			sprite.setRotation(MathUtils.random(360));
			// x ranges from 0 to designWidth - 80, and y is the centred position plus a value from
			// -70 to 70.
			sprite.setPosition2(MathUtils.random(owner.owner.game.designWidth - 80), 
							  (owner.owner.game.designHeight - sprite.getHeight()) / 2
							   + MathUtils.random(140) - 70);
			array.add(sprite);
			owner.owner.stage.add(sprite);
			sprite.setAlpha(0f);
			
			Tween.create(sprite, 3, 0.0f).from(1).setDelay(MathUtils.random(2.0f))
				 .setListener(new LightrodListener(this))
				 .start(owner.owner.tweenManager);
		}
		
		// The loop always adds 30 sprites, so get(0) exists, and no sprite's random delay reaches
		// the 2.0 used here.
		Tween.create(array.get(0), 3, 0.0f)
		     .setDelay(2.0f).from(1).setUserData(array)
		     .start(owner.owner.tweenManager)
		     .setListener(new CanonSpawner(this));
	}
}
