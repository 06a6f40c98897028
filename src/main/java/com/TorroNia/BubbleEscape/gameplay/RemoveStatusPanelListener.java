/*
 * When the tween completes, takes the status panel out of the play screen's overlays.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RemoveStatusPanelListener extends TweenListener {
    final PlayScreen screen;

    RemoveStatusPanelListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.overlays.remove(screen.statusPanel);
    }
}
