/*
 * Last step of the message sequence, listening to the spriteE tween. Its start plays the portal
 * sound. Its completion clears the earlier labels, starts the music, and adds a closing label and
 * an advisory label at alpha 0, each with its own tween. The advisory label's final tween runs 11
 * seconds after this completion and carries AdvisoryEndListener, which calls finish.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class AdvisoryScene extends TweenListener {
   final MessageSequence scene;

   AdvisoryScene(MessageSequence sequence) {
      this.scene = sequence;
   }

   @Override
   public void onComplete(Tween tween) {
      this.scene.scene.scene.owner.owner.owner.owner.clearLabels();
      this.scene.scene.scene.owner.owner.owner.owner.game.scene.music.play();
      // The shared font's scale is changed just before each label is built, 0.7 here and 0.5 for
      // the advisory label, so each label is created under its own scale.
      this.scene.scene.scene.owner.owner.owner.owner.font.getData().setScale(0.7F);
      LabelActor closingLabel = new LabelActor(this.scene.scene.scene.owner.owner.owner.owner.font, "Play Bubble Escape for an\nawesome experience and stability\n \nAnd don\'t forget to be happy\nHave fun playing.");
      closingLabel.setAlpha(0.0F);
      closingLabel.setAlign(1);
      closingLabel.setPosition2((float)this.scene.scene.scene.owner.owner.owner.owner.game.designWidth / 2.0F, ((float)this.scene.scene.scene.owner.owner.owner.owner.game.designHeight - closingLabel.getHeight()) / 2.0F);
      this.scene.scene.scene.owner.owner.owner.owner.stage.add(closingLabel);
      Tween.create(closingLabel, 3, 0.5F).from(1.0F).setDelay(0.5F).setEasing(Interpolation.pow2Out).start(this.scene.scene.scene.owner.owner.owner.owner.tweenManager);
      float delay = 0.5F + 0.5F;
      this.scene.scene.scene.owner.owner.owner.owner.font.getData().setScale(0.5F);
      LabelActor advisoryLabel = new LabelActor(this.scene.scene.scene.owner.owner.owner.owner.font, "Advisory: Don\'t smash your device out of frustration.");
      advisoryLabel.setAlpha(0.0F);
      // Centers the label in the width left over after the skip button; for example, a design
      // width of 800, a label 400 wide and a skip button 100 wide give x 150, while y stays fixed
      // at 50.
      advisoryLabel.setPosition2(((float)this.scene.scene.scene.owner.owner.owner.owner.game.designWidth - advisoryLabel.getWidth() - this.scene.scene.scene.owner.owner.owner.owner.skipButton.getWidth()) / 2.0F, 50.0F);
      this.scene.scene.scene.owner.owner.owner.owner.stage.add(advisoryLabel);
      Tween.create(advisoryLabel, 3, 0.5F).from(1.0F).setDelay(delay).setEasing(Interpolation.pow2Out).start(this.scene.scene.scene.owner.owner.owner.owner.tweenManager);
      Tween.create(advisoryLabel, 3, 0.0F).setDelay(delay + 10.0F).setEasing(Interpolation.pow2Out).start(this.scene.scene.scene.owner.owner.owner.owner.tweenManager).setListener(new AdvisoryEndListener(this));
   }

   @Override
   public void onStart(Tween tween) {
      this.scene.scene.scene.owner.owner.owner.owner.portalSound.play(this.scene.scene.scene.owner.owner.owner.owner.game.soundVolume);
   }
}
