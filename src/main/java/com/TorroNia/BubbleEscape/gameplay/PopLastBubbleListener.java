/*
 * Ends the sparkle chain by popping bubbleButtonF, the rightmost bubble, with an effect 150 above
 * it and state 202. It starts no further tween, so the chain stops until the starter tween
 * repeats.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class PopLastBubbleListener extends TweenListener {

    final PopSixthBubbleListener parent;

    PopLastBubbleListener(PopSixthBubbleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        // Seven parent hops lead back to SparkleStartListener, whose screen is the home screen.
        parent.parent.parent.parent.parent.parent.parent.screen.game.scene.spawnEffect(
                parent.parent.parent.parent.parent.parent.parent.screen.bubbleButtonF.getX(),
                parent.parent.parent.parent.parent.parent.parent.screen.bubbleButtonF.getY() + 150,
                parent.parent.parent.parent.parent.parent.parent.screen);

        ((Bubble) parent.parent.parent.parent.parent.parent.parent.screen.bubbleButtonF).setState(202);
    }
}
