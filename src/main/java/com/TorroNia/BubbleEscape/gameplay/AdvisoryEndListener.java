/*
 * Tween callback that ends the intro: when the advisory label's last tween completes, it calls
 * finish on the object reached through the scene and owner fields.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class AdvisoryEndListener extends TweenListener {
   final AdvisoryScene parent;

   AdvisoryEndListener(AdvisoryScene advisoryScene) {
      this.parent = advisoryScene;
   }

   @Override
   public void onComplete(Tween tween) {
      this.parent.scene.scene.scene.owner.owner.owner.owner.finish();
   }
}
