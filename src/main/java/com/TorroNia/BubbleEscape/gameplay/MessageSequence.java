/*
 * Runs after the spike rain, when the tween SpikeRainStart started on the first spike completes;
 * that tween's user data is the list of all spikes. The spikes are removed, then four centered
 * text labels are staged at alpha 0, each with two tweens on a shared running delay. spriteD and
 * spriteE are tweened once the last label's second tween starts. Each label's opening tween
 * carries a chime listener, and the spriteE tween carries AdvisoryScene, which continues the
 * sequence.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;
import java.util.Iterator;

class MessageSequence extends TweenListener {
   final SpikeRainStart scene;

   MessageSequence(SpikeRainStart start) {
      this.scene = start;
   }

   @Override
   public void onComplete(Tween tween) {
      // The list must be the spikes SpikeRainStart set as user data; any other kind of user data
      // fails the cast.
      ArrayList spikes = (ArrayList)tween.getUserData();
      Iterator iterator = spikes.iterator();

      while(iterator.hasNext()) {
         this.scene.scene.owner.owner.owner.owner.stage.remove((SpriteItem)iterator.next());
      }

      LabelActor andMoreLabel = new LabelActor(this.scene.scene.owner.owner.owner.owner.font, "and more...");
      andMoreLabel.setAlpha(0.0F);
      // Centers the label; for example, a design width of 800 and a label 200 wide give x 300.
      andMoreLabel.setPosition2((this.scene.scene.owner.owner.owner.owner.game.designWidth - andMoreLabel.getWidth()) / 2.0F, (this.scene.scene.owner.owner.owner.owner.game.designHeight - andMoreLabel.getHeight()) / 2.0F);
      this.scene.scene.owner.owner.owner.owner.stage.add(andMoreLabel);
      // Labels are recorded in labels as well as on the stage; AdvisoryScene later calls
      // clearLabels.
      this.scene.scene.owner.owner.owner.owner.labels.add(andMoreLabel);
      // Running delay in seconds: each label's first tween starts at the current value and its
      // second after the value is advanced, giving 0 and 1.5 here, then 1.5 and 3.5, 3.5 and 7.0,
      // and 7.0 and 9.5.
      float delay = 0.0F + 1.5F;
      // The from(1.0F) tween opens each message and carries the chime listener, so the chime plays
      // when that tween starts.
      Tween.create(andMoreLabel, 3, 0.5F).from(1.0F).setDelay(0.0F).setEasing(Interpolation.pow2Out).setListener(new FirstMessageSound(this)).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      // Each label's from(0.0F) tween starts at the same moment as the next label's opening tween.
      Tween.create(andMoreLabel, 3, 0.5F).from(0.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      LabelActor hardLabel = new LabelActor(this.scene.scene.owner.owner.owner.owner.font, "Its going to get Hard!!!");
      hardLabel.setAlpha(0.0F);
      hardLabel.setPosition2((this.scene.scene.owner.owner.owner.owner.game.designWidth - hardLabel.getWidth()) / 2.0F, (this.scene.scene.owner.owner.owner.owner.game.designHeight - hardLabel.getHeight()) / 2.0F);
      this.scene.scene.owner.owner.owner.owner.stage.add(hardLabel);
      this.scene.scene.owner.owner.owner.owner.labels.add(hardLabel);
      Tween.create(hardLabel, 3, 0.5F).from(1.0F).setDelay(delay).setEasing(Interpolation.pow2Out).setListener(new SecondMessageSound(this)).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      delay += 2.0F;
      Tween.create(hardLabel, 3, 0.5F).from(0.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      LabelActor choiceLabel = new LabelActor(this.scene.scene.owner.owner.owner.owner.font, "Now, You can play hard\nOr you can press home.");
      choiceLabel.setAlpha(0.0F);
      choiceLabel.setPosition2((this.scene.scene.owner.owner.owner.owner.game.designWidth - choiceLabel.getWidth()) / 2.0F, (this.scene.scene.owner.owner.owner.owner.game.designHeight - choiceLabel.getHeight()) / 2.0F);
      this.scene.scene.owner.owner.owner.owner.stage.add(choiceLabel);
      this.scene.scene.owner.owner.owner.owner.labels.add(choiceLabel);
      Tween.create(choiceLabel, 3, 0.5F).from(1.0F).setDelay(delay).setEasing(Interpolation.pow2Out).setListener(new ThirdMessageSound(this)).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      // The choice message gets 3.5 seconds, longer than the others.
      delay += 3.5F;
      Tween.create(choiceLabel, 3, 0.5F).from(0.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      LabelActor harderLabel = new LabelActor(this.scene.scene.owner.owner.owner.owner.font, "Can you play harder???");
      harderLabel.setAlpha(0.0F);
      harderLabel.setPosition2((this.scene.scene.owner.owner.owner.owner.game.designWidth - harderLabel.getWidth()) / 2.0F, (this.scene.scene.owner.owner.owner.owner.game.designHeight - harderLabel.getHeight()) / 2.0F);
      this.scene.scene.owner.owner.owner.owner.stage.add(harderLabel);
      this.scene.scene.owner.owner.owner.owner.labels.add(harderLabel);
      Tween.create(harderLabel, 3, 0.5F).from(1.0F).setDelay(delay).setEasing(Interpolation.pow2Out).setListener(new FourthMessageSound(this)).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      delay += 2.5F;
      Tween.create(harderLabel, 3, 0.5F).from(0.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      // spriteD and spriteE start at 9.5 seconds, together with the last label's closing tween;
      // spriteD's from value is the design height minus its own height.
      Tween.create(this.scene.scene.owner.owner.owner.owner.spriteD, 1, 1.0F).from((float)this.scene.scene.owner.owner.owner.owner.game.designHeight - this.scene.scene.owner.owner.owner.owner.spriteD.getHeight()).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager);
      // The listener is set on the tween that start returns, and AdvisoryScene's onStart and
      // onComplete drive the next stage.
      Tween.create(this.scene.scene.owner.owner.owner.owner.spriteE, 1, 1.0F).from(0.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.owner.owner.owner.owner.tweenManager).setListener(new AdvisoryScene(this));
   }
}
