/*
 * Second link of the sparkle chain. One delay after the play-button sparkle, it plays an effect at
 * the centre of logoText, then after a further delay of 1 hands over to PopLeftBubbleListener,
 * which starts popping the bubbles.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class SparkleChainListener extends TweenListener {

    final SparkleStartListener parent;

    SparkleChainListener(SparkleStartListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        parent.screen.game.scene.spawnEffect(
                parent.screen.logoText.getX() + parent.screen.logoText.getWidth() / 2,
                parent.screen.logoText.getY() + parent.screen.logoText.getHeight() / 2,
                parent.screen);

        Tween.create(parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopLeftBubbleListener(this))
                .start(parent.screen.tweenManager);
    }
}
