/*
 * Listener attached to each spike's random-delay tween in SpikeRainStart; both callbacks are
 * empty, so those tweens trigger nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SpikeRainEndListener extends TweenListener {
   final SpikeRainStart parent;

   SpikeRainEndListener(SpikeRainStart start) {
      this.parent = start;
   }

   @Override
   public void onComplete(Tween tween) {
   }

   @Override
   public void onStart(Tween tween) {
   }
}
