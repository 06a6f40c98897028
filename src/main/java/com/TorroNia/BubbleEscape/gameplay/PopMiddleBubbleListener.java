/*
 * Pops bubbleButtonD, the second bubble from the left, with an effect 200 above it and state 202,
 * then after a delay of 1 runs PopRightBubbleListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopMiddleBubbleListener extends TweenListener {

    final PopLeftBubbleListener parent;

    PopMiddleBubbleListener(PopLeftBubbleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // Three hops, through PopLeft and SparkleChain to SparkleStart. Inserting a step earlier
        // in the chain would change every later count.
        parent.parent.parent.screen.game.scene.spawnEffect(
                parent.parent.parent.screen.bubbleButtonD.getX(),
                parent.parent.parent.screen.bubbleButtonD.getY() + 200,
                parent.parent.parent.screen);

        ((Bubble) parent.parent.parent.screen.bubbleButtonD).setState(202);

        Tween.create(parent.parent.parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopRightBubbleListener(this))
                .start(parent.parent.parent.screen.tweenManager);
    }
}
