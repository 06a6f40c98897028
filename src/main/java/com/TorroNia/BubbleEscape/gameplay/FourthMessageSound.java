/*
 * Listener on the opening tween of the "Can you play harder???" label, at 7.0 seconds: its start
 * plays chimeSound at the game's sound volume, and completion does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class FourthMessageSound extends TweenListener {
   final MessageSequence parent;

   FourthMessageSound(MessageSequence sequence) {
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
