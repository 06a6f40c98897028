/*
 * When the tween completes, sets the play screen's tiltTween to null, so the screen no longer
 * refers to a finished tween.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ClearSelectionRefListener extends TweenListener {
    final PlayScreen screen;

    ClearSelectionRefListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.tiltTween = null;
    }
}
