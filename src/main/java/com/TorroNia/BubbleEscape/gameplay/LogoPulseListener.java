/*
 * Runs each time the looping logoText tween repeats. It adds a 0.2 pulse tween on logoText that
 * yoyos between 10 and -10, repeats 5 times and hands over to LogoSettleListener when it
 * completes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.Interpolation;

class LogoPulseListener extends TweenListener {

    final HomeScreen screen;

    LogoPulseListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRepeatStart(Tween tween, int count) {
        super.onRepeatStart(tween, count);
        Tween.create(screen.logoText, 12, 0.2f)
                .from2(10)
                .from(-10)
                .setEasing(Interpolation.pow2)
                .setYoyo(true)
                .repeat(5)
                .setListener(new LogoSettleListener(this))
                .start(screen.tweenManager);
    }

    /**
     * Left empty, so completion of the looping tween adds nothing.
     */
    @Override
    public void onComplete(Tween tween) {}
}
