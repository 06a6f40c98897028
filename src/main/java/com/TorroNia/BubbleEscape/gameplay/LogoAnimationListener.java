/*
 * Tween listener that moves the splash on to the next screen by calling goToNextScreen when its
 * tween completes.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class LogoAnimationListener extends TweenListener {

    final SplashScreen screen;

    LogoAnimationListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.goToNextScreen();
    }
}
