/*
 * Runs the repeating intro hint of the level select screen. On each repeat of the looping
 * tweenTarget tween it spawns a slide effect, then schedules IntroEndListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class IntroListener extends TweenListener {
    final LevelSelectScreen screen;

    IntroListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRepeatStart(Tween tween, int repeat) {
        super.onRepeatStart(tween, repeat);
        // The x offset is half of slideDistance, so with 1000 the effect sits 500 units right of
        // the design centre.
        screen.game.scene.spawnEffect(screen.game.designWidth / 2f + screen.slideDistance / 2, screen.game.designHeight / 2f, screen.slideDistance, screen);
        // This tween only serves as a 3.5 s timer, and cancelling tweenTarget on touch down also
        // cancels it.
        Tween.create(screen.tweenTarget, 0, 0).setDelay(3.5f).setListener(new IntroEndListener(this)).start(screen.tweenManager);
    }

    @Override
    public void onComplete(Tween tween) {

    }
}
