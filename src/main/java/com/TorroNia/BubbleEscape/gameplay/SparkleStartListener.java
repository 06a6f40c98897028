/*
 * Starts the sparkle chain on each repeat of the endless tween that buildUi runs on sparkle. It
 * plays an effect 40% of the way across the play button and half way up, then starts a 1-delay
 * tween that leads to SparkleChainListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SparkleStartListener extends TweenListener {

    final HomeScreen screen;

    SparkleStartListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onRepeatStart(Tween tween, int count) {
        super.onRepeatStart(tween, count);

        screen.game.scene.spawnEffect(
                screen.playButton.getX() + screen.playButton.getWidth() * 0.4f,
                screen.playButton.getY() + screen.playButton.getHeight() / 2,
                screen);

        // The seven one-unit delays from here to the last pop total 7, below the starter's repeat
        // delay of 17.
        Tween.create(screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new SparkleChainListener(this))
                .start(screen.tweenManager);
    }

    @Override
    public void onComplete(Tween tween) {}
}
