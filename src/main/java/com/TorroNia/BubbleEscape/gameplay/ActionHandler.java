package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ActionHandler implements ActorFilter {
    final PlayScreen screen;

    ActionHandler(PlayScreen screen) {
        this.screen = screen;
    }

    /**
     * Every actor matches, and each match test also calls PlayScreen.onBack.
     */
    @Override
    public boolean matches(SceneActor actor) {
        screen.onBack();
        return true;
    }
}
