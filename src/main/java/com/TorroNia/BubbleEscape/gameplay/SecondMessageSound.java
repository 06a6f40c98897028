/*
 * Listener on the opening tween of the "Its going to get Hard!!!" label, at 1.5 seconds: its start
 * plays chimeSound at the game's sound volume, and completion does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SecondMessageSound extends TweenListener {
   final MessageSequence parent;

   SecondMessageSound(MessageSequence sequence) {
      this.parent = sequence;
   }

   @Override
   public void onComplete(Tween tween) {
   }

   @Override
   public void onStart(Tween tween) {
      this.parent.scene.scene.owner.owner.owner.owner.chimeSound.play(this.parent.scene.scene.owner.owner.owner.owner.game.soundVolume);
   }
}
