/*
 * Ends one intro hint: when the delayed tween from IntroListener completes, it spawns a scene
 * effect at the player group.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class IntroEndListener extends TweenListener {
    final IntroListener owner;

    IntroEndListener(IntroListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Tween tween) {
        // The point is the group's centre, its position plus half its width and height.
        owner.screen.game.scene.spawnEffect(owner.screen.playerGroup.getX() + owner.screen.playerGroup.getWidth() / 2, owner.screen.playerGroup.getY() + owner.screen.playerGroup.getHeight() / 2, owner.screen);
    }
}
