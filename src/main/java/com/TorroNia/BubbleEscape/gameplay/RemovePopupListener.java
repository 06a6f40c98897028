package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class RemovePopupListener extends TweenListener {
    final PlayScreen screen;

    RemovePopupListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        // Removes savedPopup from popups, not from overlays, when the tween completes.
        screen.popups.remove(screen.savedPopup);
    }
}
