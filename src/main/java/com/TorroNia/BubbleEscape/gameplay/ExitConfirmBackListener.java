package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ExitConfirmBackListener implements ActorFilter {

    final ExitConfirmScreen screen;

    ExitConfirmBackListener(ExitConfirmScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        // The corner back button also just closes the dialog.
        screen.onBack();
        return true;
    }
}
