/*
 * Pops bubbleButtonC, the fifth bubble from the left, with an effect 200 above it and state 202,
 * then after a delay of 1 runs PopLastBubbleListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopSixthBubbleListener extends TweenListener {

    final PopCenterBubbleListener parent;

    PopSixthBubbleListener(PopCenterBubbleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // Six hops: PopCenter, PopRight, PopMiddle, PopLeft, SparkleChain and finally
        // SparkleStart, which holds screen.
        parent.parent.parent.parent.parent.parent.screen.game.scene.spawnEffect(
                parent.parent.parent.parent.parent.parent.screen.bubbleButtonC.getX(),
                parent.parent.parent.parent.parent.parent.screen.bubbleButtonC.getY() + 200,
                parent.parent.parent.parent.parent.parent.screen);

        ((Bubble) parent.parent.parent.parent.parent.parent.screen.bubbleButtonC).setState(202);

        // Because this is a tween on sparkle, it is cancelled along with the rest of the chain
        // when a character bubble is touched.
        Tween.create(parent.parent.parent.parent.parent.parent.screen.sparkle, 0, 0)
                .setDelay(1)
                .setListener(new PopLastBubbleListener(this))
                .start(parent.parent.parent.parent.parent.parent.screen.tweenManager);
    }
}
