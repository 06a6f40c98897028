/*
 * Tween listener that runs when a timed expression ends. It resets both eyes and both brows of the
 * GirlCharacter, reached through its BlinkScheduler, to frame 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BlinkEndAll extends TweenListener {

    final BlinkScheduler owner;

    BlinkEndAll( BlinkScheduler parent ) {
        owner = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        owner.owner.leftEyeAnim.setFrame(0);
        owner.owner.rightEyeAnim.setFrame(0);
        owner.owner.leftBrowAnim.setFrame(0);
        owner.owner.rightBrowAnim.setFrame(0);
    }

}
