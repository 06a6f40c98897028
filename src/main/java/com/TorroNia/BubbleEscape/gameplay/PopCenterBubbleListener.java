/*
 * Pops bubbleButtonA, the fourth bubble from the left. It plays an effect 200 above the bubble and
 * sets its state to 202, then after a delay of 1 starts PopSixthBubbleListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopCenterBubbleListener extends TweenListener {

    final PopRightBubbleListener parent;

    PopCenterBubbleListener(PopRightBubbleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // Five parent hops reach the listener that holds screen: PopRight, PopMiddle, PopLeft,
        // SparkleChain, then SparkleStart.
        parent.parent.parent.parent.parent.screen.game.scene.spawnEffect(
                parent.parent.parent.parent.parent.screen.bubbleButtonA.getX(),
                parent.parent.parent.parent.parent.screen.bubbleButtonA.getY() + 200,
                parent.parent.parent.parent.parent.screen);

        ((Bubble) parent.parent.parent.parent.parent.screen.bubbleButtonA).setState(202);

        Tween.create(parent.parent.parent.parent.parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopSixthBubbleListener(this))
                .start(parent.parent.parent.parent.parent.screen.tweenManager);
    }
}
