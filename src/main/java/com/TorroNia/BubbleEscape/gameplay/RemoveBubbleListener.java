/*
 * Once the tween completes, removes the play screen's fade overlay from its overlay list.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RemoveBubbleListener extends TweenListener {
    final PlayScreen screen;

    RemoveBubbleListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.overlays.remove(screen.fadeOverlay);
    }
}
