/*
 * Ends a logo pulse: when the yoyo tween completes, a 0.15 tween of the same kind (12) on logoText
 * runs with from(0) and pow2 easing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class LogoSettleListener extends TweenListener {

    final LogoPulseListener pulse;

    LogoSettleListener(LogoPulseListener pulse) {
        this.pulse = pulse;
    }

    @Override
    public void onComplete(Tween tween) {
        Tween.create(pulse.screen.logoText, 12, 0.15f)
                .from(0)
                .setEasing(Interpolation.pow2)
                .start(pulse.screen.tweenManager);
    }
}
