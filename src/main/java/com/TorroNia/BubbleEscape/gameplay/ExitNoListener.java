/*
 * Touch filter for the No button: a match calls the screen's onBack, the same path as back, and
 * reports true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ExitNoListener implements ActorFilter {

    final ExitConfirmScreen screen;

    ExitNoListener(ExitConfirmScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        screen.onBack();
        return true;
    }
}
