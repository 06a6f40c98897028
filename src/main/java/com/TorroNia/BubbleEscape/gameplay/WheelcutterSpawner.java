/*
 * Third step of the obstacle showcase, run when CanonSpawner's timer tween completes: it removes
 * the canons, plays the reveal sound and places 30 wheelcutters, each revealed after a random
 * delay. A 2-second timer tween on the first wheelcutter carries the list as user data to
 * SpikeRainStart.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

class WheelcutterSpawner extends TweenListener {
	final CanonSpawner owner;
	
	WheelcutterSpawner(CanonSpawner owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		for(SpriteItem sprite : (ArrayList<SpriteItem>)tween.getUserData())
		{
			owner.owner.owner.owner.stage.remove(sprite);
		}
		
		owner.owner.owner.owner.revealSound.play(owner.owner.owner.owner.game.soundVolume);
		
		ArrayList<SpriteItem> array = new ArrayList<SpriteItem>();
		
		for(int i = 0; i < 30; i++)
		{
			SpriteItem sprite = new SpriteItem(owner.owner.owner.owner.introAtlas.createSprite("wheelcutter"));
			// The origin is at the sprite's centre, unlike the lightrods' height/2 origin.
			sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
			sprite.setPosition2(MathUtils.random(owner.owner.owner.owner.game.designWidth - sprite.getWidth()), 
							  (owner.owner.owner.owner.game.designHeight - sprite.getHeight()) / 2
							   + MathUtils.random(300) - 150);
			array.add(sprite);
			owner.owner.owner.owner.stage.add(sprite);
			sprite.setAlpha(0f);
			
			// Both tweens share this one random delay, so the 3-second tween on 12 begins exactly
			// when the sprite is revealed.
			float rotationDelay = MathUtils.random(2.0f);
			
			Tween.create(sprite, 12, 3.0f).from(-360).setDelay(rotationDelay)
				 .start(owner.owner.owner.owner.tweenManager);
			
			Tween.create(sprite, 3, 0.0f).from(1).setDelay(rotationDelay)
				 .setListener(new WheelcutterListener(this))
				 .start(owner.owner.owner.owner.tweenManager);
		}
		
		Tween.create(array.get(0), 3, 0.0f)
		     .setDelay(2.0f).from(1).setUserData(array)
		     .start(owner.owner.owner.owner.tweenManager)
		     .setListener(new SpikeRainStart(this));
	}
}
