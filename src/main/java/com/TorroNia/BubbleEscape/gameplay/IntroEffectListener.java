/*
 * When the delayed tween queued by IntroAnimListener completes, spawns an effect at the centre of
 * the screen's bubbleGroup, reaching the screen through the parent listener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class IntroEffectListener extends TweenListener {

    final IntroAnimListener parent;

    IntroEffectListener(IntroAnimListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onComplete(Tween tween) {
        parent.screen.game.scene.spawnEffect(
                parent.screen.bubbleGroup.getX() + parent.screen.bubbleGroup.getWidth()/2,
                parent.screen.bubbleGroup.getY() + parent.screen.bubbleGroup.getHeight()/2, parent.screen);
    }
}
