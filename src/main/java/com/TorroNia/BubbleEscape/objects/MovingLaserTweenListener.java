/*
 * Restarts a MovingLaser's movement cycle through updateAnimation when a tween completes; load
 * attaches it to the start-delay tween.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class MovingLaserTweenListener extends TweenListener {
    final MovingLaser laser;
    MovingLaserTweenListener(MovingLaser laser) {
        this.laser = laser;
    }

    @Override
    public void onComplete(Tween tween) {
        laser.updateAnimation();
    }
}
