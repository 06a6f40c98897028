/*
 * When the tween completes, removes both the title label and its background from the play screen's
 * overlays in one step.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RemovePairListener extends TweenListener {
    final PlayScreen screen;

    RemovePairListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.overlays.remove(screen.titleLabel);
        screen.overlays.remove(screen.titleBackground);
    }
}
