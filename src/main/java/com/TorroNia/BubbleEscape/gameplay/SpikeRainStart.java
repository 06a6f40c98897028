/*
 * Starts the spike rain when a tween whose user data is a list of sprites completes: those sprites
 * leave the stage, the reveal sound plays, and 30 randomly placed and rotated spikes are added at
 * alpha 0. Each spike gets a tween with a random delay of up to 2 seconds. A tween on the first
 * spike, delayed 2 seconds and carrying the whole list, hands off to MessageSequence, which
 * removes the spikes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;

class SpikeRainStart extends TweenListener {
   final WheelcutterSpawner scene;

   SpikeRainStart(WheelcutterSpawner spawner) {
      this.scene = spawner;
   }

   @Override
   public void onComplete(Tween tween) {
      ArrayList previous = (ArrayList)tween.getUserData();
      Iterator iterator = previous.iterator();

      while(iterator.hasNext()) {
         this.scene.owner.owner.owner.owner.stage.remove((SpriteItem)iterator.next());
      }

      this.scene.owner.owner.owner.owner.revealSound.play(this.scene.owner.owner.owner.owner.game.soundVolume);
      ArrayList spikes = new ArrayList();

      for(int i = 0; i < 30; ++i) {
         SpriteItem spike = new SpriteItem(this.scene.owner.owner.owner.owner.introAtlas.createSprite("spikes"));
         // The origin is centered so the random rotation of 0 to 360 degrees turns the spike about
         // its middle.
         spike.setOrigin(spike.getWidth() / 2.0F, spike.getHeight() / 2.0F);
         spike.setRotation((float)MathUtils.random(360));
         // x is random across the width minus the spike width; y is the vertical center shifted by
         // -150 to +150.
         spike.setPosition2(MathUtils.random(this.scene.owner.owner.owner.owner.game.designWidth - spike.getWidth()), (this.scene.owner.owner.owner.owner.game.designHeight - spike.getHeight()) / 2.0F + (float)MathUtils.random(300) - 150.0F);
         spikes.add(spike);
         this.scene.owner.owner.owner.owner.stage.add(spike);
         spike.setAlpha(0.0F);
         Tween.create(spike, 3, 0.0F).from(1.0F).setDelay(MathUtils.random(2.0F)).setListener(new SpikeRainEndListener(this)).start(this.scene.owner.owner.owner.owner.tweenManager);
      }

      Tween.create(spikes.get(0), 3, 0.0F).setDelay(2.0F).from(1.0F).setUserData(spikes).start(this.scene.owner.owner.owner.owner.tweenManager).setListener(new MessageSequence(this));
   }
}
