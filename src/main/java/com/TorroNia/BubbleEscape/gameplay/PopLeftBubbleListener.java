/*
 * Pops the leftmost bubble, bubbleButtonE, with an effect 150 above it and state 202, then after a
 * delay of 1 runs PopMiddleBubbleListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopLeftBubbleListener extends TweenListener {

    final SparkleChainListener parent;

    PopLeftBubbleListener(SparkleChainListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // parent.parent is the SparkleStartListener that holds screen; each later link in the
        // chain needs one more hop.
        parent.parent.screen.game.scene.spawnEffect(
                parent.parent.screen.bubbleButtonE.getX(),
                parent.parent.screen.bubbleButtonE.getY() + 150,
                parent.parent.screen);

        ((Bubble) parent.parent.screen.bubbleButtonE).setState(202);

        Tween.create(parent.parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopMiddleBubbleListener(this))
                .start(parent.parent.screen.tweenManager);
    }
}
