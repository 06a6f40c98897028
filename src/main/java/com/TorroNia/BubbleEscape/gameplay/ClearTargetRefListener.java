/*
 * Sets the play screen's tiltTween field to null on tween completion, the same effect as
 * ClearSelectionRefListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ClearTargetRefListener extends TweenListener {
    final PlayScreen screen;

    ClearTargetRefListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onComplete(Tween tween) {
        screen.tiltTween = null;
    }
}
