/*
 * Runs when the delay tween started by BlinkScheduler completes. It sets both eye animations of
 * the GirlCharacter back to frame 0 and leaves the brows alone.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BlinkEndEyes extends TweenListener {

    final BlinkScheduler owner;

    BlinkEndEyes( BlinkScheduler parent ) {
        owner = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        owner.owner.leftEyeAnim.setFrame(0);
        owner.owner.rightEyeAnim.setFrame(0);
    }

}
