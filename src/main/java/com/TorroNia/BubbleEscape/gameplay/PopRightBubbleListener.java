/*
 * Pops bubbleButtonB, the third bubble from the left, with an effect 200 above it and state 202,
 * then after a delay of 1 runs PopCenterBubbleListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopRightBubbleListener extends TweenListener {

    final PopMiddleBubbleListener parent;

    PopRightBubbleListener(PopMiddleBubbleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // Four hops back through PopMiddle, PopLeft and SparkleChain to SparkleStart, which holds
        // screen.
        parent.parent.parent.parent.screen.game.scene.spawnEffect(
                parent.parent.parent.parent.screen.bubbleButtonB.getX(),
                parent.parent.parent.parent.screen.bubbleButtonB.getY() + 200,
                parent.parent.parent.parent.screen);

        ((Bubble) parent.parent.parent.parent.screen.bubbleButtonB).setState(202);

        // The zero-duration tween on sparkle acts only as a timer; its delay of 1 spaces the pops
        // apart.
        Tween.create(parent.parent.parent.parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopCenterBubbleListener(this))
                .start(parent.parent.parent.parent.screen.tweenManager);
    }
}
