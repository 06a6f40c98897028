/*
 * Runs when the lightrod stage's timer tween completes: it removes those lightrods, plays the
 * reveal sound and scatters 30 canons, each appearing after a random delay of up to 2 seconds. A
 * 2-second timer tween on the first canon carries the new list as user data to WheelcutterSpawner,
 * which clears the canons the same way.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

class CanonSpawner extends TweenListener {
	final LightrodSpawner owner;
	
	CanonSpawner(LightrodSpawner owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onComplete(Tween tween) {
		// The cast relies on LightrodSpawner having set its sprite list as this tween's user data.
		for(SpriteItem sprite : (ArrayList<SpriteItem>)tween.getUserData())
		{
			owner.owner.owner.stage.remove(sprite);
		}
		
		owner.owner.owner.revealSound.play(owner.owner.owner.game.soundVolume);
		
		ArrayList<SpriteItem> array = new ArrayList<SpriteItem>();
		
		for(int i = 0; i < 30; i++)
		{
			SpriteItem sprite = new SpriteItem(owner.owner.owner.introAtlas.createSprite("canon"));
			sprite.setRotation(MathUtils.random(360));
			sprite.setPosition2(MathUtils.random(owner.owner.owner.game.designWidth - sprite.getWidth()), 
							  (owner.owner.owner.game.designHeight - sprite.getHeight()) / 2
							   + MathUtils.random(200) - 100);
			array.add(sprite);
			owner.owner.owner.stage.add(sprite);
			sprite.setAlpha(0f);
			
			Tween.create(sprite, 3, 0.0f).from(1).setDelay(MathUtils.random(2.0f))
				 .setListener(new CanonListener(this))
				 .start(owner.owner.owner.tweenManager);
		}
		
		Tween.create(array.get(0), 3, 0.0f)
		     .setDelay(2.0f).from(1).setUserData(array)
		     .start(owner.owner.owner.tweenManager)
		     .setListener(new WheelcutterSpawner(this));
	}
}
